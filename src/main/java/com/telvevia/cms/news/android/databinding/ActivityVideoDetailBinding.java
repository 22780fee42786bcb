/*
 * Binds the activity_video_detail layout: a LinearLayout root and ten required children. The
 * children mix platform widgets, two RecyclerViews and the app's own XiguaPlayer type. inflate
 * builds the tree without attaching it and passes the root to bind. bind resolves the ids in a
 * fixed order. It either returns an object whose final fields hold every view, or throws naming
 * the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.xigua.XiguaPlayer;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blockBar;

  /**
   * Filled from the comm_no_2 id. The underscore before the digit disappears in the field name.
   */
  @NonNull
  public final TextView commNo2;

  @NonNull
  public final TextView goComment;

  @NonNull
  public final LinearLayout llCommArea;

  @NonNull
  public final View navBar;

  @NonNull
  public final RecyclerView recyComm;

  @NonNull
  public final RecyclerView recyRelative;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final View statusBar;

  /**
   * The only field typed with a class from this app's own packages. bind assigns the xiguaplayer
   * lookup to this type, so the id must belong to a XiguaPlayer.
   */
  @NonNull
  public final XiguaPlayer xiguaplayer;

  /**
   * Only bind calls this, after all ten lookups returned non-null views.
   */
  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull View blockBar,
      @NonNull TextView commNo2, @NonNull TextView goComment, @NonNull LinearLayout llCommArea,
      @NonNull View navBar, @NonNull RecyclerView recyComm, @NonNull RecyclerView recyRelative,
      @NonNull RelativeLayout rlClose, @NonNull View statusBar, @NonNull XiguaPlayer xiguaplayer) {
    this.rootView = rootView;
    this.blockBar = blockBar;
    this.commNo2 = commNo2;
    this.goComment = goComment;
    this.llCommArea = llCommArea;
    this.navBar = navBar;
    this.recyComm = recyComm;
    this.recyRelative = recyRelative;
    this.rlClose = rlClose;
    this.statusBar = statusBar;
    this.xiguaplayer = xiguaplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the layout root. If the inflater
    // attached, it would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // parent is dereferenced without a check, so callers passing true must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom. For example, with both comm_no_2 and rl_close missing, id is
      // R.id.comm_no_2 at the break, and only that name appears in the message.
      id = R.id.block_bar;
      View blockBar = ViewBindings.findChildViewById(rootView, id);
      if (blockBar == null) {
        break missingId;
      }

      id = R.id.comm_no_2;
      TextView commNo2 = ViewBindings.findChildViewById(rootView, id);
      if (commNo2 == null) {
        break missingId;
      }

      id = R.id.go_comment;
      TextView goComment = ViewBindings.findChildViewById(rootView, id);
      if (goComment == null) {
        break missingId;
      }

      id = R.id.ll_comm_area;
      LinearLayout llCommArea = ViewBindings.findChildViewById(rootView, id);
      if (llCommArea == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recy_comm;
      RecyclerView recyComm = ViewBindings.findChildViewById(rootView, id);
      if (recyComm == null) {
        break missingId;
      }

      id = R.id.recy_relative;
      RecyclerView recyRelative = ViewBindings.findChildViewById(rootView, id);
      if (recyRelative == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.xiguaplayer;
      // Checked last, so every earlier view is confirmed before this lookup.
      XiguaPlayer xiguaplayer = ViewBindings.findChildViewById(rootView, id);
      if (xiguaplayer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even with every child
      // present.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, blockBar, commNo2, goComment,
          llCommArea, navBar, recyComm, recyRelative, rlClose, statusBar, xiguaplayer);
    }
    // id holds the last value assigned before the break, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
