/*
 * Holds typed references to the seventeen child views of the activity_search layout and to its
 * LinearLayout root, so callers use fields instead of repeated id lookups. Both inflate overloads
 * end in bind. bind looks up each required id under the root in a fixed order. It either builds
 * the object through the private constructor or throws at the first id it cannot find. After
 * construction the fields never change, and getRoot returns the same root view that was inflated
 * or passed to bind.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lyh.spa.ptr.PtrClassicFrameLayout;

import com.telvevia.cms.news.android.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type. Callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blockBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView hotRecy;

  @NonNull
  public final RecyclerView itemRecy;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHistorysearch;

  @NonNull
  public final LinearLayout llHotread;

  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchResult;

  /**
   * This is the only field whose type comes from the cn.lyh.spa.ptr library. The lookup in bind
   * assigns its result to this type, so the rotate_header_list_view_frame id must belong to a
   * PtrClassicFrameLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RecyclerView tabRecy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Private so that instances come only from bind, which has already rejected any null lookup.
   * Each reference is stored as given, with no further checks.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull View blockBar,
      @NonNull EditText etSearch, @NonNull RecyclerView hotRecy, @NonNull RecyclerView itemRecy,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llHistorysearch,
      @NonNull LinearLayout llHotread, @NonNull View navBar, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchResult,
      @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame, @NonNull View statusBar,
      @NonNull RecyclerView tabRecy, @NonNull TextView tvCancel, @NonNull TextView tvClear,
      @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.blockBar = blockBar;
    this.etSearch = etSearch;
    this.hotRecy = hotRecy;
    this.itemRecy = itemRecy;
    this.ivSearch = ivSearch;
    this.llHistorysearch = llHistorysearch;
    this.llHotread = llHotread;
    this.navBar = navBar;
    this.rlDelete = rlDelete;
    this.rlSearch = rlSearch;
    this.rlSearchResult = rlSearchResult;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
    this.statusBar = statusBar;
    this.tabRecy = tabRecy;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. The parent then only supplies layout
    // params, and the returned view is the layout's own root rather than the parent. bind needs
    // that root for its child lookups and its cast.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching is done by hand here. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first gap. For example, if block_bar is found but et_search is not, id holds
   * R.id.et_search at the break. getResourceName then turns it into a name of the form
   * package:id/et_search for the message. Later lookups are never tried, so one call reports at
   * most one missing id.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check jumps past the constructor call straight to the throw below. The block
    // cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.block_bar;
      View blockBar = ViewBindings.findChildViewById(rootView, id);
      if (blockBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hot_recy;
      RecyclerView hotRecy = ViewBindings.findChildViewById(rootView, id);
      if (hotRecy == null) {
        break missingId;
      }

      id = R.id.item_recy;
      RecyclerView itemRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemRecy == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_historysearch;
      LinearLayout llHistorysearch = ViewBindings.findChildViewById(rootView, id);
      if (llHistorysearch == null) {
        break missingId;
      }

      id = R.id.ll_hotread;
      LinearLayout llHotread = ViewBindings.findChildViewById(rootView, id);
      if (llHotread == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab_recy;
      RecyclerView tabRecy = ViewBindings.findChildViewById(rootView, id);
      if (tabRecy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even when every
      // child id was found.
      return new ActivitySearchBinding((LinearLayout) rootView, blockBar, etSearch, hotRecy,
          itemRecy, ivSearch, llHistorysearch, llHotread, navBar, rlDelete, rlSearch,
          rlSearchResult, rotateHeaderListViewFrame, statusBar, tabRecy, tvCancel, tvClear,
          tvNoResult);
    }
    // Reached only through a break, so id is the first lookup that returned null. getResourceName
    // throws Resources.NotFoundException instead if that id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
