/*
 * Binds a layout with no child lookups: the binding only wraps the root RelativeLayout, so callers
 * can inflate it and get the view back through getRoot.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import spa.lyh.cn.ft_newspaper.R;

public final class EmptyNewspaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EmptyNewspaperBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching it to parent is
    // done separately, and only when asked.
    View root = inflater.inflate(R.layout.empty_newspaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNewspaperBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is this explicit null test on the root; a root
    // of another class fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyNewspaperBinding((RelativeLayout) rootView);
  }
}
