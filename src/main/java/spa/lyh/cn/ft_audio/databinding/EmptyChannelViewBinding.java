/*
 * Binds the empty_channel_view layout, which exposes no child views by id, so the binding holds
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

public final class EmptyChannelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyChannelViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own top view; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChannelViewBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: with no children to look up, a null root is reported
    // directly with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException unless the given view is a LinearLayout; nothing inside
    // it is checked.
    return new EmptyChannelViewBinding((LinearLayout) rootView);
  }
}
