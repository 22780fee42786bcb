/*
 * Wraps the views of the R.layout.pop_url_share pop-up (a cancel text, a copy-URL row, a nav bar
 * view and three share rows) so callers reach them through typed final fields instead of repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind finds each
 * required child, fails at the first one absent, and only then calls the private constructor.
 * getRoot gives back the RelativeLayout that holds them all, ready to be shown in a window or
 * added to a parent.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * Pop-up with options to copy the URL or share it.
 */
public final class PopUrlShareBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the layout; bind also stores this same object in background.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so background and getRoot() refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout copyUrl;

  /**
   * Typed as plain View, so the layout may use any widget type for the nav_bar id.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final LinearLayout shareMoments;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWeibo;

  private PopUrlShareBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
      @NonNull TextView cancel, @NonNull LinearLayout copyUrl, @NonNull View navBar,
      @NonNull LinearLayout shareMoments, @NonNull LinearLayout shareWechat,
      @NonNull LinearLayout shareWeibo) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.copyUrl = copyUrl;
    this.navBar = navBar;
    this.shareMoments = shareMoments;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUrlShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUrlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // defers adding it to the parent; when attachToParent is true, parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.pop_url_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUrlShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id on the view that was
    // missing. Lookups run in field order and stop at the first absent one.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than a missing-view error.
      RelativeLayout view = (RelativeLayout) rootView;
      RelativeLayout background = view;

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy_url;
      LinearLayout copyUrl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyUrl == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.share_moments;
      LinearLayout shareMoments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareMoments == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      LinearLayout shareWechat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      LinearLayout shareWeibo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      return new PopUrlShareBinding((RelativeLayout) rootView, background, cancel, copyUrl, navBar,
          shareMoments, shareWechat, shareWeibo);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in id/share_weibo if only that row is absent, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
