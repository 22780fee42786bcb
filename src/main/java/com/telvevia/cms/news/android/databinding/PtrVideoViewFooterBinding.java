/*
 * Binds the load-more footer of the video list in R.layout.ptr_video_view_footer. It holds a
 * footer_navbar view plus four RelativeLayout containers for loading, load complete, load end and
 * load fail, each paired by name with a TextView. The inflate overloads create the layout and hand
 * its root to bind. bind resolves all nine children in field order and throws a
 * NullPointerException naming the first id it cannot find. The class only keeps final references;
 * showing or hiding the state containers is done by whoever holds the binding, and getRoot returns
 * the enclosing LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * Load-more footer of the video list, with a view for each loading state.
 */
public final class PtrVideoViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so the layout may use any widget for footer_navbar.
   */
  @NonNull
  public final View footerNavbar;

  /**
   * First of four state containers. Each container has a TextView field with the same name plus a
   * tv prefix.
   */
  @NonNull
  public final RelativeLayout loadMoreLoadCompleteView;

  @NonNull
  public final RelativeLayout loadMoreLoadEndView;

  @NonNull
  public final RelativeLayout loadMoreLoadFailView;

  @NonNull
  public final RelativeLayout loadMoreLoadingView;

  @NonNull
  public final TextView tvLoadMoreLoadCompleteView;

  @NonNull
  public final TextView tvLoadMoreLoadEndView;

  @NonNull
  public final TextView tvLoadMoreLoadFailView;

  @NonNull
  public final TextView tvLoadMoreLoadingView;

  private PtrVideoViewFooterBinding(@NonNull LinearLayout rootView, @NonNull View footerNavbar,
      @NonNull RelativeLayout loadMoreLoadCompleteView,
      @NonNull RelativeLayout loadMoreLoadEndView,
      @NonNull RelativeLayout loadMoreLoadFailView, @NonNull RelativeLayout loadMoreLoadingView,
      @NonNull TextView tvLoadMoreLoadCompleteView, @NonNull TextView tvLoadMoreLoadEndView,
      @NonNull TextView tvLoadMoreLoadFailView, @NonNull TextView tvLoadMoreLoadingView) {
    this.rootView = rootView;
    this.footerNavbar = footerNavbar;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.tvLoadMoreLoadCompleteView = tvLoadMoreLoadCompleteView;
    this.tvLoadMoreLoadEndView = tvLoadMoreLoadEndView;
    this.tvLoadMoreLoadFailView = tvLoadMoreLoadFailView;
    this.tvLoadMoreLoadingView = tvLoadMoreLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrVideoViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrVideoViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not added by the inflater; the addView call
    // below does that only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.ptr_video_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrVideoViewFooterBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups in a row, each assigning id before it searches, so a break leaves id on the
    // first missing view and no later lookups run. If, say, load_more_load_fail_view is absent,
    // the three lookups before it succeed, the block exits there, and the message names that id.
    missingId: {
      id = R.id.footer_navbar;
      View footerNavbar = ViewBindings.findChildViewById(rootView, id);
      if (footerNavbar == null) {
        break missingId;
      }

      id = R.id.load_more_load_complete_view;
      RelativeLayout loadMoreLoadCompleteView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      RelativeLayout loadMoreLoadEndView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      RelativeLayout loadMoreLoadFailView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      RelativeLayout loadMoreLoadingView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_load_more_load_complete_view;
      TextView tvLoadMoreLoadCompleteView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.tv_load_more_load_end_view;
      TextView tvLoadMoreLoadEndView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.tv_load_more_load_fail_view;
      TextView tvLoadMoreLoadFailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.tv_load_more_loading_view;
      TextView tvLoadMoreLoadingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadingView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. Casting rootView to LinearLayout
      // here throws ClassCastException if the layout root has another type.
      return new PtrVideoViewFooterBinding((LinearLayout) rootView, footerNavbar,
          loadMoreLoadCompleteView, loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView,
          tvLoadMoreLoadCompleteView, tvLoadMoreLoadEndView, tvLoadMoreLoadFailView,
          tvLoadMoreLoadingView);
    }
    // Converts the stored int id to its full resource name, so the exception text shows which id
    // the layout lacks rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
