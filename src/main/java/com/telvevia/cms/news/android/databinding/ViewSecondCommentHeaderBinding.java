/*
 * Wraps a layout with a LinearLayout root and five children, four TextViews and one ImageView, and
 * exposes each child as a final field. Either inflate overload loads the layout and hands the tree
 * to bind. bind looks the children up in a fixed order and calls the private constructor only once
 * all five have been found. If one is missing, it throws instead of returning a partial binding,
 * so every field is non-null.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ViewSecondCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNo;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView username;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has found.
   */
  private ViewSecondCommentHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView commNo,
      @NonNull TextView commentContent, @NonNull TextView commentTime,
      @NonNull ImageView userHead, @NonNull TextView username) {
    this.rootView = rootView;
    this.commNo = commNo;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.userHead = userHead;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecondCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the view itself; attaching happens once below.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_second_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecondCommentHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookups stop at the first miss, so if comment_time and username are both absent, the
    // message names only comment_time and username is never checked.
    missingId: {
      id = R.id.comm_no;
      TextView commNo = ViewBindings.findChildViewById(rootView, id);
      if (commNo == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.user_head;
      // findChildViewById is generic, so this assignment casts the view it finds: a view with this
      // id that is not an ImageView throws ClassCastException instead of taking the missing-view
      // path.
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ViewSecondCommentHeaderBinding((LinearLayout) rootView, commNo, commentContent,
          commentTime, userHead, username);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // "id/comment_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
