/*
 * Gives typed access to the five views of the activity_near layout. The inflate overloads build
 * the layout and delegate to bind, which fetches each view by id in order and constructs the
 * binding only if all five exist, otherwise throwing with the name of the first absent id.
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

public final class ActivityNearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRecy;

  /**
   * Held as a plain View, so bind accepts any view class under nav_bar, while the other fields
   * need a view of their declared type.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final LinearLayout normalPage;

  @NonNull
  public final TextView setting;

  @NonNull
  public final RelativeLayout settingPage;

  private ActivityNearBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemRecy,
      @NonNull View navBar, @NonNull LinearLayout normalPage, @NonNull TextView setting,
      @NonNull RelativeLayout settingPage) {
    this.rootView = rootView;
    this.itemRecy = itemRecy;
    this.navBar = navBar;
    this.normalPage = normalPage;
    this.setting = setting;
    this.settingPage = settingPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than to the inflater; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.item_recy;
      RecyclerView itemRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemRecy == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.normal_page;
      LinearLayout normalPage = ViewBindings.findChildViewById(rootView, id);
      if (normalPage == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_page;
      // findChildViewById is generic, so its result is cast to RelativeLayout at this assignment;
      // a view of another class under setting_page throws ClassCastException instead of reaching
      // the break.
      RelativeLayout settingPage = ViewBindings.findChildViewById(rootView, id);
      if (settingPage == null) {
        break missingId;
      }

      return new ActivityNearBinding((LinearLayout) rootView, itemRecy, navBar, normalPage, setting,
          settingPage);
    }
    // Example: with item_recy present but nav_bar absent, the block exits after the second lookup
    // and the message names nav_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
