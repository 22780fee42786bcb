/*
 * Binds the pop_update layout: a LinearLayout root with four TextViews. Callers reach them through
 * public final fields. Both inflate overloads end in bind, which finds tv_desc, tv_no_update,
 * tv_update and tv_version in that order. bind builds the binding only when every lookup succeeds,
 * and otherwise throws naming the first absent id.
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

public final class PopUpdateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDesc;

  public final TextView tvNoUpdate;

  public final TextView tvUpdate;

  public final TextView tvVersion;

  private PopUpdateBinding(LinearLayout rootView, TextView tvDesc, TextView tvNoUpdate,
      TextView tvUpdate, TextView tvVersion) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvNoUpdate = tvNoUpdate;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopUpdateBinding bind(View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.tv_desc;
      // id is set before each lookup so that a break leaves it naming the view just searched for.
      // Example: if tv_desc is found and tv_no_update is not, id equals R.id.tv_no_update.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_update;
      TextView tvNoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, so no field of the binding is null.
      return new PopUpdateBinding((LinearLayout) rootView, tvDesc, tvNoUpdate, tvUpdate, tvVersion);
    }
    // Only reached through a break, so id always names a view this method needed and did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
