/*
 * Wraps a layout with a RelativeLayout root and 25 children and exposes each one as a final field.
 * The children include TextViews, ImageViews, LinearLayouts, a nested RelativeLayout, two
 * RecyclerViews, two VerticalSeekBars, a ViewPager2 and five children typed only as View. The
 * inflate overloads load the layout and pass the tree to bind. bind looks up all 25 children in
 * field order and calls the private constructor only when every one has been found. The first
 * missing id stops the sequence and becomes a NullPointerException, so a returned binding never
 * holds a null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.telvevia.cms.news.android.R;
import com.caltator.verticalseekbar.VerticalSeekBar;

public final class ViewXiguaplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final LinearLayout commentArea;

  @NonNull
  public final ImageView commentClose;

  @NonNull
  public final TextView commentNoOut;

  @NonNull
  public final TextView goCommentVideo;

  @NonNull
  public final RelativeLayout layer;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final RecyclerView recyComment;

  @NonNull
  public final RecyclerView recySpeed;

  /**
   * Typed only as View, so the lookup puts no class constraint on this child; any view with the
   * matching id is accepted.
   */
  @NonNull
  public final View safeComment;

  @NonNull
  public final View safeShare;

  @NonNull
  public final View safeSound;

  @NonNull
  public final View safeSpeed;

  @NonNull
  public final View safeSun;

  /**
   * The field type comes from the VerticalSeekBar library, so the view with this id must be an
   * instance of that class, or bind throws ClassCastException.
   */
  @NonNull
  public final VerticalSeekBar seekbarSound;

  @NonNull
  public final VerticalSeekBar seekbarSun;

  @NonNull
  public final LinearLayout shareArea;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final LinearLayout soundArea;

  @NonNull
  public final LinearLayout speedArea;

  @NonNull
  public final LinearLayout sunArea;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Many parameters share a type (eleven others besides five Views and seven LinearLayouts), so
   * reordering arguments in the call inside bind can compile and still bind views to the wrong
   * fields; keep both lists in the same order.
   */
  private ViewXiguaplayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView a,
      @NonNull LinearLayout commentArea, @NonNull ImageView commentClose,
      @NonNull TextView commentNoOut, @NonNull TextView goCommentVideo,
      @NonNull RelativeLayout layer, @NonNull LinearLayout llCopy, @NonNull LinearLayout llMoments,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout llWeibo,
      @NonNull RecyclerView recyComment, @NonNull RecyclerView recySpeed,
      @NonNull View safeComment, @NonNull View safeShare, @NonNull View safeSound,
      @NonNull View safeSpeed, @NonNull View safeSun, @NonNull VerticalSeekBar seekbarSound,
      @NonNull VerticalSeekBar seekbarSun, @NonNull LinearLayout shareArea,
      @NonNull ImageView shareClose, @NonNull LinearLayout soundArea,
      @NonNull LinearLayout speedArea, @NonNull LinearLayout sunArea,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.a = a;
    this.commentArea = commentArea;
    this.commentClose = commentClose;
    this.commentNoOut = commentNoOut;
    this.goCommentVideo = goCommentVideo;
    this.layer = layer;
    this.llCopy = llCopy;
    this.llMoments = llMoments;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
    this.recyComment = recyComment;
    this.recySpeed = recySpeed;
    this.safeComment = safeComment;
    this.safeShare = safeShare;
    this.safeSound = safeSound;
    this.safeSpeed = safeSpeed;
    this.safeSun = safeSun;
    this.seekbarSound = seekbarSound;
    this.seekbarSun = seekbarSun;
    this.shareArea = shareArea;
    this.shareClose = shareClose;
    this.soundArea = soundArea;
    this.speedArea = speedArea;
    this.sunArea = sunArea;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXiguaplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXiguaplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attaching happens once, below. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_xiguaplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXiguaplayerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // On a break, id still holds the lookup that failed. If recy_speed is missing, the first
    // eleven lookups succeed, the message ends in "id/recy_speed", and the thirteen lookups after
    // it never run.
    missingId: {
      id = R.id.a;
      // The lookups run in the same order as the fields and constructor parameters, starting with
      // this one.
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.comment_area;
      LinearLayout commentArea = ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.comment_close;
      ImageView commentClose = ViewBindings.findChildViewById(rootView, id);
      if (commentClose == null) {
        break missingId;
      }

      id = R.id.comment_no_out;
      TextView commentNoOut = ViewBindings.findChildViewById(rootView, id);
      if (commentNoOut == null) {
        break missingId;
      }

      id = R.id.go_comment_video;
      TextView goCommentVideo = ViewBindings.findChildViewById(rootView, id);
      if (goCommentVideo == null) {
        break missingId;
      }

      id = R.id.layer;
      RelativeLayout layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_moments;
      LinearLayout llMoments = ViewBindings.findChildViewById(rootView, id);
      if (llMoments == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.recy_comment;
      // The generic lookup casts on assignment, so a view with this id that is not a RecyclerView
      // throws ClassCastException here rather than taking the missing-view path.
      RecyclerView recyComment = ViewBindings.findChildViewById(rootView, id);
      if (recyComment == null) {
        break missingId;
      }

      id = R.id.recy_speed;
      RecyclerView recySpeed = ViewBindings.findChildViewById(rootView, id);
      if (recySpeed == null) {
        break missingId;
      }

      id = R.id.safe_comment;
      // This and the next four lookups assign to plain View, so they can fail only when the id is
      // absent, never on class.
      View safeComment = ViewBindings.findChildViewById(rootView, id);
      if (safeComment == null) {
        break missingId;
      }

      id = R.id.safe_share;
      View safeShare = ViewBindings.findChildViewById(rootView, id);
      if (safeShare == null) {
        break missingId;
      }

      id = R.id.safe_sound;
      View safeSound = ViewBindings.findChildViewById(rootView, id);
      if (safeSound == null) {
        break missingId;
      }

      id = R.id.safe_speed;
      View safeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (safeSpeed == null) {
        break missingId;
      }

      id = R.id.safe_sun;
      View safeSun = ViewBindings.findChildViewById(rootView, id);
      if (safeSun == null) {
        break missingId;
      }

      id = R.id.seekbar_sound;
      VerticalSeekBar seekbarSound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSound == null) {
        break missingId;
      }

      id = R.id.seekbar_sun;
      VerticalSeekBar seekbarSun = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSun == null) {
        break missingId;
      }

      id = R.id.share_area;
      LinearLayout shareArea = ViewBindings.findChildViewById(rootView, id);
      if (shareArea == null) {
        break missingId;
      }

      id = R.id.share_close;
      ImageView shareClose = ViewBindings.findChildViewById(rootView, id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.sound_area;
      LinearLayout soundArea = ViewBindings.findChildViewById(rootView, id);
      if (soundArea == null) {
        break missingId;
      }

      id = R.id.speed_area;
      LinearLayout speedArea = ViewBindings.findChildViewById(rootView, id);
      if (speedArea == null) {
        break missingId;
      }

      id = R.id.sun_area;
      LinearLayout sunArea = ViewBindings.findChildViewById(rootView, id);
      if (sunArea == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Reaching this lookup means all 24 earlier children were found; a miss here still discards
      // them and throws.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // when every child was found.
      return new ViewXiguaplayerBinding((RelativeLayout) rootView, a, commentArea, commentClose,
          commentNoOut, goCommentVideo, layer, llCopy, llMoments, llWechat, llWeibo, recyComment,
          recySpeed, safeComment, safeShare, safeSound, safeSpeed, safeSun, seekbarSound, seekbarSun,
          shareArea, shareClose, soundArea, speedArea, sunArea, viewpager);
    }
    // getResourceName returns the package:type/entry form, so the message carries the full
    // resource name of the one id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
