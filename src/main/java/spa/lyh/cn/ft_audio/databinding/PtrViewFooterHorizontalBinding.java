/*
 * Binds the horizontal pull-to-refresh footer layout, whose FrameLayout root holds four
 * RelativeLayout children found by id. Both inflate methods end in bind. A caller can also pass an
 * already inflated root to bind directly. The binding then exposes the root through getRoot and
 * the four children as final public fields.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_audio.R;

public final class PtrViewFooterHorizontalBinding implements ViewBinding {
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

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is null.
   */
  private PtrViewFooterHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout loadMoreLoadCompleteView,
      @NonNull RelativeLayout loadMoreLoadEndView, @NonNull RelativeLayout loadMoreLoadFailView,
      @NonNull RelativeLayout loadMoreLoadingView) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrViewFooterHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrViewFooterHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout parameters.
    // The addView call below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ptr_view_footer_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrViewFooterHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and the labeled block
    // is left, id still names the missing view, and its resource name goes into the exception
    // below. If all four views are found, the root is cast to FrameLayout, so the layout's root
    // must be one.
    missingId: {
      id = R.id.load_more_load_complete_view;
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

      return new PtrViewFooterHorizontalBinding((FrameLayout) rootView,
          loadMoreLoadCompleteView, loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
