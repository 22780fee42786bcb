/*
 * Wraps the activity_music_search layout in an object whose final fields hold fifteen child views,
 * each looked up once when the binding is built, so callers need no later lookups or casts.
 * Callers start at either inflate overload, or at bind for a view inflated elsewhere. Both inflate
 * paths end in bind, which finds every child by id in a fixed order and passes them all to the
 * private constructor. The first id that cannot be found stops the build with a
 * NullPointerException naming that id, so bind never returns a partly filled binding.
 */
package spa.lyh.cn.ft_audio.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import spa.lyh.cn.ft_audio.R;

public final class ActivityMusicSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blockBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHistorysearch;

  @NonNull
  public final View navBar;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final RecyclerView tabRecy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, after every view has been found, so each field is set once and is never
   * null afterward; because the fields are final, one binding always points at the same view
   * objects.
   */
  private ActivityMusicSearchBinding(@NonNull LinearLayout rootView, @NonNull View blockBar,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout llHistorysearch,
      @NonNull View navBar, @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchResult,
      @NonNull View statusBar, @NonNull SlidingTabLayout tab, @NonNull RecyclerView tabRecy,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.blockBar = blockBar;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llHistorysearch = llHistorysearch;
    this.navBar = navBar;
    this.rlChannel = rlChannel;
    this.rlDelete = rlDelete;
    this.rlSearch = rlSearch;
    this.rlSearchResult = rlSearchResult;
    this.statusBar = statusBar;
    this.tab = tab;
    this.tabRecy = tabRecy;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root, which bind expects, rather than the parent; passing parent still lets the root's
    // layout_ attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    // Attaching is done by hand here, so a true flag needs a non-null parent, because addView is
    // called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id first. For example, if et_search is absent, the block is
    // left with id equal to R.id.et_search, and the message below names that resource.
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.block_bar;
      View blockBar = ViewBindings.findChildViewById(rootView, id);
      if (blockBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class fails with a ClassCastException rather than a missing-view error.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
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

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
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

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeed; the cast requires the layout's
      // root element to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityMusicSearchBinding((LinearLayout) rootView, blockBar, etSearch, ivSearch,
          llHistorysearch, navBar, rlChannel, rlDelete, rlSearch, rlSearchResult, statusBar, tab,
          tabRecy, tvCancel, tvClear, vp);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
