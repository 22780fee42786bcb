/*
 * Binds the paper list fragment's layout: eight required children kept next to the root
 * RelativeLayout, namely two TextViews, a RecyclerView, a PtrClassicFrameLayout, two
 * RelativeLayouts and two plain views. inflate builds the view tree and hands it to bind, which
 * finds each child by id in a fixed order and stops at the first one that is missing.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lyh.spa.ptr.PtrClassicFrameLayout;

import spa.lyh.cn.ft_newspaper.R;

public final class FragmentPaperListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView banmainName;

  @NonNull
  public final TextView clickSelect;

  @NonNull
  public final RecyclerView itemRecy;

  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout placeholder;

  @NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout topArea;

  /**
   * Reached only from bind, once all eight lookups have returned views.
   */
  private FragmentPaperListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView banmainName, @NonNull TextView clickSelect,
      @NonNull RecyclerView itemRecy, @NonNull View navBar,
      @NonNull RelativeLayout placeholder,
      @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame, @NonNull View statusBar,
      @NonNull RelativeLayout topArea) {
    this.rootView = rootView;
    this.banmainName = banmainName;
    this.clickSelect = clickSelect;
    this.itemRecy = itemRecy;
    this.navBar = navBar;
    this.placeholder = placeholder;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
    this.statusBar = statusBar;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build params from, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paper_list, parent, false);
    if (attachToParent) {
      // The view is attached after inflation so that bind receives the layout root rather than
      // parent; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and each one sets id first, so a break leaves id at the
    // view that was not found.
    missingId: {
      id = R.id.banmain_name;
      TextView banmainName = ViewBindings.findChildViewById(rootView, id);
      if (banmainName == null) {
        break missingId;
      }

      id = R.id.click_select;
      TextView clickSelect = ViewBindings.findChildViewById(rootView, id);
      if (clickSelect == null) {
        break missingId;
      }

      id = R.id.item_recy;
      RecyclerView itemRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemRecy == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.placeholder;
      RelativeLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rotate_header_list_view_frame;
      // findChildViewById is generic, so its result takes the variable's type; a view with this id
      // but another class would fail with ClassCastException.
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.top_area;
      RelativeLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout matches the type that getRoot declares.
      return new FragmentPaperListBinding((RelativeLayout) rootView, banmainName, clickSelect,
          itemRecy, navBar, placeholder, rotateHeaderListViewFrame, statusBar, topArea);
    }
    // Example: if banmain_name and click_select exist but item_recy does not, the message ends
    // with item_recy's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
