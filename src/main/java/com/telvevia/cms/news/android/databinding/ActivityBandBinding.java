/*
 * Binds the activity_band layout. inflate builds the view tree, and bind fetches its eight
 * required views by id, failing with a NullPointerException that names the first id it cannot
 * find. The fields are final and set only through bind, so a binding object always holds every
 * view.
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

public final class ActivityBandBinding implements ViewBinding {
  /**
   * The root is cast from the view given to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout codeArea;

  /**
   * etCode and etUsername are EditTexts; the views with these ids must have that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llPhonebelong;

  @NonNull
  public final View navBar;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvPhonebelong;

  private ActivityBandBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull LinearLayout codeArea, @NonNull EditText etCode, @NonNull EditText etUsername,
      @NonNull LinearLayout llPhonebelong, @NonNull View navBar, @NonNull TextView tvGetcode,
      @NonNull TextView tvPhonebelong) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codeArea = codeArea;
    this.etCode = etCode;
    this.etUsername = etUsername;
    this.llPhonebelong = llPhonebelong;
    this.navBar = navBar;
    this.tvGetcode = tvGetcode;
    this.tvPhonebelong = tvPhonebelong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_band, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block and skips construction. The ids are checked in
    // alphabetical order, so if both et_code and nav_bar were absent, the error would name
    // et_code.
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

      // The argument order must match the constructor; etCode and etUsername share a type, so
      // swapping them would still compile.
      return new ActivityBandBinding((LinearLayout) rootView, btnSubmit, codeArea, etCode,
          etUsername, llPhonebelong, navBar, tvGetcode, tvPhonebelong);
    }
    // getResourceName gives the package-qualified name, so the message ends with something like
    // "...:id/tv_getcode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
