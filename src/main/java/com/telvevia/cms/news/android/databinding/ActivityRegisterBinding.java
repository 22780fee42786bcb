/*
 * Gives typed access to thirteen views of the activity_register layout, among them three EditText
 * inputs, a CheckBox and several TextViews. Inflating always goes through bind, which checks each
 * id in turn and stops at the first absent one with a NullPointerException carrying its resource
 * name. Only a complete lookup reaches the private constructor, so a returned binding never holds
 * a null field and its root is always the LinearLayout that was bound.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbOk;

  @NonNull
  public final LinearLayout codeArea;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llPhonebelong;

  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout rlCb;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvPhonebelong;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private, so bind is the only way in; it stores the views exactly as bind found them, with
   * parameters in the same order as the lookups.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull CheckBox cbOk, @NonNull LinearLayout codeArea, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull LinearLayout llPhonebelong, @NonNull View navBar, @NonNull RelativeLayout rlCb,
      @NonNull TextView tvGetcode, @NonNull TextView tvLoginTips, @NonNull TextView tvPhonebelong,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbOk = cbOk;
    this.codeArea = codeArea;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.llPhonebelong = llPhonebelong;
    this.navBar = navBar;
    this.rlCb = rlCb;
    this.tvGetcode = tvGetcode;
    this.tvLoginTips = tvLoginTips;
    this.tvPhonebelong = tvPhonebelong;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must place getRoot in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the addView below does it, so attachToParent
    // true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its arguments, and id is reassigned before
      // each one so the code after the block can report whichever failed.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_ok;
      CheckBox cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      id = R.id.code_area;
      LinearLayout codeArea = ViewBindings.findChildViewById(rootView, id);
      if (codeArea == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ll_phonebelong;
      LinearLayout llPhonebelong = ViewBindings.findChildViewById(rootView, id);
      if (llPhonebelong == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // nav_bar is held as a plain View, so any view class passes here; the typed lookups such as
      // the EditText ones cast their result at the assignment and throw ClassCastException on a
      // class mismatch.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_cb;
      RelativeLayout rlCb = ViewBindings.findChildViewById(rootView, id);
      if (rlCb == null) {
        break missingId;
      }

      id = R.id.tv_getcode;
      TextView tvGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetcode == null) {
        break missingId;
      }

      id = R.id.tv_loginTips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_phonebelong;
      TextView tvPhonebelong = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonebelong == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Runs only after all thirteen views were found; the cast requires the bound root to be a
      // LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnSubmit, cbOk, codeArea, etCode,
          etPassword, etUsername, llPhonebelong, navBar, rlCb, tvGetcode, tvLoginTips, tvPhonebelong,
          tvSwitch);
    }
    // Example: if tv_getcode is the first absent view, the lookups for tv_loginTips and later
    // never run, and the message ends with the tv_getcode resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
