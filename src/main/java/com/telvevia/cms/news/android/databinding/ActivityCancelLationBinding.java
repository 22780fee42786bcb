/*
 * Wraps one inflated activity_cancel_lation layout and gives callers typed references to 25 of its
 * child views, plus the LinearLayout root. Both inflate overloads pass the inflated root to bind.
 * bind looks up each id under that root in a fixed order and builds an instance only after every
 * lookup has returned a view. The first id it cannot find ends the search and becomes the message
 * of a NullPointerException, so a caller gets either a fully populated object or nothing. All
 * references are final, and the object holds no other state.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityCancelLationBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class; callers reach it only through getRoot, which
   * returns it with no further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadySend;

  @NonNull
  public final CheckBox cbOk;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivUserDefault;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPage1;

  @NonNull
  public final LinearLayout llPage2;

  @NonNull
  public final LinearLayout llPage3;

  @NonNull
  public final LinearLayout llPage4;

  @NonNull
  public final LinearLayout llPageResult;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  /**
   * Declared as a plain View, so the lookup in bind accepts any widget class that carries nav_bar.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout rlCb;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAgaincode;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvGiveup;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvNext1;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvNext3;

  @NonNull
  public final TextView tvNext4;

  private ActivityCancelLationBinding(@NonNull LinearLayout rootView, @NonNull TextView alreadySend,
      @NonNull CheckBox cbOk, @NonNull EditText etCode, @NonNull ImageView ivUserDefault,
      @NonNull LinearLayout llCancellation, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llPage1, @NonNull LinearLayout llPage2, @NonNull LinearLayout llPage3,
      @NonNull LinearLayout llPage4, @NonNull LinearLayout llPageResult,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull View navBar, @NonNull RelativeLayout rlCb, @NonNull TextView tvAccount,
      @NonNull TextView tvAgaincode, @NonNull TextView tvCancellation, @NonNull TextView tvGiveup,
      @NonNull TextView tvLoginTips, @NonNull TextView tvNext1, @NonNull TextView tvNext2,
      @NonNull TextView tvNext3, @NonNull TextView tvNext4) {
    this.rootView = rootView;
    this.alreadySend = alreadySend;
    this.cbOk = cbOk;
    this.etCode = etCode;
    this.ivUserDefault = ivUserDefault;
    this.llCancellation = llCancellation;
    this.llEmail = llEmail;
    this.llPage1 = llPage1;
    this.llPage2 = llPage2;
    this.llPage3 = llPage3;
    this.llPage4 = llPage4;
    this.llPageResult = llPageResult;
    this.llPhone = llPhone;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.navBar = navBar;
    this.rlCb = rlCb;
    this.tvAccount = tvAccount;
    this.tvAgaincode = tvAgaincode;
    this.tvCancellation = tvCancellation;
    this.tvGiveup = tvGiveup;
    this.tvLoginTips = tvLoginTips;
    this.tvNext1 = tvNext1;
    this.tvNext2 = tvNext2;
    this.tvNext3 = tvNext3;
    this.tvNext4 = tvNext4;
  }

  /**
   * Meets the ViewBinding contract with a covariant LinearLayout return type; this is the same
   * view bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the inflated
   * root stays detached for the caller to place.
   */
  @NonNull
  public static ActivityCancelLationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelLationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams that suit it; false stops the
    // inflater from attaching. With true, LayoutInflater would return parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_cancel_lation, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly; the
    // one-argument inflate always passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, for example one built by the inflate methods above;
   * the root must be a LinearLayout or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCancelLationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id being looked up when a break happens can
    // still be read on the error path below.
    int id;
    // Each step sets id and then breaks out of this block if the view is null. Leaving the block
    // therefore means a view was missing, while success exits only through the return at its end.
    missingId: {
      id = R.id.already_send;
      // The declared type of the local decides the cast, so a view of the wrong class under this
      // id throws ClassCastException here instead of breaking.
      TextView alreadySend = ViewBindings.findChildViewById(rootView, id);
      if (alreadySend == null) {
        break missingId;
      }

      id = R.id.cb_ok;
      CheckBox cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      // Lookups run in this order, so if et_code and tv_next4 are both absent, only et_code is
      // reported.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_user_default;
      ImageView ivUserDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDefault == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      LinearLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_page1;
      LinearLayout llPage1 = ViewBindings.findChildViewById(rootView, id);
      if (llPage1 == null) {
        break missingId;
      }

      id = R.id.ll_page2;
      LinearLayout llPage2 = ViewBindings.findChildViewById(rootView, id);
      if (llPage2 == null) {
        break missingId;
      }

      id = R.id.ll_page3;
      LinearLayout llPage3 = ViewBindings.findChildViewById(rootView, id);
      if (llPage3 == null) {
        break missingId;
      }

      id = R.id.ll_page4;
      LinearLayout llPage4 = ViewBindings.findChildViewById(rootView, id);
      if (llPage4 == null) {
        break missingId;
      }

      id = R.id.ll_page_result;
      LinearLayout llPageResult = ViewBindings.findChildViewById(rootView, id);
      if (llPageResult == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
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

      id = R.id.rl_cb;
      RelativeLayout rlCb = ViewBindings.findChildViewById(rootView, id);
      if (rlCb == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_againcode;
      TextView tvAgaincode = ViewBindings.findChildViewById(rootView, id);
      if (tvAgaincode == null) {
        break missingId;
      }

      id = R.id.tv_cancellation;
      TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tv_giveup;
      TextView tvGiveup = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveup == null) {
        break missingId;
      }

      id = R.id.tv_loginTips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_next1;
      TextView tvNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1 == null) {
        break missingId;
      }

      id = R.id.tv_next2;
      TextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tv_next3;
      TextView tvNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext3 == null) {
        break missingId;
      }

      id = R.id.tv_next4;
      TextView tvNext4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext4 == null) {
        break missingId;
      }

      // Reached only after all 25 lookups return views; the cast assumes the layout's root element
      // is a LinearLayout.
      return new ActivityCancelLationBinding((LinearLayout) rootView, alreadySend, cbOk, etCode,
          ivUserDefault, llCancellation, llEmail, llPage1, llPage2, llPage3, llPage4, llPageResult,
          llPhone, llWeibo, llWeixin, navBar, rlCb, tvAccount, tvAgaincode, tvCancellation, tvGiveup,
          tvLoginTips, tvNext1, tvNext2, tvNext3, tvNext4);
    }
    // Reached only by a break. getResourceName expands the stored int into the full
    // "package:type/entry" name, so the message ends in "id/tv_next4" when that is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is raised as a NullPointerException, callers that want to handle a
    // missing view must catch that type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
