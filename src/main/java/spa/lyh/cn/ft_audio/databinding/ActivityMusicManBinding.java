/*
 * Holds typed references to the nine required views of the activity_music_man layout under a
 * RelativeLayout root. inflate builds the layout and passes the root to bind. bind searches for
 * each id in turn and throws at the first one missing, so a binding exists only when all nine
 * views were found.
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

public final class ActivityMusicManBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alphaArea;

  @NonNull
  public final TextView channelAuthor;

  @NonNull
  public final TextView channelDes;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBbb;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final View statusBar;

  /**
   * Private; reached only from bind once all nine references are known to be non-null.
   */
  private ActivityMusicManBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alphaArea, @NonNull TextView channelAuthor,
      @NonNull TextView channelDes, @NonNull TextView channelName,
      @NonNull ImageView imgBackground, @NonNull ImageView imgBbb, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout rlBack, @NonNull View statusBar) {
    this.rootView = rootView;
    this.alphaArea = alphaArea;
    this.channelAuthor = channelAuthor;
    this.channelDes = channelDes;
    this.channelName = channelName;
    this.imgBackground = imgBackground;
    this.imgBbb = imgBbb;
    this.imgLogo = imgLogo;
    this.rlBack = rlBack;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it happens in the next step only when
    // requested.
    View root = inflater.inflate(R.layout.activity_music_man, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicManBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // E.g. with rl_back missing, the seven views before it are found and id stays at R.id.rl_back.
    // statusBar is never searched for.
    missingId: {
      id = R.id.alpha_area;
      RelativeLayout alphaArea = ViewBindings.findChildViewById(rootView, id);
      if (alphaArea == null) {
        break missingId;
      }

      id = R.id.channel_author;
      TextView channelAuthor = ViewBindings.findChildViewById(rootView, id);
      if (channelAuthor == null) {
        break missingId;
      }

      id = R.id.channel_des;
      TextView channelDes = ViewBindings.findChildViewById(rootView, id);
      if (channelDes == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_bbb;
      ImageView imgBbb = ViewBindings.findChildViewById(rootView, id);
      if (imgBbb == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityMusicManBinding((RelativeLayout) rootView, alphaArea, channelAuthor,
          channelDes, channelName, imgBackground, imgBbb, imgLogo, rlBack, statusBar);
    }
    // getResourceName gives the "package:type/entry" form of the leftover id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding here with its name, rather than later as an anonymous null
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
