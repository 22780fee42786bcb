/*
 * Binds a layout with no child views to look up: the binding only holds the root LinearLayout,
 * which getRoot returns.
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

public final class NewspaperDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewspaperDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspaperDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; a non-null parent is then needed
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.newspaper_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspaperDefaultBinding bind(@NonNull View rootView) {
    // Only a null check is needed because no children are bound; the cast below fails for a root
    // that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewspaperDefaultBinding((LinearLayout) rootView);
  }
}
