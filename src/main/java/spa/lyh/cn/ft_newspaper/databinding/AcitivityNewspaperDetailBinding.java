/*
 * Binds the newspaper detail screen's layout: it inflates the layout, looks up eleven child views
 * by id, and keeps them as final fields next to the root RelativeLayout. Callers use inflate to
 * build a new view tree or bind for a tree they already have, and both paths end in bind. bind
 * throws when any required view is missing, so a returned binding always has every field set.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import spa.lyh.cn.ft_newspaper.R;

public final class AcitivityNewspaperDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View gezi;

  @NonNull
  public final RecyclerView leftRecy;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ConstraintLayout mock;

  @NonNull
  public final View navBar;

  @NonNull
  public final LinearLayout rightArea;

  @NonNull
  public final View rightBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AcitivityNewspaperDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull View gezi, @NonNull RecyclerView leftRecy,
      @NonNull LinearLayout ll, @NonNull ImageView menu, @NonNull ConstraintLayout mock,
      @NonNull View navBar, @NonNull LinearLayout rightArea, @NonNull View rightBar,
      @NonNull ImageView share, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.back = back;
    this.gezi = gezi;
    this.leftRecy = leftRecy;
    this.ll = ll;
    this.menu = menu;
    this.mock = mock;
    this.navBar = navBar;
    this.rightArea = rightArea;
    this.rightBar = rightBar;
    this.share = share;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityNewspaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityNewspaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. Attaching is done by hand
    // below, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.acitivity_newspaper_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityNewspaperDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gezi;
      View gezi = ViewBindings.findChildViewById(rootView, id);
      if (gezi == null) {
        break missingId;
      }

      id = R.id.left_recy;
      RecyclerView leftRecy = ViewBindings.findChildViewById(rootView, id);
      if (leftRecy == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mock;
      ConstraintLayout mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.right_area;
      LinearLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.right_bar;
      View rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's type, so a root of any other class
      // fails here with ClassCastException.
      return new AcitivityNewspaperDetailBinding((RelativeLayout) rootView, back, gezi, leftRecy,
          ll, menu, mock, navBar, rightArea, rightBar, share, viewpager2);
    }
    // Example: if back and gezi are found but left_recy is not, id still equals R.id.left_recy,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
