/*
 * Inflates or wraps the notification_small_layout layout and holds its RelativeLayout root with
 * six required children: an image view, a play image view, a right area, a close area, and tip and
 * title text views. It follows the same path as the big notification binding but has no previous
 * or next views. bind checks each id in order and throws on the first absent one, naming it;
 * otherwise the private constructor stores all six.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_audio.R;

public final class NotificationSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes from bind with all six children already confirmed non-null.
   */
  private NotificationSmallLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView playView,
      @NonNull RelativeLayout rightArea, @NonNull RelativeLayout rlClose,
      @NonNull TextView tipView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playView = playView;
    this.rightArea = rightArea;
    this.rlClose = rlClose;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so a null parent is
    // usable only with attachToParent false.
    View root = inflater.inflate(R.layout.notification_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups go image_view, play_view, right_area, rl_close, tip_view, title_view; if
      // right_area is absent, the first two succeed and id holds R.id.right_area at the break.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.play_view;
      // findChildViewById returns null when no view under the root has this id, which ends the
      // search at the break.
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.right_area;
      RelativeLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new NotificationSmallLayoutBinding((RelativeLayout) rootView, imageView, playView,
          rightArea, rlClose, tipView, titleView);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
