/*
 * Binds R.layout.view_comment_empty, the display for when there are no comments. Its single
 * required child is the click_empty_comment text, and getRoot returns the enclosing
 * RelativeLayout. Both inflate overloads lead to bind, which throws if that text view is absent.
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

/**
 * The display when there is no comment.
 */
public final class ViewCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickEmptyComment;

  private ViewCommentEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clickEmptyComment) {
    this.rootView = rootView;
    this.clickEmptyComment = clickEmptyComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentEmptyBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup uses the id constant directly, with no labelled
    // block or id variable; if the view is absent, its resource name goes into the
    // NullPointerException.
    TextView clickEmptyComment = (TextView) ViewBindings.findChildViewById(rootView, R.id.click_empty_comment);
    if (clickEmptyComment == null) {
      String missingId = rootView.getResources().getResourceName(R.id.click_empty_comment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the lookup, so a missing child is reported before a wrong root type
    // could raise ClassCastException.
    return new ViewCommentEmptyBinding((RelativeLayout) rootView, clickEmptyComment);
  }
}
