/*
 * Wraps the newspaper_kanwu_default layout, whose root is a LinearLayout, and exposes only that
 * root. Both inflate overloads inflate the layout detached, add it to the parent only when asked,
 * and pass it to bind. bind rejects a null view and casts it. The layout has no child views with
 * ids, so binding does no lookups.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import spa.lyh.cn.ft_newspaper.R;

public final class NewspaperKanwuDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewspaperKanwuDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspaperKanwuDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperKanwuDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent only supplies layout params,
    // and it is added below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.newspaper_kanwu_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspaperKanwuDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new NewspaperKanwuDefaultBinding((LinearLayout) rootView);
  }
}
