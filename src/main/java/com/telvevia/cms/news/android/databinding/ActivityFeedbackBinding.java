/*
 * Binds activity_feedback, a LinearLayout root with nine children: three EditTexts, a
 * RecyclerView, a LinearLayout, a TextView and three plain Views. inflate creates the tree and
 * hands its root to bind. bind resolves the ids in declaration order, and the constructor stores
 * each one in a final field. If any id is absent, the lookups stop there and a
 * NullPointerException names it.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * blockBar, navBar and statusBar are declared as View, so their lookups accept a widget of any
   * class.
   */
  @NonNull
  public final View blockBar;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDesque;

  @NonNull
  public final EditText etOtherType;

  @NonNull
  public final LinearLayout llOtherType;

  @NonNull
  public final View navBar;

  @NonNull
  public final RecyclerView rcvType;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull View blockBar,
      @NonNull EditText etContact, @NonNull EditText etDesque, @NonNull EditText etOtherType,
      @NonNull LinearLayout llOtherType, @NonNull View navBar, @NonNull RecyclerView rcvType,
      @NonNull View statusBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.blockBar = blockBar;
    this.etContact = etContact;
    this.etDesque = etDesque;
    this.etOtherType = etOtherType;
    this.llOtherType = llOtherType;
    this.navBar = navBar;
    this.rcvType = rcvType;
    this.statusBar = statusBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned detached and the caller
    // must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; attaching is done after inflation, so the
    // returned view stays the layout's root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing id is reported: if et_desque and tv_submit are both absent, the
    // message names et_desque.
    missingId: {
      id = R.id.block_bar;
      View blockBar = ViewBindings.findChildViewById(rootView, id);
      if (blockBar == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_desque;
      EditText etDesque = ViewBindings.findChildViewById(rootView, id);
      if (etDesque == null) {
        break missingId;
      }

      id = R.id.et_other_type;
      EditText etOtherType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherType == null) {
        break missingId;
      }

      id = R.id.ll_other_type;
      LinearLayout llOtherType = ViewBindings.findChildViewById(rootView, id);
      if (llOtherType == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // A view of another class under rcv_type throws ClassCastException at this assignment rather
      // than taking the null break.
      id = R.id.rcv_type;
      RecyclerView rcvType = ViewBindings.findChildViewById(rootView, id);
      if (rcvType == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All nine lookups returned views; the cast requires the layout's root element to be a
      // LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, blockBar, etContact, etDesque,
          etOtherType, llOtherType, navBar, rcvType, statusBar, tvSubmit);
    }
    // id still holds the lookup that failed, and getResourceName expands it into the full resource
    // name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
