/*
 * Binds the views of the activity_history layout to typed final fields under a RelativeLayout
 * root. inflate builds the tree, and bind then resolves six child ids in order before calling the
 * private constructor. If any id is missing, bind throws a NullPointerException that names the
 * first missing id.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvevia.cms.news.android.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineB;

  /**
   * Plain View, so any view type with the nav_bar id is accepted.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout rlChannel;

  /**
   * findChildViewById is generic, so if the view with the tab id is not a SlidingTabLayout, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ViewPager vp;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View lineB,
      @NonNull View navBar, @NonNull RelativeLayout rlChannel, @NonNull SlidingTabLayout tab,
      @NonNull LinearLayout top, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.lineB = lineB;
    this.navBar = navBar;
    this.rlChannel = rlChannel;
    this.tab = tab;
    this.top = top;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView rather than by the inflater; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the first unresolved lookup. For example, if vp is missing but the
    // other five are present, the message names vp.
    missingId: {
      id = R.id.line_b;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type.
      return new ActivityHistoryBinding((RelativeLayout) rootView, lineB, navBar, rlChannel, tab,
          top, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
