/*
 * Gives typed access to thirteen views of the activity_news_web_activity layout. The inflate
 * overloads build the layout with the inflater and pass the root to bind; bind fetches each view
 * by id in a fixed sequence, throws on the first absent one, and otherwise hands the full set to
 * the private constructor. The root must be a LinearLayout, and every field refers into the one
 * tree that was bound.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityNewsWebActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor from bind's lookups, so each is non-null and fixed for the
   * lifetime of the binding.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView commemtBtn;

  @NonNull
  public final TextView goComment;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View n2;

  @NonNull
  public final View n3;

  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout placeholderNewsBottom;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final ImageView share;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout webPlaceholder;

  @NonNull
  public final ImageView zanBtn;

  private ActivityNewsWebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull ImageView commemtBtn, @NonNull TextView goComment,
      @NonNull ImageView logo, @NonNull View n2, @NonNull View n3, @NonNull View navBar,
      @NonNull RelativeLayout placeholderNewsBottom, @NonNull RecyclerView recy,
      @NonNull ImageView share, @NonNull View statusBar, @NonNull RelativeLayout webPlaceholder,
      @NonNull ImageView zanBtn) {
    this.rootView = rootView;
    this.back = back;
    this.commemtBtn = commemtBtn;
    this.goComment = goComment;
    this.logo = logo;
    this.n2 = n2;
    this.n3 = n3;
    this.navBar = navBar;
    this.placeholderNewsBottom = placeholderNewsBottom;
    this.recy = recy;
    this.share = share;
    this.statusBar = statusBar;
    this.webPlaceholder = webPlaceholder;
    this.zanBtn = zanBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to shape layout params and is told never to attach;
    // attaching, when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsWebActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.back;
      // The generic lookup casts its result to the variable's type here, so a view with this id
      // but a different class raises ClassCastException rather than taking the break.
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commemt_btn;
      ImageView commemtBtn = ViewBindings.findChildViewById(rootView, id);
      if (commemtBtn == null) {
        break missingId;
      }

      id = R.id.go_comment;
      TextView goComment = ViewBindings.findChildViewById(rootView, id);
      if (goComment == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.n2;
      View n2 = ViewBindings.findChildViewById(rootView, id);
      if (n2 == null) {
        break missingId;
      }

      id = R.id.n3;
      View n3 = ViewBindings.findChildViewById(rootView, id);
      if (n3 == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.placeholder_news_bottom;
      RelativeLayout placeholderNewsBottom = ViewBindings.findChildViewById(rootView, id);
      if (placeholderNewsBottom == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.web_placeholder;
      RelativeLayout webPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (webPlaceholder == null) {
        break missingId;
      }

      id = R.id.zan_btn;
      ImageView zanBtn = ViewBindings.findChildViewById(rootView, id);
      if (zanBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root cast fails with
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityNewsWebActivityBinding((LinearLayout) rootView, back, commemtBtn,
          goComment, logo, n2, n3, navBar, placeholderNewsBottom, recy, share, statusBar,
          webPlaceholder, zanBtn);
    }
    // Example: if back and commemt_btn exist but go_comment does not, id holds R.id.go_comment
    // here, and the thrown message names that id even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
