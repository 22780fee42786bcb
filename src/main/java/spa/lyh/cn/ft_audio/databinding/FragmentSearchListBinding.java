/*
 * Binds the fragment_search_list layout, giving callers its LinearLayout root plus a RecyclerView
 * and a SwipeRefreshLayout found by id. The inflate overloads inflate the layout, optionally add
 * it to a parent, then call bind. bind resolves item_recy before swipe_layout and throws a
 * NullPointerException naming the first one missing.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_audio.R;

public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRecy;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRecy, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.itemRecy = itemRecy;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating detached lets the root's layout_ attributes use it, while
    // still returning the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    // Only a true flag touches parent, so a null parent is accepted when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both ids are absent, item_recy is the one reported, because it is looked up first.
    missingId: {
      id = R.id.item_recy;
      RecyclerView itemRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemRecy == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new FragmentSearchListBinding((LinearLayout) rootView, itemRecy, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
