/*
 * Binds the activity_video_list layout: a RelativeLayout root, six required child views and one
 * nested binding. bind resolves line_b, nav_bar, placeholder, rl_channel and tab in turn. It then
 * finds the title_bar view and hands it to CommonTopBarBinding.bind, and finally resolves vp. A
 * missing id at any step ends the lookups and throws with that id's resource name. Otherwise the
 * object stores all results, including the nested binding, in final fields.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvevia.cms.news.android.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityVideoListBinding implements ViewBinding {
  /**
   * The RelativeLayout that getRoot returns. It is the same object bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineB;

  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout placeholder;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final SlidingTabLayout tab;

  /**
   * Holds a whole CommonTopBarBinding rather than a View. Callers reach the views inside title_bar
   * through this object's own fields.
   */
  @NonNull
  public final CommonTopBarBinding titleBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Takes the nested binding, not the raw title_bar view. Only bind can build that nested binding
   * before calling here.
   */
  private ActivityVideoListBinding(@NonNull RelativeLayout rootView, @NonNull View lineB,
      @NonNull View navBar, @NonNull RelativeLayout placeholder, @NonNull RelativeLayout rlChannel,
      @NonNull SlidingTabLayout tab, @NonNull CommonTopBarBinding titleBar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.lineB = lineB;
    this.navBar = navBar;
    this.placeholder = placeholder;
    this.rlChannel = rlChannel;
    this.tab = tab;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind searches and
    // casts.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // As in the other bindings, each id is set before its lookup so the throw below can name it.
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

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because the next step wraps it in its own binding type.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the vp lookup. The nested bind is therefore already done even if vp then turns
      // out to be missing.
      CommonTopBarBinding binding_titleBar = CommonTopBarBinding.bind(titleBar);

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Any other root type fails this cast with
      // ClassCastException.
      return new ActivityVideoListBinding((RelativeLayout) rootView, lineB, navBar, placeholder,
          rlChannel, tab, binding_titleBar, vp);
    }
    // For example, a missing placeholder view leaves id at R.id.placeholder, and the message ends
    // in a name of the form package:id/placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
