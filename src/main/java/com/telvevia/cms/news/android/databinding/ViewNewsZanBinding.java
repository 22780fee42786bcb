/*
 * Binds R.layout.view_news_zan, the like button with its count: a container, the button image and
 * the count text. The inflate overloads create the layout and hand its root to bind. bind looks up
 * the three views in order and fails with the first missing id's resource name. getRoot returns
 * the outer LinearLayout.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * Like button with its count.
 */
public final class ViewNewsZanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so llZan is a separate LinearLayout from the one
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final ImageView zanBtn;

  @NonNull
  public final TextView zanNo;

  private ViewNewsZanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llZan,
      @NonNull ImageView zanBtn, @NonNull TextView zanNo) {
    this.rootView = rootView;
    this.llZan = llZan;
    this.zanBtn = zanBtn;
    this.zanNo = zanNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the view when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_news_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsZanBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it on the missing view. If zan_no alone
    // is absent, for example, ll_zan and zan_btn are found first and the message names zan_no.
    missingId: {
      id = R.id.ll_zan;
      LinearLayout llZan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.zan_btn;
      ImageView zanBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zanBtn == null) {
        break missingId;
      }

      id = R.id.zan_no;
      TextView zanNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zanNo == null) {
        break missingId;
      }

      // All three children were found; the root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ViewNewsZanBinding((LinearLayout) rootView, llZan, zanBtn, zanNo);
    }
    // Maps the numeric id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
