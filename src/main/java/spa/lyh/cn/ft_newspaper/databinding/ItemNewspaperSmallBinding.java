/*
 * Binds a small newspaper item: a LinearLayout root with a ShadowLayout, a TopCropImageView and a
 * TextView for the name. bind looks up the three by id, shadowlayout first, and builds the binding
 * only when all are present; otherwise it throws naming the missing one.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import spa.lyh.cn.ft_newspaper.R;
import spa.lyh.cn.lib_utils.view.TopCropImageView;

public final class ItemNewspaperSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout shadowlayout;

  @NonNull
  public final TopCropImageView smallImg;

  @NonNull
  public final TextView smallName;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ItemNewspaperSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout shadowlayout, @NonNull TopCropImageView smallImg,
      @NonNull TextView smallName) {
    this.rootView = rootView;
    this.shadowlayout = shadowlayout;
    this.smallImg = smallImg;
    this.smallName = smallName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewspaperSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields an unattached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewspaperSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newspaper_small, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the view is added after inflation so that bind gets the item
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewspaperSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null exits this labeled block by break, which skips
    // construction.
    missingId: {
      id = R.id.shadowlayout;
      ShadowLayout shadowlayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowlayout == null) {
        break missingId;
      }

      id = R.id.small_img;
      TopCropImageView smallImg = ViewBindings.findChildViewById(rootView, id);
      if (smallImg == null) {
        break missingId;
      }

      id = R.id.small_name;
      TextView smallName = ViewBindings.findChildViewById(rootView, id);
      if (smallName == null) {
        break missingId;
      }

      return new ItemNewspaperSmallBinding((LinearLayout) rootView, shadowlayout, smallImg,
          smallName);
    }
    // Example: if shadowlayout is present but small_img is not, id is R.id.small_img here, and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
