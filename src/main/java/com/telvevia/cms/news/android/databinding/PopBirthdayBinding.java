/*
 * Binds the pop_birthday layout: a LinearLayout root holding a DateTimePicker and two TextViews,
 * exposed as public final fields. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. Fields are set once in the constructor, so a built binding never holds a null child.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;
import com.loper7.date_time_picker.DateTimePicker;

public final class PopBirthdayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DateTimePicker picker;

  public final TextView tvCancel;

  public final TextView tvSave;

  private PopBirthdayBinding(LinearLayout rootView, DateTimePicker picker, TextView tvCancel,
      TextView tvSave) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopBirthdayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopBirthdayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopBirthdayBinding bind(View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.picker;
      // findChildViewById searches the root's children and their subtrees. For example, if picker
      // and tv_cancel are found but tv_save is not, id still holds R.id.tv_save when the block is
      // left.
      DateTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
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

      return new PopBirthdayBinding((LinearLayout) rootView, picker, tvCancel, tvSave);
    }
    // getResourceName gives the package-qualified name of the id, so the message points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
