/*
 * Binds the pop_comment_video layout: a LinearLayout root with an EditText and a TextView. inflate
 * creates the view, optionally attaches it, and passes it to bind. bind looks up content, then
 * post, and throws naming the first one absent.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class PopCommentVideoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText content;

  public final TextView post;

  private PopCommentVideoBinding(LinearLayout rootView, EditText content, TextView post) {
    this.rootView = rootView;
    this.content = content;
    this.post = post;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopCommentVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopCommentVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_comment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopCommentVideoBinding bind(View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById casts its result to the declared type. A view with this id that is not
      // an EditText throws ClassCastException here, not the missing-view exception.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so content and post are non-null for the life of
      // the binding.
      return new PopCommentVideoBinding((LinearLayout) rootView, content, post);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
