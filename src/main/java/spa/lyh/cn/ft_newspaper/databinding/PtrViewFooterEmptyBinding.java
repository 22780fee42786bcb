/*
 * Binds the load-more footer layout, rooted at a FrameLayout, to typed fields: four RelativeLayout
 * state containers (loading, complete, end, fail) and the TextView of the complete state. Both
 * inflate overloads lead to bind, which looks up each child by id in a fixed order and stops at
 * the first one that is absent. The fields are final and set only in the private constructor, so a
 * binding exists only when all five children were found.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_newspaper.R;

public final class PtrViewFooterEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private PtrViewFooterEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout loadMoreLoadCompleteView,
      @NonNull RelativeLayout loadMoreLoadEndView, @NonNull RelativeLayout loadMoreLoadFailView,
      @NonNull RelativeLayout loadMoreLoadingView,
      @NonNull TextView tvLoadMoreLoadCompleteView) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.tvLoadMoreLoadCompleteView = tvLoadMoreLoadCompleteView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrViewFooterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrViewFooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only provides layout params; adding happens
    // explicitly, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ptr_view_footer_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrViewFooterEmptyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break out of the labeled block the message names
    // exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.load_more_load_complete_view;
      RelativeLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      // A null lookup jumps past the return to the throw below; for example, if
      // load_more_load_end_view is absent, id still equals that id when the block is left.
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

      id = R.id.tv_load_more_load_complete_view;
      TextView tvLoadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreLoadCompleteView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root itself to be a
      // FrameLayout.
      return new PtrViewFooterEmptyBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView,
          tvLoadMoreLoadCompleteView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
