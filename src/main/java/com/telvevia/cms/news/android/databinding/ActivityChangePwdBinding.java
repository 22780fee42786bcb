/*
 * Binds the activity_change_pwd layout. inflate creates the view tree, bind finds six child views
 * under its LinearLayout root in a fixed order, and the private constructor stores them in final
 * fields. A missing id stops the lookups at that point and is raised as a NullPointerException
 * that names it, so no binding is ever returned with a null field.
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

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alert;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etNewpwd;

  @NonNull
  public final EditText etOldpwd;

  @NonNull
  public final EditText etReNewpwd;

  @NonNull
  public final LinearLayout llOldpwd;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull TextView alert,
      @NonNull TextView btnSubmit, @NonNull EditText etNewpwd, @NonNull EditText etOldpwd,
      @NonNull EditText etReNewpwd, @NonNull LinearLayout llOldpwd) {
    this.rootView = rootView;
    this.alert = alert;
    this.btnSubmit = btnSubmit;
    this.etNewpwd = etNewpwd;
    this.etOldpwd = etOldpwd;
    this.etReNewpwd = etReNewpwd;
    this.llOldpwd = llOldpwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching stays a separate step so that the returned view
    // is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing id in this sequence is reported: if et_newpwd and ll_oldpwd are both
    // absent, the message names et_newpwd.
    missingId: {
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_newpwd;
      EditText etNewpwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewpwd == null) {
        break missingId;
      }

      id = R.id.et_oldpwd;
      EditText etOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldpwd == null) {
        break missingId;
      }

      id = R.id.et_re_newpwd;
      EditText etReNewpwd = ViewBindings.findChildViewById(rootView, id);
      if (etReNewpwd == null) {
        break missingId;
      }

      id = R.id.ll_oldpwd;
      LinearLayout llOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (llOldpwd == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ActivityChangePwdBinding((LinearLayout) rootView, alert, btnSubmit, etNewpwd,
          etOldpwd, etReNewpwd, llOldpwd);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
