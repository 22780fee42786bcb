/*
 * Gives typed access to the views of the activity_my layout. Either inflate overload builds the
 * layout and passes its root to bind, which looks up ten views by id in a fixed order and throws
 * on the first one absent; only when all are found does it call the private constructor, so every
 * public field points into that single inflated tree.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityMyBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls the private constructor, and only after every lookup succeeded, so none of
   * these final fields is ever null on a built instance.
   */
  @NonNull
  public final CheckBox cbOpen;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llAboutus;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llHistoryread;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llUnlogin;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvUsername;

  private ActivityMyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOpen,
      @NonNull ImageView ivUserIcon, @NonNull LinearLayout llAboutus,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llHistoryread,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llUnlogin, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cbOpen = cbOpen;
    this.ivUserIcon = ivUserIcon;
    this.llAboutus = llAboutus;
    this.llFeedback = llFeedback;
    this.llHistoryread = llHistoryread;
    this.llLogin = llLogin;
    this.llRecommend = llRecommend;
    this.llUnlogin = llUnlogin;
    this.rlTop = rlTop;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; the inflater
    // never attaches it, and the addView below does so instead, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Each step stores its id before looking it up, so at a break id still holds the absent
      // view's id; with several views absent, the earliest in this order is the one named.
      id = R.id.cb_open;
      CheckBox cbOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_aboutus;
      LinearLayout llAboutus = ViewBindings.findChildViewById(rootView, id);
      if (llAboutus == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_historyread;
      LinearLayout llHistoryread = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryread == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_unlogin;
      LinearLayout llUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (llUnlogin == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; another root type throws
      // ClassCastException here even after all ten lookups succeed.
      return new ActivityMyBinding((LinearLayout) rootView, cbOpen, ivUserIcon, llAboutus,
          llFeedback, llHistoryread, llLogin, llRecommend, llUnlogin, rlTop, tvUsername);
    }
    // Example: if only tv_username is absent, id is R.id.tv_username here and the message ends
    // with its resource name in package:id/tv_username form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
