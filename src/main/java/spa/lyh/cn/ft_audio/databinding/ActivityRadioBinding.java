/*
 * Binds the activity_radio layout: bind looks up nine descendant views by id, including the
 * module's BottomMusicView and a material AppBarLayout, and hands them to the private constructor,
 * so a finished binding holds every one of them. Both inflate overloads inflate the layout,
 * optionally attach it to a parent, then delegate to bind, which throws a NullPointerException
 * naming the first id it cannot find.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import spa.lyh.cn.ft_audio.R;
import spa.lyh.cn.ft_audio.view.BottomMusicView;

public final class ActivityRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the module's BottomMusicView, so bind succeeds only if the view with id audio_bar is
   * that class or a subclass.
   */
  @NonNull
  public final BottomMusicView audioBar;

  @NonNull
  public final RelativeLayout headArea;

  @NonNull
  public final RelativeLayout headCover;

  @NonNull
  public final RelativeLayout hot;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final View navBar;

  @NonNull
  public final RecyclerView recyLive;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityRadioBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomMusicView audioBar, @NonNull RelativeLayout headArea,
      @NonNull RelativeLayout headCover, @NonNull RelativeLayout hot,
      @NonNull CoordinatorLayout mainContent, @NonNull View navBar,
      @NonNull RecyclerView recyLive, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.audioBar = audioBar;
    this.headArea = headArea;
    this.headCover = headCover;
    this.hot = hot;
    this.mainContent = mainContent;
    this.navBar = navBar;
    this.recyLive = recyLive;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below, so root stays the layout's top view and never
    // becomes the parent.
    View root = inflater.inflate(R.layout.activity_radio, parent, false);
    // A true flag with a null parent fails here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so when several ids are absent only the first is reported; for
    // example, appbar is named ahead of audio_bar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.audio_bar;
      // The generic lookup casts on assignment, so a view with this id but of another class raises
      // a ClassCastException here.
      BottomMusicView audioBar = ViewBindings.findChildViewById(rootView, id);
      if (audioBar == null) {
        break missingId;
      }

      id = R.id.headArea;
      RelativeLayout headArea = ViewBindings.findChildViewById(rootView, id);
      if (headArea == null) {
        break missingId;
      }

      id = R.id.head_cover;
      RelativeLayout headCover = ViewBindings.findChildViewById(rootView, id);
      if (headCover == null) {
        break missingId;
      }

      id = R.id.hot;
      RelativeLayout hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recy_live;
      RecyclerView recyLive = ViewBindings.findChildViewById(rootView, id);
      if (recyLive == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityRadioBinding((LinearLayout) rootView, appbar, audioBar, headArea, headCover,
          hot, mainContent, navBar, recyLive, recyclerview);
    }
    // Builds the message from the resource's full name; an invalid id makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
