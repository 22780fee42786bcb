/*
 * Binds a large-image item: a RelativeLayout root holding a RoundProgressBar and a LargeImageView.
 * bind finds bar and then photo by id and builds the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_newspaper.R;
import spa.lyh.cn.ft_newspaper.view.RoundProgressBar;
import spa.lyh.cn.lib_largeimageview.LargeImageView;

public final class ItemNewspaperBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundProgressBar bar;

  @NonNull
  public final LargeImageView photo;

  private ItemNewspaperBigBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundProgressBar bar, @NonNull LargeImageView photo) {
    this.rootView = rootView;
    this.bar = bar;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewspaperBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewspaperBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is passed to bind; attaching is
    // handled next, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_newspaper_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewspaperBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bar is looked up before photo, so when both are missing the message names bar.
      id = R.id.bar;
      RoundProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.photo;
      LargeImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemNewspaperBigBinding((RelativeLayout) rootView, bar, photo);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
