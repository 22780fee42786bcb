/*
 * Wraps a layout whose root is a RelativeLayout and exposes no child views, so the binding holds
 * only the root. The inflate overloads load the layout and pass the tree to bind, which only
 * checks for null and casts before wrapping it.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvevia.cms.news.android.R;

public final class ViewVideoCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewVideoCommentEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCommentEmptyBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail here, so this null test is the only check, and its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any type other than RelativeLayout.
    return new ViewVideoCommentEmptyBinding((RelativeLayout) rootView);
  }
}
