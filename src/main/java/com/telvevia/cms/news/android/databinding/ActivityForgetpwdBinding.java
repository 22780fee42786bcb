/*
 * Binds the views of the activity_forgetpwd layout to typed final fields, so callers do not have
 * to look each one up. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up eleven child ids in a fixed order and calls the private constructor only if all of them
 * resolve, so a returned binding never holds a null field.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityForgetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout codeArea;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final LinearLayout llPhonebelong;

  /**
   * Typed as plain View, so bind accepts any view type that carries the nav_bar id.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvPhonebelong;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityForgetpwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull LinearLayout codeArea, @NonNull EditText etCode, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull TextView headTitle,
      @NonNull LinearLayout llPhonebelong, @NonNull View navBar, @NonNull TextView tvGetcode,
      @NonNull TextView tvPhonebelong, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codeArea = codeArea;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.headTitle = headTitle;
    this.llPhonebelong = llPhonebelong;
    this.navBar = navBar;
    this.tvGetcode = tvGetcode;
    this.tvPhonebelong = tvPhonebelong;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the view is added by hand below. A non-null
    // parent still supplies the root's layout params. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in one of two ways: a return when every lookup succeeds, or a break at the
    // first null. Code after the block therefore runs only on failure, with id holding the missing
    // view's id. If both et_code and tv_switch are absent, the message names et_code, because it
    // is checked first.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.ll_phonebelong;
      LinearLayout llPhonebelong = ViewBindings.findChildViewById(rootView, id);
      if (llPhonebelong == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_getcode;
      TextView tvGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetcode == null) {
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

      // The cast runs only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityForgetpwdBinding((LinearLayout) rootView, btnSubmit, codeArea, etCode,
          etPassword, etUsername, headTitle, llPhonebelong, navBar, tvGetcode, tvPhonebelong,
          tvSwitch);
    }
    // getResourceName turns the int id into a "package:id/entry" name, so the message ends in
    // something like ":id/et_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
