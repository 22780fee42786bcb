/*
 * Binds the item_radio_list layout, so callers get its LinearLayout root and the play_logo,
 * play_name and play_time views as typed final fields. Both inflate overloads inflate, optionally
 * attach, and hand the root to bind. bind fails with a NullPointerException naming the first of
 * those ids it cannot find.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_audio.R;

public final class ItemRadioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playLogo;

  @NonNull
  public final TextView playName;

  @NonNull
  public final TextView playTime;

  private ItemRadioListBinding(@NonNull LinearLayout rootView, @NonNull ImageView playLogo,
      @NonNull TextView playName, @NonNull TextView playTime) {
    this.rootView = rootView;
    this.playLogo = playLogo;
    this.playName = playName;
    this.playTime = playTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.item_radio_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If play_name and play_time are both absent, play_name is reported, since the block exits at
    // the first failure.
    missingId: {
      id = R.id.play_logo;
      ImageView playLogo = ViewBindings.findChildViewById(rootView, id);
      if (playLogo == null) {
        break missingId;
      }

      id = R.id.play_name;
      TextView playName = ViewBindings.findChildViewById(rootView, id);
      if (playName == null) {
        break missingId;
      }

      id = R.id.play_time;
      // A view with this id that is not a TextView raises a ClassCastException at this assignment,
      // rather than the missing-view error.
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new ItemRadioListBinding((LinearLayout) rootView, playLogo, playName, playTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
