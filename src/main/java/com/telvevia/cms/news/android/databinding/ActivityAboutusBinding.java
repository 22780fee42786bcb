/*
 * Binds the about-us layout to 17 final view fields. inflate builds the view tree from
 * R.layout.activity_aboutus and hands its root to bind. bind looks the ids up one by one in
 * alphabetical order and stops at the first one it cannot find, throwing a NullPointerException
 * that names it. Each field is set once, through the private constructor, and never changed
 * afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityAboutusBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View, like navBar, statusBar and updateLine, so only View methods can be used on it
   * without a cast.
   */
  @NonNull
  public final View blockBar;

  @NonNull
  public final LinearLayout llCancelUser;

  @NonNull
  public final LinearLayout llCancelagreement;

  @NonNull
  public final LinearLayout llClearcash;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPrivacyagreement;

  @NonNull
  public final LinearLayout llRegagreement;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUpdata;

  @NonNull
  public final LinearLayout llUseragreement;

  @NonNull
  public final View navBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvClearcash;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvVersionname;

  @NonNull
  public final View updateLine;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityAboutusBinding(@NonNull RelativeLayout rootView, @NonNull View blockBar,
      @NonNull LinearLayout llCancelUser, @NonNull LinearLayout llCancelagreement,
      @NonNull LinearLayout llClearcash, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llPrivacyagreement, @NonNull LinearLayout llRegagreement,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llUpdata,
      @NonNull LinearLayout llUseragreement, @NonNull View navBar, @NonNull View statusBar,
      @NonNull TextView tvClearcash, @NonNull TextView tvNew, @NonNull TextView tvNewVersion,
      @NonNull TextView tvVersionname, @NonNull View updateLine) {
    this.rootView = rootView;
    this.blockBar = blockBar;
    this.llCancelUser = llCancelUser;
    this.llCancelagreement = llCancelagreement;
    this.llClearcash = llClearcash;
    this.llFeedback = llFeedback;
    this.llPrivacyagreement = llPrivacyagreement;
    this.llRegagreement = llRegagreement;
    this.llTop = llTop;
    this.llUpdata = llUpdata;
    this.llUseragreement = llUseragreement;
    this.navBar = navBar;
    this.statusBar = statusBar;
    this.tvClearcash = tvClearcash;
    this.tvNew = tvNew;
    this.tvNewVersion = tvNewVersion;
    this.tvVersionname = tvVersionname;
    this.updateLine = updateLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets that parent's layout params
    // while adding happens below only when asked.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code below; reaching the
    // return means all 17 views were found.
    missingId: {
      id = R.id.block_bar;
      View blockBar = ViewBindings.findChildViewById(rootView, id);
      if (blockBar == null) {
        break missingId;
      }

      id = R.id.ll_cancel_user;
      // The generic lookup result is cast to LinearLayout on assignment, so a view of another
      // class with this id throws ClassCastException instead of reaching the null check.
      LinearLayout llCancelUser = ViewBindings.findChildViewById(rootView, id);
      if (llCancelUser == null) {
        break missingId;
      }

      id = R.id.ll_cancelagreement;
      LinearLayout llCancelagreement = ViewBindings.findChildViewById(rootView, id);
      if (llCancelagreement == null) {
        break missingId;
      }

      id = R.id.ll_clearcash;
      LinearLayout llClearcash = ViewBindings.findChildViewById(rootView, id);
      if (llClearcash == null) {
        break missingId;
      }

      // Example: if ll_feedback were absent, the four lookups above would pass, id would hold
      // R.id.ll_feedback, and the message would end with its resource name, such as
      // "...:id/ll_feedback".
      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_privacyagreement;
      LinearLayout llPrivacyagreement = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyagreement == null) {
        break missingId;
      }

      id = R.id.ll_regagreement;
      LinearLayout llRegagreement = ViewBindings.findChildViewById(rootView, id);
      if (llRegagreement == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_updata;
      LinearLayout llUpdata = ViewBindings.findChildViewById(rootView, id);
      if (llUpdata == null) {
        break missingId;
      }

      id = R.id.ll_useragreement;
      LinearLayout llUseragreement = ViewBindings.findChildViewById(rootView, id);
      if (llUseragreement == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_clearcash;
      TextView tvClearcash = ViewBindings.findChildViewById(rootView, id);
      if (tvClearcash == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_versionname;
      TextView tvVersionname = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionname == null) {
        break missingId;
      }

      id = R.id.update_line;
      View updateLine = ViewBindings.findChildViewById(rootView, id);
      if (updateLine == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many of them share a type, so
      // swapping two would compile yet bind the wrong views.
      return new ActivityAboutusBinding((RelativeLayout) rootView, blockBar, llCancelUser,
          llCancelagreement, llClearcash, llFeedback, llPrivacyagreement, llRegagreement, llTop,
          llUpdata, llUseragreement, navBar, statusBar, tvClearcash, tvNew, tvNewVersion,
          tvVersionname, updateLine);
    }
    // getResourceName gives the full "package:type/entry" name of the id that failed, and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
