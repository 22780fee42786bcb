/*
 * Wraps the root of the date_view layout as a LinearLayout. The layout has no child views looked
 * up by id, so bind only checks and casts the root, and inflate builds the view and then delegates
 * to bind.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvevia.cms.news.android.R;

public final class DateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DateViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateViewBinding bind(@NonNull View rootView) {
    // Nothing else here would dereference rootView, so without this check a null root would be
    // cast and stored, leaving a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DateViewBinding((LinearLayout) rootView);
  }
}
