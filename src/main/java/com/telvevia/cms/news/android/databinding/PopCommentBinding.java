/*
 * Binds the pop_comment layout, a RelativeLayout holding an EditText, a navigation-bar view and a
 * TextView. Callers reach the views through public final fields. bind checks the three children in
 * order, content then nav_bar then post. It constructs the binding only when all three exist, and
 * otherwise throws with the name of the first one missing.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class PopCommentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout background;

  public final EditText content;

  public final View navBar;

  public final TextView post;

  private PopCommentBinding(RelativeLayout rootView, RelativeLayout background, EditText content,
      View navBar, TextView post) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.navBar = navBar;
    this.post = post;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PopCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopCommentBinding bind(View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    missingId: {
      // background is the root view itself, not a looked-up child, so it can never be missing.
      // getRoot() and background return the same object. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Typed as plain View, so any view with the nav_bar id satisfies it. The only failure is
      // absence.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      return new PopCommentBinding((RelativeLayout) rootView, background, content, navBar, post);
    }
    // Reached only through a break, so id is always one of the three ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
