/*
 * Binds the newspaper selection layout: a RelativeLayout root holding a nav bar view, a
 * RecyclerView and an included top bar. bind looks up each child by id in order and wraps the
 * included view in its own TopbarBinding, so callers reach the top bar's views through the top
 * field.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_newspaper.R;

public final class ActivityNewspaperSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View navBar;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TopbarBinding top;

  private ActivityNewspaperSelectBinding(@NonNull RelativeLayout rootView, @NonNull View navBar,
      @NonNull RecyclerView recy, @NonNull TopbarBinding top) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recy = recy;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewspaperSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewspaperSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; parent, if given, only supplies layout
    // params until addView.
    View root = inflater.inflate(R.layout.activity_newspaper_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewspaperSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup fails, control breaks out of this block with id naming the missing view.
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top bar is bound only after its view is found, and any exception from
      // TopbarBinding.bind propagates from here.
      TopbarBinding binding_top = TopbarBinding.bind(top);

      return new ActivityNewspaperSelectBinding((RelativeLayout) rootView, navBar, recy,
          binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
