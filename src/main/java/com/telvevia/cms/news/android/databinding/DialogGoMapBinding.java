/*
 * Provides typed handles to the dialog_go_map layout: a LinearLayout root with a cancel text, a
 * RecyclerView list and a take_photo text. The inflate overloads create the tree and hand the root
 * to bind. bind checks the three children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class DialogGoMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView itemRecy;

  @NonNull
  public final TextView takePhoto;

  private DialogGoMapBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView itemRecy, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.itemRecy = itemRecy;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_go_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.item_recy;
      // The lookup is generic, so the RecyclerView type is applied by this assignment. A view of
      // another type under item_recy would fail with a ClassCastException rather than the
      // missing-id error.
      RecyclerView itemRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemRecy == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed, so no field of the new binding
      // is null.
      return new DialogGoMapBinding((LinearLayout) rootView, cancel, itemRecy, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
