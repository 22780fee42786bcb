/*
 * Holds typed references to the three views of the R.layout.pop_usericon pop-up: a cancel
 * container and two text options. The inflate overloads create the layout and pass its root to
 * bind. bind looks up each child by id and builds the binding only once all three are present;
 * otherwise the first absent id is reported by resource name in a NullPointerException. getRoot
 * returns the LinearLayout that contains them.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * Pop-up to choose photo or take photo.
 */
public final class PopUsericonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCannel;

  @NonNull
  public final TextView tvPhotochange;

  @NonNull
  public final TextView tvPhototake;

  private PopUsericonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCannel,
      @NonNull TextView tvPhotochange, @NonNull TextView tvPhototake) {
    this.rootView = rootView;
    this.llCannel = llCannel;
    this.tvPhotochange = tvPhotochange;
    this.tvPhototake = tvPhototake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUsericonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUsericonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params; the explicit
    // addView below attaches the view instead, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_usericon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUsericonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that failed. For
    // example, a layout with tv_photochange but no tv_phototake reports tv_phototake.
    missingId: {
      id = R.id.ll_cannel;
      LinearLayout llCannel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCannel == null) {
        break missingId;
      }

      id = R.id.tv_photochange;
      TextView tvPhotochange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotochange == null) {
        break missingId;
      }

      id = R.id.tv_phototake;
      TextView tvPhototake = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhototake == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a layout with a
      // missing child reports that id before any wrong root type could surface as
      // ClassCastException.
      return new PopUsericonBinding((LinearLayout) rootView, llCannel, tvPhotochange, tvPhototake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
