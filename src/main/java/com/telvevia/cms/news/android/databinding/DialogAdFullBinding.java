/*
 * Exposes the views of dialog_ad_full: a LinearLayout root with a close area, an image and a top
 * line. bind looks up the three children in declaration order and constructs the binding only
 * after all three succeed. inflate builds the tree from the layout and then defers to bind.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class DialogAdFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout the ad_close id resolves to a LinearLayout, while DialogAdCenterBinding types
   * the same id as an ImageView, so the two adClose fields are not interchangeable.
   */
  @NonNull
  public final LinearLayout adClose;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final View topLine;

  private DialogAdFullBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adClose,
      @NonNull ImageView adImg, @NonNull View topLine) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adImg = adImg;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_close;
      LinearLayout adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.top_line;
      // topLine is looked up as a plain View, so any view type placed under top_line satisfies
      // this lookup.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DialogAdFullBinding((LinearLayout) rootView, adClose, adImg, topLine);
    }
    // This line is reached only from a break, so id holds the first id whose lookup returned null.
    // For example, it holds ad_img if the close area was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
