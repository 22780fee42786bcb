/*
 * Binds the item_radio_live layout, which has no child views bound by id, so the binding carries
 * only its LinearLayout root.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import spa.lyh.cn.ft_audio.R;

public final class ItemRadioLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRadioLiveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, supplies layout params and is added to only
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_radio_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioLiveBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure bind checks for itself; it throws
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException unless the view is a LinearLayout.
    return new ItemRadioLiveBinding((LinearLayout) rootView);
  }
}
