/*
 * Binds R.layout.view_banner, giving typed access to a banner area, its image and a news title
 * text. The inflate overloads create the layout and pass its root to bind. bind looks up the three
 * views in order and throws a NullPointerException naming the first one it cannot find. getRoot
 * returns the outer ConstraintLayout, which callers add to a parent or pager.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * Banner with an image and a news title.
 */
public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate ConstraintLayout from the one
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout bannerArea;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView newsTitle;

  private ViewBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerArea, @NonNull ImageView bannerImg,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.bannerArea = bannerArea;
    this.bannerImg = bannerImg;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the addView below attaches only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so a break leaves id on the missing view. With
    // banner_area present but banner_img absent, for example, the error names banner_img and
    // news_title is never checked.
    missingId: {
      id = R.id.banner_area;
      ConstraintLayout bannerArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.banner_img;
      ImageView bannerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewBannerBinding((ConstraintLayout) rootView, bannerArea, bannerImg, newsTitle);
    }
    // Turns the recorded id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
