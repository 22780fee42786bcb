/*
 * Binds the views of the activity_main layout to typed final fields under a RelativeLayout root.
 * inflate creates the tree and passes its root to bind. bind resolves fifteen child ids in a fixed
 * order and constructs the binding only when all are found, otherwise it throws a
 * NullPointerException naming the first missing id. getRoot hands back the same root that bind
 * received.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvevia.cms.news.android.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bar;

  /**
   * line and lineB are typed as plain View, so any view type with those ids satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineB;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout placeholder;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Because findChildViewById is generic, a view with the tab id that is not a SlidingTabLayout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final LinearLayout tabAudio;

  @NonNull
  public final LinearLayout tabMy;

  @NonNull
  public final LinearLayout tabNear;

  @NonNull
  public final LinearLayout tabService;

  @NonNull
  public final LinearLayout tabVideo;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ViewPager vp;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bar,
      @NonNull View line, @NonNull View lineB, @NonNull ImageView logo,
      @NonNull RelativeLayout placeholder, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlSearch, @NonNull SlidingTabLayout tab,
      @NonNull LinearLayout tabAudio, @NonNull LinearLayout tabMy, @NonNull LinearLayout tabNear,
      @NonNull LinearLayout tabService, @NonNull LinearLayout tabVideo,
      @NonNull RelativeLayout titleBar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.bar = bar;
    this.line = line;
    this.lineB = lineB;
    this.logo = logo;
    this.placeholder = placeholder;
    this.rlChannel = rlChannel;
    this.rlSearch = rlSearch;
    this.tab = tab;
    this.tabAudio = tabAudio;
    this.tabMy = tabMy;
    this.tabNear = tabNear;
    this.tabService = tabService;
    this.tabVideo = tabVideo;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; if attachToParent is true, addView adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id unchanged, so the message always names the earliest
    // missing id. For example, with tab_my and vp both missing, tab_my is reported, because it is
    // the tenth lookup and vp the fifteenth.
    missingId: {
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_b;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.placeholder;
      RelativeLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_audio;
      LinearLayout tabAudio = ViewBindings.findChildViewById(rootView, id);
      if (tabAudio == null) {
        break missingId;
      }

      id = R.id.tab_my;
      LinearLayout tabMy = ViewBindings.findChildViewById(rootView, id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.tab_near;
      LinearLayout tabNear = ViewBindings.findChildViewById(rootView, id);
      if (tabNear == null) {
        break missingId;
      }

      id = R.id.tab_service;
      LinearLayout tabService = ViewBindings.findChildViewById(rootView, id);
      if (tabService == null) {
        break missingId;
      }

      id = R.id.tab_video;
      LinearLayout tabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All fifteen children are checked before this cast, so a root that is not a RelativeLayout
      // throws ClassCastException only when every child is present.
      return new ActivityMainBinding((RelativeLayout) rootView, bar, line, lineB, logo, placeholder,
          rlChannel, rlSearch, tab, tabAudio, tabMy, tabNear, tabService, tabVideo, titleBar, vp);
    }
    // getResourceName yields the "package:id/entry" form, for example ending ":id/vp", which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
