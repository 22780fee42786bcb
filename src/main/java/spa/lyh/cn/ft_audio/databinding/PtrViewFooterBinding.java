/*
 * Inflates or wraps the ptr_view_footer layout and holds its LinearLayout root with nine required
 * children: a footer_navbar view, four RelativeLayout containers named for the loading,
 * load-complete, load-end and load-fail cases, and a TextView for each of those four. bind looks
 * each id up under the root, the navbar first, then the containers, then the texts, and constructs
 * the binding only when all nine exist; otherwise it throws naming the first id not found. Both
 * inflate overloads create a fresh detached copy, optionally add it to a parent, and delegate to
 * bind.
 */
package spa.lyh.cn.ft_audio.databinding;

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

import spa.lyh.cn.ft_audio.R;

public final class PtrViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with the footer_navbar id is accepted.
   */
  @NonNull
  public final View footerNavbar;

  /**
   * Each container pairs with the tv-prefixed TextView of the same name; bind finds the four
   * containers in one run of lookups and their texts in the next.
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

  private PtrViewFooterBinding(@NonNull LinearLayout rootView, @NonNull View footerNavbar,
      @NonNull RelativeLayout loadMoreLoadCompleteView,
      @NonNull RelativeLayout loadMoreLoadEndView,
      @NonNull RelativeLayout loadMoreLoadFailView,
      @NonNull RelativeLayout loadMoreLoadingView,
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
  public static PtrViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ptr_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrViewFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Order decides only which id is reported: with both load_more_load_fail_view and
      // tv_load_more_loading_view absent, the break happens at the fail view and the text lookups
      // never run.
      id = R.id.footer_navbar;
      View footerNavbar = ViewBindings.findChildViewById(rootView, id);
      if (footerNavbar == null) {
        break missingId;
      }

      id = R.id.load_more_load_complete_view;
      // The lookup result is assigned to RelativeLayout, so a view of another class with this id
      // fails with a ClassCastException instead of returning null.
      RelativeLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      RelativeLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      RelativeLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      RelativeLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      // The text lookups start only after all four containers were found, so a missing container
      // is always reported before any missing text.
      id = R.id.tv_load_more_load_complete_view;
      TextView tvLoadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.tv_load_more_load_end_view;
      TextView tvLoadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.tv_load_more_load_fail_view;
      TextView tvLoadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.tv_load_more_loading_view;
      TextView tvLoadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadingView == null) {
        break missingId;
      }

      // All nine children are non-null here; the root must be a LinearLayout for this cast to
      // succeed.
      return new PtrViewFooterBinding((LinearLayout) rootView, footerNavbar, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, tvLoadMoreLoadCompleteView,
          tvLoadMoreLoadEndView, tvLoadMoreLoadFailView, tvLoadMoreLoadingView);
    }
    // id holds the lookup that broke out, so the message names exactly one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
