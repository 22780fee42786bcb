/*
 * Binds the dialog_ad_center layout, a RelativeLayout root with two ImageViews, adClose and adImg.
 * Either inflate overload builds the view tree and routes it through bind. bind resolves both
 * images by id before creating the object, so every field of a returned instance is non-null.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class DialogAdCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView adImg;

  private DialogAdCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adClose,
      @NonNull ImageView adImg) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adImg = adImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, ad_close then ad_img. If both are missing, the exception
      // names ad_close, because the first failure breaks out before the second id is assigned.
      id = R.id.ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding a view of another type
      // throws ClassCastException here even when both children exist.
      return new DialogAdCenterBinding((RelativeLayout) rootView, adClose, adImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
