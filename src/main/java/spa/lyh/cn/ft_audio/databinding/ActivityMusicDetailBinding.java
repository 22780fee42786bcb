/*
 * Holds typed references to the sixteen required views of the activity_music_detail layout, whose
 * root must be a LinearLayout. inflate builds the layout and passes it to bind. bind looks up
 * every child by id in a fixed order and throws at the first one that is absent, so no binding is
 * ever built with a missing view.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import spa.lyh.cn.ft_audio.R;

public final class ActivityMusicDetailBinding implements ViewBinding {
  /**
   * Root of the layout; kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * AutofitTextView from the me.grantland widget library. bind assigns the view found under
   * R.id.audio_title to this type, so a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final AutofitTextView audioTitle;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final RelativeLayout logoArea;

  @NonNull
  public final View navBar;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playRestart;

  @NonNull
  public final ImageView playShangyiqu;

  @NonNull
  public final ImageView playShare;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final RelativeLayout touchArea;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ActivityMusicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView audioTitle, @NonNull ImageView channelLogo,
      @NonNull TextView channelTitle, @NonNull RelativeLayout logoArea, @NonNull View navBar,
      @NonNull TextView nowTime, @NonNull ImageView play, @NonNull ImageView playNext,
      @NonNull ImageView playRestart, @NonNull ImageView playShangyiqu,
      @NonNull ImageView playShare, @NonNull RelativeLayout rlBack, @NonNull SeekBar seekbar,
      @NonNull View statusBar, @NonNull TextView totalTime, @NonNull RelativeLayout touchArea) {
    this.rootView = rootView;
    this.audioTitle = audioTitle;
    this.channelLogo = channelLogo;
    this.channelTitle = channelTitle;
    this.logoArea = logoArea;
    this.navBar = navBar;
    this.nowTime = nowTime;
    this.play = play;
    this.playNext = playNext;
    this.playRestart = playRestart;
    this.playShangyiqu = playShangyiqu;
    this.playShare = playShare;
    this.rlBack = rlBack;
    this.seekbar = seekbar;
    this.statusBar = statusBar;
    this.totalTime = totalTime;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_music_detail, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // E.g. if channel_title is absent, audio_title and channel_logo are found first and id is left
    // at R.id.channel_title. The thirteen lookups after it never run.
    missingId: {
      id = R.id.audio_title;
      AutofitTextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.logo_area;
      RelativeLayout logoArea = ViewBindings.findChildViewById(rootView, id);
      if (logoArea == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.now_time;
      TextView nowTime = ViewBindings.findChildViewById(rootView, id);
      if (nowTime == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_next;
      ImageView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.play_restart;
      ImageView playRestart = ViewBindings.findChildViewById(rootView, id);
      if (playRestart == null) {
        break missingId;
      }

      id = R.id.play_shangyiqu;
      ImageView playShangyiqu = ViewBindings.findChildViewById(rootView, id);
      if (playShangyiqu == null) {
        break missingId;
      }

      id = R.id.play_share;
      ImageView playShare = ViewBindings.findChildViewById(rootView, id);
      if (playShare == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Camel-case id, unlike the snake_case ids before it; renaming it in the layout must be
      // matched here.
      id = R.id.touchArea;
      RelativeLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ActivityMusicDetailBinding((LinearLayout) rootView, audioTitle, channelLogo,
          channelTitle, logoArea, navBar, nowTime, play, playNext, playRestart, playShangyiqu,
          playShare, rlBack, seekbar, statusBar, totalTime, touchArea);
    }
    // getResourceName yields the full "package:type/entry" name, so the message identifies the
    // exact id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns a mismatch between layout and binding into an immediate failure at bind time rather
    // than a null reference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
