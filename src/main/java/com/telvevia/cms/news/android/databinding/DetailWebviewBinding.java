/*
 * Gives typed access to the detail_webview layout: a RelativeLayout root holding a WebView and a
 * second RelativeLayout named defaultView. inflate creates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind fetches both children by id and fails fast if either
 * one is absent.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class DetailWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultView;

  @NonNull
  public final WebView web;

  private DetailWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultView, @NonNull WebView web) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root the parent's layout
    // params. The root is added to the parent only when attachToParent is true, after inflation
    // and before binding.
    View root = inflater.inflate(R.layout.detail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultView;
      // ViewBindings.findChildViewById searches the root's children, so an id placed on the root
      // view itself would not be found here.
      RelativeLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new DetailWebviewBinding((RelativeLayout) rootView, defaultView, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
