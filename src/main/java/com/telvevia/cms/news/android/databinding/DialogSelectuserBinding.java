/*
 * Binds the dialog_selectuser layout under a RelativeLayout root. The layout holds two numbered
 * sets of views, each a CheckBox, an ImageView, a RelativeLayout and a username TextView, plus
 * cancel and confirm texts. The inflate overloads build the tree and pass the root to bind, which
 * resolves all ten children in a fixed order and only then calls the private constructor. A single
 * missing view stops the sequence and raises a NullPointerException naming that view's id, so bind
 * never returns a partly filled binding.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class DialogSelectuserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields ending in 1 and 2 belong to separate sets. The lookups below match each field to the id
   * with the same suffix, for example cb2 to R.id.cb2.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final ImageView ivUserhead1;

  @NonNull
  public final ImageView ivUserhead2;

  @NonNull
  public final RelativeLayout rlUser1;

  @NonNull
  public final RelativeLayout rlUser2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUsername1;

  @NonNull
  public final TextView tvUsername2;

  /**
   * Parameters arrive in the order bind passes them, grouped by view kind rather than by set.
   * Swapping two arguments of the same type would still compile and would silently cross-wire the
   * two sets.
   */
  private DialogSelectuserBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull ImageView ivUserhead1, @NonNull ImageView ivUserhead2,
      @NonNull RelativeLayout rlUser1, @NonNull RelativeLayout rlUser2, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvUsername1, @NonNull TextView tvUsername2) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.ivUserhead1 = ivUserhead1;
    this.ivUserhead2 = ivUserhead2;
    this.rlUser1 = rlUser1;
    this.rlUser2 = rlUser2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUsername1 = tvUsername1;
    this.tvUsername2 = tvUsername2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selectuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectuserBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one exit. If, say, iv_userhead1 and tv_cancel are both missing, the
    // exception names only iv_userhead1, because that third lookup breaks out before tv_cancel's
    // id is assigned.
    missingId: {
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.iv_userhead1;
      ImageView ivUserhead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead1 == null) {
        break missingId;
      }

      id = R.id.iv_userhead2;
      ImageView ivUserhead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead2 == null) {
        break missingId;
      }

      id = R.id.rl_user1;
      RelativeLayout rlUser1 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser1 == null) {
        break missingId;
      }

      id = R.id.rl_user2;
      RelativeLayout rlUser2 = ViewBindings.findChildViewById(rootView, id);
      if (rlUser2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_username1;
      TextView tvUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername1 == null) {
        break missingId;
      }

      id = R.id.tv_username2;
      TextView tvUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername2 == null) {
        break missingId;
      }

      // Reaching this call means all ten lookups returned non-null views.
      return new DialogSelectuserBinding((RelativeLayout) rootView, cb1, cb2, ivUserhead1,
          ivUserhead2, rlUser1, rlUser2, tvCancel, tvConfirm, tvUsername1, tvUsername2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
