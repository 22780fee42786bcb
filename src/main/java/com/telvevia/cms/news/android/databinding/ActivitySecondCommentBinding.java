/*
 * Binds the activity_second_comment layout: a LinearLayout root plus seven required child views,
 * held in final public fields. inflate builds the view tree and passes its root to bind. bind
 * resolves back, go_comment, logo, nav_bar, recy, share and status_bar in that order. It returns a
 * filled object, or throws naming the first id it could not resolve.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivitySecondCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same view object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextView goComment;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View navBar;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final ImageView share;

  @NonNull
  public final View statusBar;

  /**
   * Reached only from bind after all seven lookups succeeded, so every stored reference is
   * non-null.
   */
  private ActivitySecondCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull TextView goComment, @NonNull ImageView logo,
      @NonNull View navBar, @NonNull RecyclerView recy, @NonNull ImageView share,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.back = back;
    this.goComment = goComment;
    this.logo = logo;
    this.navBar = navBar;
    this.recy = recy;
    this.share = share;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. A true flag
    // would make bind search the parent instead.
    View root = inflater.inflate(R.layout.activity_second_comment, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup sets id before searching. This way the throw below always names the view
      // that was actually missing.
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.go_comment;
      TextView goComment = ViewBindings.findChildViewById(rootView, id);
      if (goComment == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new ActivitySecondCommentBinding((LinearLayout) rootView, back, goComment, logo,
          navBar, recy, share, statusBar);
    }
    // For example, if share is missing, id is R.id.share and the message ends with a name of the
    // form package:id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
