/*
 * Binds the activity_url_web_activity layout: a LinearLayout root and six required children,
 * including a platform WebView. Callers either inflate the layout, which runs bind on the new
 * root, or call bind on an existing root. bind checks back, logo, more, nav_bar, status_bar and
 * web in that order. It throws for the first one absent; otherwise it stores all six in final
 * fields.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityUrlWebActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns exactly this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final View navBar;

  @NonNull
  public final View statusBar;

  /**
   * Typed as the platform WebView. The lookup in bind assigns to this type, so the web id must
   * belong to a WebView or a subclass of it.
   */
  @NonNull
  public final WebView web;

  /**
   * Private, so bind's null checks are the only path to an instance.
   */
  private ActivityUrlWebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull ImageView logo, @NonNull ImageView more,
      @NonNull View navBar, @NonNull View statusBar, @NonNull WebView web) {
    this.rootView = rootView;
    this.back = back;
    this.logo = logo;
    this.more = more;
    this.navBar = navBar;
    this.statusBar = statusBar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The resulting root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. bind relies on this,
    // since it searches below that view and casts it.
    View root = inflater.inflate(R.layout.activity_url_web_activity, parent, false);
    // Manual attach. A null parent combined with true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlWebActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Every id is assigned before its lookup, so a break always leaves the missing id in place
      // for the message.
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.web;
      // Checked last. A layout missing only web still runs the five earlier lookups before failing
      // here.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUrlWebActivityBinding((LinearLayout) rootView, back, logo, more, navBar,
          statusBar, web);
    }
    // For example, a missing more view yields a message ending in a name of the form
    // package:id/more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
