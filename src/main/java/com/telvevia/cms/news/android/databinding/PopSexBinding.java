/*
 * Binds the pop_sex layout: a LinearLayout root holding the LinearLayout llCannel and three
 * TextViews. inflate feeds the new view to bind. bind resolves ll_cannel, tv_female, tv_male and
 * tv_secrecy in turn, and throws with the resource name of the first one it cannot find. A binding
 * is therefore created only when all four children exist.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class PopSexBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llCannel;

  public final TextView tvFemale;

  public final TextView tvMale;

  public final TextView tvSecrecy;

  private PopSexBinding(LinearLayout rootView, LinearLayout llCannel, TextView tvFemale,
      TextView tvMale, TextView tvSecrecy) {
    this.rootView = rootView;
    this.llCannel = llCannel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvSecrecy = tvSecrecy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopSexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopSexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopSexBinding bind(View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.ll_cannel;
      // The generic result is cast on assignment. A view with the ll_cannel id that is not a
      // LinearLayout throws ClassCastException here, not the missing-view NullPointerException.
      LinearLayout llCannel = ViewBindings.findChildViewById(rootView, id);
      if (llCannel == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_secrecy;
      TextView tvSecrecy = ViewBindings.findChildViewById(rootView, id);
      if (tvSecrecy == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout. All four children
      // are non-null at this point.
      return new PopSexBinding((LinearLayout) rootView, llCannel, tvFemale, tvMale, tvSecrecy);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
