/*
 * Wraps a header layout with a LinearLayout root and nine children: five TextViews, three
 * LinearLayouts and one ImageView, each exposed as a final field. The inflate overloads load the
 * layout and pass the tree to bind. bind looks the children up one by one in field order. If every
 * child is found, the private constructor builds the binding. If any is missing, the lookup
 * sequence stops and a NullPointerException names the missing id, so no binding is ever returned
 * with a null field.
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

public final class ViewVideoRelativeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNo;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout llComm;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final LinearLayout relativeTitle;

  @NonNull
  public final TextView source;

  @NonNull
  public final ImageView zanBtn;

  @NonNull
  public final TextView zanNo;

  /**
   * Several parameters share the TextView type, so swapping two arguments in the call inside bind
   * would still compile but would silently put views in the wrong fields; keep the call in step
   * with this parameter list.
   */
  private ViewVideoRelativeHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView commNo,
      @NonNull TextView date, @NonNull LinearLayout llComm, @NonNull LinearLayout llZan,
      @NonNull TextView newsTitle, @NonNull LinearLayout relativeTitle, @NonNull TextView source,
      @NonNull ImageView zanBtn, @NonNull TextView zanNo) {
    this.rootView = rootView;
    this.commNo = commNo;
    this.date = date;
    this.llComm = llComm;
    this.llZan = llZan;
    this.newsTitle = newsTitle;
    this.relativeTitle = relativeTitle;
    this.source = source;
    this.zanBtn = zanBtn;
    this.zanNo = zanNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoRelativeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoRelativeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the view itself, while parent still supplies
    // layout params. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_video_relative_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoRelativeHeadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The break leaves id at the lookup that failed. If news_title is missing, the first four
    // lookups succeed, id holds R.id.news_title, the message ends in "id/news_title", and source,
    // zan_btn and zan_no are never checked.
    missingId: {
      id = R.id.comm_no;
      TextView commNo = ViewBindings.findChildViewById(rootView, id);
      if (commNo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ll_comm;
      LinearLayout llComm = ViewBindings.findChildViewById(rootView, id);
      if (llComm == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.relative_title;
      // The generic lookup casts on assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException here instead of reaching the missing-view message.
      LinearLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.zan_btn;
      ImageView zanBtn = ViewBindings.findChildViewById(rootView, id);
      if (zanBtn == null) {
        break missingId;
      }

      id = R.id.zan_no;
      TextView zanNo = ViewBindings.findChildViewById(rootView, id);
      if (zanNo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewVideoRelativeHeadBinding((LinearLayout) rootView, commNo, date, llComm, llZan,
          newsTitle, relativeTitle, source, zanBtn, zanNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
