/*
 * Binds a newspaper list item: a LinearLayout root with a TopCropImageView, a TextView and a
 * ShadowLayout. inflate passes the new tree to bind, which finds the three children by id in order
 * and throws on the first one that is missing, naming its resource.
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

public final class ItemNewspaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopCropImageView newspaperImg;

  @NonNull
  public final TextView newspaperText;

  @NonNull
  public final ShadowLayout shadowlayout;

  /**
   * Private, so every instance goes through bind's checks.
   */
  private ItemNewspaperListBinding(@NonNull LinearLayout rootView,
      @NonNull TopCropImageView newspaperImg, @NonNull TextView newspaperText,
      @NonNull ShadowLayout shadowlayout) {
    this.rootView = rootView;
    this.newspaperImg = newspaperImg;
    this.newspaperText = newspaperText;
    this.shadowlayout = shadowlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewspaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewspaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: the parent, when given, lends layout params, and the root itself is what
    // bind receives.
    View root = inflater.inflate(R.layout.item_newspaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewspaperListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being searched
    // for.
    missingId: {
      id = R.id.newspaper_img;
      TopCropImageView newspaperImg = ViewBindings.findChildViewById(rootView, id);
      if (newspaperImg == null) {
        break missingId;
      }

      id = R.id.newspaper_text;
      TextView newspaperText = ViewBindings.findChildViewById(rootView, id);
      if (newspaperText == null) {
        break missingId;
      }

      id = R.id.shadowlayout;
      ShadowLayout shadowlayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowlayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns, so any other root class throws
      // ClassCastException here.
      return new ItemNewspaperListBinding((LinearLayout) rootView, newspaperImg, newspaperText,
          shadowlayout);
    }
    // Example: with newspaper_img present and newspaper_text absent, the lookups stop at the
    // second one, and the message names newspaper_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
