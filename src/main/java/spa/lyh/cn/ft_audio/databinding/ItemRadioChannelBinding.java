/*
 * Binds the item_radio_channel layout: bind resolves six descendant views by id, among them a
 * CircularProgressView from the spa.lyh.cn.cpv package, and the private constructor stores them in
 * final fields. Both inflate overloads end in bind, so every way of getting this binding either
 * returns all six views or throws a NullPointerException naming the first absent id. getRoot gives
 * back the LinearLayout that was inflated or passed in.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.cpv.CircularProgressView;
import spa.lyh.cn.ft_audio.R;

public final class ItemRadioChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView channelOwnername;

  @NonNull
  public final RelativeLayout channelPlayBtn;

  @NonNull
  public final ImageView channelPlayIcon;

  @NonNull
  public final TextView channelTitle;

  /**
   * Its class comes from spa.lyh.cn.cpv, and the layout's progress_view must be that class for
   * bind to succeed.
   */
  @NonNull
  public final CircularProgressView progressView;

  /**
   * Private, so a binding exists only through bind, which has already checked that each argument
   * is non-null.
   */
  private ItemRadioChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView channelImage,
      @NonNull TextView channelOwnername, @NonNull RelativeLayout channelPlayBtn,
      @NonNull ImageView channelPlayIcon, @NonNull TextView channelTitle,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelOwnername = channelOwnername;
    this.channelPlayBtn = channelPlayBtn;
    this.channelPlayIcon = channelPlayIcon;
    this.channelTitle = channelTitle;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value handed to bind is this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_radio_channel, parent, false);
    // Attaching is done by hand, so calling with true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which missing id is reported: with both channel_title and
    // progress_view absent, the block is left while id still holds R.id.channel_title.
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

      id = R.id.channel_play_btn;
      // findChildViewById casts to RelativeLayout on assignment, so a view with this id but of
      // another class throws a ClassCastException instead of taking the missing-id path.
      RelativeLayout channelPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (channelPlayBtn == null) {
        break missingId;
      }

      id = R.id.channel_play_icon;
      ImageView channelPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelPlayIcon == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Every lookup passed; the cast needs the root element to be a LinearLayout.
      return new ItemRadioChannelBinding((LinearLayout) rootView, channelImage, channelOwnername,
          channelPlayBtn, channelPlayIcon, channelTitle, progressView);
    }
    // getResourceName gives the id's full resource name for the message, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
