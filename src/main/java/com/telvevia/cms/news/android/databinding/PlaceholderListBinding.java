/*
 * Gives typed access to the root of the placeholder_list layout. The inflate overloads create the
 * view, optionally add it to a parent, then pass it to bind.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telvevia.cms.news.android.R;

public final class PlaceholderListBinding implements ViewBinding {
  private final LinearLayout rootView;

  private PlaceholderListBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlaceholderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaceholderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaceholderListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, so any non-null LinearLayout is accepted here. Any other view
    // type throws ClassCastException.
    return new PlaceholderListBinding((LinearLayout) rootView);
  }
}
