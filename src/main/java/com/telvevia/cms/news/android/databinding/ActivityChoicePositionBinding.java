/*
 * Binds the activity_choice_position layout, whose root is a RelativeLayout, to five child views,
 * among them a RecyclerView and an IndexBar from the app's own view package. inflate builds the
 * tree and hands the root to bind. bind looks the ids up one at a time and builds the object only
 * when all five are found. The first missing id raises a NullPointerException carrying its
 * resource name.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.view.indexBar.IndexBar;

public final class ActivityChoicePositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as IndexBar, so the view found under the indexBar id must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final View navBar;

  @NonNull
  public final RecyclerView recyChoice;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvSideBarHint;

  private ActivityChoicePositionBinding(@NonNull RelativeLayout rootView,
      @NonNull IndexBar indexBar, @NonNull View navBar, @NonNull RecyclerView recyChoice,
      @NonNull LinearLayout titleBar, @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.navBar = navBar;
    this.recyChoice = recyChoice;
    this.titleBar = titleBar;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoicePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoicePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning parent; attaching, when asked for,
    // happens on the next line so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_choice_position, parent, false);
    // A true flag with a null parent would call addView on null, so this case requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoicePositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are passed exactly as the layout declares them, mixed naming styles included; on
      // the first null, the block is left with id still set to the id just tried.
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recy_choice;
      RecyclerView recyChoice = ViewBindings.findChildViewById(rootView, id);
      if (recyChoice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // The cast fixes the layout root to a RelativeLayout, matching the type getRoot promises.
      return new ActivityChoicePositionBinding((RelativeLayout) rootView, indexBar, navBar,
          recyChoice, titleBar, tvSideBarHint);
    }
    // Converts the failed id into its "package:type/entry" name, so the exception message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
