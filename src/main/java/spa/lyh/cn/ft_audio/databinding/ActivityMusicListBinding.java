/*
 * Holds typed references to the twenty required views of the activity_music_list layout under a
 * RelativeLayout root. These include an AppBarLayout, a CoordinatorLayout, a RecyclerView and the
 * module's BottomMusicView. inflate creates the view tree and defers to bind. bind either resolves
 * every id or throws naming the first one it could not find, so when several views are missing the
 * lookup order decides which id is reported.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.view.BottomMusicView;

public final class ActivityMusicListBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alphaArea;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The module's own BottomMusicView. bind assigns the view under R.id.audio_bar to this type, so
   * the layout must place that class there.
   */
  @NonNull
  public final BottomMusicView audioBar;

  @NonNull
  public final TextView channelAuthor;

  @NonNull
  public final TextView channelDes;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final RelativeLayout headArea;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBbb;

  @NonNull
  public final ImageView imgLogo;

  /**
   * CoordinatorLayout from androidx, found under R.id.main_content.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final View navBar;

  /**
   * RecyclerView found under R.id.recyclerview; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout selectBar;

  @NonNull
  public final RelativeLayout shareArea;

  @NonNull
  public final View statusBar;

  /**
   * A separate view under status_bar_height, distinct from statusBar; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final TextView titleHead;

  /**
   * Only stores references and performs no lookup or check; it relies on bind to pass twenty
   * non-null views.
   */
  private ActivityMusicListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alphaArea, @NonNull AppBarLayout appbar,
      @NonNull BottomMusicView audioBar, @NonNull TextView channelAuthor,
      @NonNull TextView channelDes, @NonNull TextView channelName,
      @NonNull RelativeLayout headArea, @NonNull ImageView imgBackground,
      @NonNull ImageView imgBbb, @NonNull ImageView imgLogo, @NonNull CoordinatorLayout mainContent,
      @NonNull ImageView menuLogo, @NonNull View navBar, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout selectBar,
      @NonNull RelativeLayout shareArea, @NonNull View statusBar, @NonNull View statusBarHeight,
      @NonNull TextView titleHead) {
    this.rootView = rootView;
    this.alphaArea = alphaArea;
    this.appbar = appbar;
    this.audioBar = audioBar;
    this.channelAuthor = channelAuthor;
    this.channelDes = channelDes;
    this.channelName = channelName;
    this.headArea = headArea;
    this.imgBackground = imgBackground;
    this.imgBbb = imgBbb;
    this.imgLogo = imgLogo;
    this.mainContent = mainContent;
    this.menuLogo = menuLogo;
    this.navBar = navBar;
    this.recyclerview = recyclerview;
    this.rlBack = rlBack;
    this.selectBar = selectBar;
    this.shareArea = shareArea;
    this.statusBar = statusBar;
    this.statusBarHeight = statusBarHeight;
    this.titleHead = titleHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflated with no parent and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets layout params resolve without adding the view yet.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    // A true flag with a null parent fails inside parent.addView, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // E.g. if head_area is missing while the six views before it exist, id is left at
    // R.id.headArea and the exception names it. The thirteen views after it are not searched.
    missingId: {
      id = R.id.alpha_area;
      RelativeLayout alphaArea = ViewBindings.findChildViewById(rootView, id);
      if (alphaArea == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.audio_bar;
      BottomMusicView audioBar = ViewBindings.findChildViewById(rootView, id);
      if (audioBar == null) {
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

      // Camel-case id, unlike its snake_case neighbours; the layout must use this exact name.
      id = R.id.headArea;
      RelativeLayout headArea = ViewBindings.findChildViewById(rootView, id);
      if (headArea == null) {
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

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.menu_logo;
      ImageView menuLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.select_bar;
      RelativeLayout selectBar = ViewBindings.findChildViewById(rootView, id);
      if (selectBar == null) {
        break missingId;
      }

      id = R.id.share_area;
      RelativeLayout shareArea = ViewBindings.findChildViewById(rootView, id);
      if (shareArea == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.title_head;
      TextView titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new ActivityMusicListBinding((RelativeLayout) rootView, alphaArea, appbar, audioBar,
          channelAuthor, channelDes, channelName, headArea, imgBackground, imgBbb, imgLogo,
          mainContent, menuLogo, navBar, recyclerview, rlBack, selectBar, shareArea, statusBar,
          statusBarHeight, titleHead);
    }
    // Resolves the leftover id to its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of handing back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
