/*
 * Binds activity_common_back: a RelativeLayout root holding a FrameLayout, a LinearLayout and two
 * plain Views, all found by id. inflate creates the tree without attaching it and passes it to
 * bind. bind resolves each id in turn and throws a NullPointerException naming the first one it
 * does not find.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityCommonBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final LinearLayout llTop;

  /**
   * navBar and statusBar are declared as View, so any widget class with these ids passes the
   * lookup without a narrower type check.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final View statusBar;

  private ActivityCommonBackBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMain,
      @NonNull LinearLayout llTop, @NonNull View navBar, @NonNull View statusBar) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.llTop = llTop;
    this.navBar = navBar;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; the attach is done separately so that the root passed
    // to bind is the layout's own root.
    View root = inflater.inflate(R.layout.activity_common_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so if fl_main and status_bar are both missing, the message
      // names fl_main.
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout root to be a RelativeLayout.
      return new ActivityCommonBackBinding((RelativeLayout) rootView, flMain, llTop, navBar,
          statusBar);
    }
    // Reached only by a break; id still holds the failed id, and getResourceName turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
