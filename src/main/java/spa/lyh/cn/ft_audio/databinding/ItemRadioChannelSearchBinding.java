/*
 * Binds the item_radio_channel_search layout, holding its LinearLayout root with an ImageView and
 * two TextViews found by id. Inflating through either inflate overload and binding an existing
 * view both end in bind. bind looks up channel_image, channel_ownername and channel_title in that
 * order and throws a NullPointerException naming the first one missing.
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

public final class ItemRadioChannelSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView channelOwnername;

  @NonNull
  public final TextView channelTitle;

  private ItemRadioChannelSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView channelImage, @NonNull TextView channelOwnername,
      @NonNull TextView channelTitle) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelOwnername = channelOwnername;
    this.channelTitle = channelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioChannelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's top view; the parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_radio_channel_search, parent, false);
    // Attaching with a null parent fails on addView, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioChannelSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // These ids have the same names as those in item_radio_channel, but each lookup searches only
    // this rootView's descendants.
    missingId: {
      id = R.id.channel_image;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_ownername;
      TextView channelOwnername = ViewBindings.findChildViewById(rootView, id);
      if (channelOwnername == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root element is a LinearLayout.
      return new ItemRadioChannelSearchBinding((LinearLayout) rootView, channelImage,
          channelOwnername, channelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
