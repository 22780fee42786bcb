/*
 * Binds the account-info layout to 22 final view fields. inflate builds the tree from
 * R.layout.activity_account_info and passes its root to bind. bind fetches each id in alphabetical
 * order and gives up at the first one it cannot find, throwing a NullPointerException with that
 * id's resource name. Views are held as LinearLayout, TextView, ImageView, a single RelativeLayout
 * and plain View, matching the classes each lookup is assigned to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityAccountInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the given view to it, but only after every lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * blockBar and navBar are plain Views; the other fields have widget types, which bind enforces
   * when it assigns each lookup.
   */
  @NonNull
  public final View blockBar;

  @NonNull
  public final TextView changePwd;

  @NonNull
  public final ImageView ivUsericon;

  @NonNull
  public final ImageView ivUsericonArrow;

  @NonNull
  public final LinearLayout llBindemail;

  @NonNull
  public final LinearLayout llBindphone;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llSetPassword;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout rlUsericon;

  @NonNull
  public final TextView tvBindemail;

  @NonNull
  public final TextView tvBindphone;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final TextView tvWeixin;

  /**
   * Only bind calls this, passing the 22 views it found, so no field is ever null.
   */
  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull View blockBar,
      @NonNull TextView changePwd, @NonNull ImageView ivUsericon,
      @NonNull ImageView ivUsericonArrow, @NonNull LinearLayout llBindemail,
      @NonNull LinearLayout llBindphone, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llSetPassword,
      @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin, @NonNull View navBar,
      @NonNull RelativeLayout rlUsericon, @NonNull TextView tvBindemail,
      @NonNull TextView tvBindphone, @NonNull TextView tvBirthday, @NonNull TextView tvGender,
      @NonNull TextView tvNickname, @NonNull TextView tvWeibo, @NonNull TextView tvWeixin) {
    this.rootView = rootView;
    this.blockBar = blockBar;
    this.changePwd = changePwd;
    this.ivUsericon = ivUsericon;
    this.ivUsericonArrow = ivUsericonArrow;
    this.llBindemail = llBindemail;
    this.llBindphone = llBindphone;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llLogout = llLogout;
    this.llNickname = llNickname;
    this.llSetPassword = llSetPassword;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.navBar = navBar;
    this.rlUsericon = rlUsericon;
    this.tvBindemail = tvBindemail;
    this.tvBindphone = tvBindphone;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvWeibo = tvWeibo;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root take its layout params from that
    // parent; addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.block_bar;
      View blockBar = ViewBindings.findChildViewById(rootView, id);
      if (blockBar == null) {
        break missingId;
      }

      id = R.id.change_pwd;
      // The lookup result is cast to TextView on assignment, so a view of another class under
      // change_pwd throws ClassCastException rather than failing the null check.
      TextView changePwd = ViewBindings.findChildViewById(rootView, id);
      if (changePwd == null) {
        break missingId;
      }

      id = R.id.iv_usericon;
      ImageView ivUsericon = ViewBindings.findChildViewById(rootView, id);
      if (ivUsericon == null) {
        break missingId;
      }

      id = R.id.iv_usericon_arrow;
      ImageView ivUsericonArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUsericonArrow == null) {
        break missingId;
      }

      id = R.id.ll_bindemail;
      LinearLayout llBindemail = ViewBindings.findChildViewById(rootView, id);
      if (llBindemail == null) {
        break missingId;
      }

      id = R.id.ll_bindphone;
      LinearLayout llBindphone = ViewBindings.findChildViewById(rootView, id);
      if (llBindphone == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      // Example: if ll_logout were absent, the eight lookups before it would pass, id would hold
      // R.id.ll_logout, and the thrown message would name that id.
      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_set_password;
      LinearLayout llSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (llSetPassword == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_usericon;
      // rlUsericon is the only RelativeLayout among the bound views, so the view with id
      // rl_usericon must have that class.
      RelativeLayout rlUsericon = ViewBindings.findChildViewById(rootView, id);
      if (rlUsericon == null) {
        break missingId;
      }

      id = R.id.tv_bindemail;
      TextView tvBindemail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindemail == null) {
        break missingId;
      }

      id = R.id.tv_bindphone;
      TextView tvBindphone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindphone == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibo == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many share a type, so a swap
      // would compile yet bind the wrong views.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, blockBar, changePwd,
          ivUsericon, ivUsericonArrow, llBindemail, llBindphone, llBirthday, llGender, llLogout,
          llNickname, llSetPassword, llWeibo, llWeixin, navBar, rlUsericon, tvBindemail, tvBindphone,
          tvBirthday, tvGender, tvNickname, tvWeibo, tvWeixin);
    }
    // The full resource name, in "package:type/entry" form, goes into the exception text for the
    // first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, not a resource exception, when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
