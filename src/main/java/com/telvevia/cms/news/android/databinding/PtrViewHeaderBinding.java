/*
 * Exposes the loading ImageView and prompt TextView of the pull-to-refresh header in
 * R.layout.ptr_view_header. Inflation and binding follow one path: inflate creates the view tree,
 * optionally adds it to parent, and passes it to bind. bind requires both children and reports the
 * first missing one by resource name. getRoot returns the LinearLayout that holds them.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * Pull-to-refresh header with a loading image and a prompt text.
 */
public final class PtrViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refreshLoading;

  @NonNull
  public final TextView refreshText;

  private PtrViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView refreshLoading,
      @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.refreshLoading = refreshLoading;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; when attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.ptr_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If refresh_loading is missing, the message names it and
    // refresh_text is never searched.
    missingId: {
      id = R.id.refresh_loading;
      ImageView refreshLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both children were found.
      return new PtrViewHeaderBinding((LinearLayout) rootView, refreshLoading, refreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
