/*
 * Wraps the list_empty_music_list layout; bind does no id lookup and stores the RelativeLayout
 * root both as rootView and as rlEmpty, so getRoot and the public field return the same object.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import spa.lyh.cn.ft_audio.R;

public final class ListEmptyMusicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, so changing it, such as its visibility, affects the whole inflated
   * layout.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  private ListEmptyMusicListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmpty) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_empty_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyMusicListBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null would otherwise pass and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookup, bind fails only on null input or when the root is not a
    // RelativeLayout.
    RelativeLayout rlEmpty = (RelativeLayout) rootView;

    return new ListEmptyMusicListBinding((RelativeLayout) rootView, rlEmpty);
  }
}
