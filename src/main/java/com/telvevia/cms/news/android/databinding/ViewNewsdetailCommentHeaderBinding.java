/*
 * Wraps a layout whose root is a LinearLayout holding one TextView, so callers reach that child
 * through the commNo field instead of looking it up. Both inflate overloads load the layout and
 * pass the tree to bind, which finds the child and builds the binding; bind can also be called
 * directly on a tree inflated elsewhere.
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

public final class ViewNewsdetailCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNo;

  private ViewNewsdetailCommentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commNo) {
    this.rootView = rootView;
    this.commNo = commNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsdetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsdetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params; any attaching happens once, below. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_newsdetail_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsdetailCommentHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return with id still holding the failed lookup, so a missing comm_no
    // gives a message ending in "id/comm_no".
    missingId: {
      id = R.id.comm_no;
      TextView commNo = ViewBindings.findChildViewById(rootView, id);
      if (commNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewNewsdetailCommentHeaderBinding((LinearLayout) rootView, commNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
