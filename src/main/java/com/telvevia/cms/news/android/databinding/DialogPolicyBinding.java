/*
 * Gives typed access to the dialog_policy layout: a RelativeLayout root with agree, policy_bottom
 * and reject texts. Because the constructor is private, instances come only from bind, either
 * directly or through inflate. bind fetches the three TextViews in that order and either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView policyBottom;

  @NonNull
  public final TextView reject;

  private DialogPolicyBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree,
      @NonNull TextView policyBottom, @NonNull TextView reject) {
    this.rootView = rootView;
    this.agree = agree;
    this.policyBottom = policyBottom;
    this.reject = reject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so when a break happens id still names the view
    // that failed. The error path below depends on this.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.policy_bottom;
      TextView policyBottom = ViewBindings.findChildViewById(rootView, id);
      if (policyBottom == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a missing child
      // is reported before a wrong root type would be.
      return new DialogPolicyBinding((RelativeLayout) rootView, agree, policyBottom, reject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
