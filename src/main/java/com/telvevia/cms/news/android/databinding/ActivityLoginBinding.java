package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * Binds the views of the activity_login layout to typed final fields under a LinearLayout root.
 * The inflate overloads create the view tree and delegate to bind. bind resolves nineteen child
 * ids one after another and builds the binding through the private constructor only when every id
 * is found. Otherwise it throws a NullPointerException with the resource name of the first id that
 * failed, so every public field of a returned binding is non-null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind, so the layout's top-level view must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView cName;

  /**
   * Requires the cb_ok view to be a CheckBox; a view of another type with that id makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CheckBox cbOk;

  @NonNull
  public final LinearLayout codeArea;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final TextView lastWeibo;

  @NonNull
  public final TextView lastWeixin;

  @NonNull
  public final LinearLayout llPhonebelong;

  /**
   * Declared as View, so this field imposes no type on the nav_bar view.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout rlCb;

  @NonNull
  public final RelativeLayout rlWeibo;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvPhonebelong;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Only bind calls this, after each of the nineteen lookups has returned non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView btnSubmit, @NonNull TextView cName, @NonNull CheckBox cbOk,
      @NonNull LinearLayout codeArea, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull TextView headTitle, @NonNull TextView lastWeibo, @NonNull TextView lastWeixin,
      @NonNull LinearLayout llPhonebelong, @NonNull View navBar, @NonNull RelativeLayout rlCb,
      @NonNull RelativeLayout rlWeibo, @NonNull RelativeLayout rlWeixin, @NonNull TextView tvForget,
      @NonNull TextView tvLoginTips, @NonNull TextView tvPhonebelong, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnSubmit = btnSubmit;
    this.cName = cName;
    this.cbOk = cbOk;
    this.codeArea = codeArea;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.headTitle = headTitle;
    this.lastWeibo = lastWeibo;
    this.lastWeixin = lastWeixin;
    this.llPhonebelong = llPhonebelong;
    this.navBar = navBar;
    this.rlCb = rlCb;
    this.rlWeibo = rlWeibo;
    this.rlWeixin = rlWeixin;
    this.tvForget = tvForget;
    this.tvLoginTips = tvLoginTips;
    this.tvPhonebelong = tvPhonebelong;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; addView does that only when asked. That call
    // needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order listed, and the first null ends the block with id still set to that
    // lookup's id. For example, if both cb_ok and tv_switch are missing, the exception names
    // cb_ok, because it is the fourth lookup and tv_switch is the nineteenth. The same view
    // missing in every case gives the same message, so the order only matters when several are
    // absent.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cName;
      TextView cName = ViewBindings.findChildViewById(rootView, id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.cb_ok;
      CheckBox cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      id = R.id.code_area;
      LinearLayout codeArea = ViewBindings.findChildViewById(rootView, id);
      if (codeArea == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.last_weibo;
      TextView lastWeibo = ViewBindings.findChildViewById(rootView, id);
      if (lastWeibo == null) {
        break missingId;
      }

      id = R.id.last_weixin;
      TextView lastWeixin = ViewBindings.findChildViewById(rootView, id);
      if (lastWeixin == null) {
        break missingId;
      }

      id = R.id.ll_phonebelong;
      LinearLayout llPhonebelong = ViewBindings.findChildViewById(rootView, id);
      if (llPhonebelong == null) {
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

      id = R.id.rl_weibo;
      RelativeLayout rlWeibo = ViewBindings.findChildViewById(rootView, id);
      if (rlWeibo == null) {
        break missingId;
      }

      id = R.id.rl_weixin;
      RelativeLayout rlWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rlWeixin == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_loginTips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_phonebelong;
      TextView tvPhonebelong = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonebelong == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root cast is checked after all children resolve; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, bottom, btnSubmit, cName, cbOk,
          codeArea, etPassword, etUsername, headTitle, lastWeibo, lastWeixin, llPhonebelong, navBar,
          rlCb, rlWeibo, rlWeixin, tvForget, tvLoginTips, tvPhonebelong, tvSwitch);
    }
    // The int id is converted to its "package:id/entry" resource name so the exception text says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
