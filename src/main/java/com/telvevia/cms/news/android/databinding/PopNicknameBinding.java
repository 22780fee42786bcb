/*
 * Binds the pop_nickname layout: a RelativeLayout root plus an EditText, an ImageView, a plain
 * View and three TextViews. bind checks the six looked-up children in a fixed order. Example: with
 * every id present except tv_wordnum, five lookups succeed, and the sixth breaks out with id set
 * to tv_wordnum. The constructor assigns every field once, and the root doubles as background.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class PopNicknameBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout background;

  public final EditText etName;

  public final ImageView ivClose;

  public final View navBar;

  public final TextView tvCancel;

  public final TextView tvSave;

  public final TextView tvWordnum;

  private PopNicknameBinding(RelativeLayout rootView, RelativeLayout background, EditText etName,
      ImageView ivClose, View navBar, TextView tvCancel, TextView tvSave, TextView tvWordnum) {
    this.rootView = rootView;
    this.background = background;
    this.etName = etName;
    this.ivClose = ivClose;
    this.navBar = navBar;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvWordnum = tvWordnum;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PopNicknameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopNicknameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopNicknameBinding bind(View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    missingId: {
      // No lookup: background is the root cast to RelativeLayout, so it is always present. It is
      // the same object that getRoot() returns.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.et_name;
      // Lookups run in the order of the fields. When several children are missing, only the first
      // in this order appears in the exception.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Declared as View, so the nav_bar id may belong to any view type.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wordnum;
      TextView tvWordnum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordnum == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. It is the same instance already stored
      // in background.
      return new PopNicknameBinding((RelativeLayout) rootView, background, etName, ivClose, navBar,
          tvCancel, tvSave, tvWordnum);
    }
    // Runs only after a break. At that point id names the child that was not found, not the last
    // one checked successfully.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
