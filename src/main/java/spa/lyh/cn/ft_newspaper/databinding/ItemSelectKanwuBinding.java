/*
 * Binds a selection item layout whose LinearLayout root holds an ImageView and two TextViews under
 * the kanwu_img, kanwu_name and kanwu_time ids. inflate creates the tree and bind resolves the
 * three children in that order; the first one missing stops binding with a NullPointerException
 * carrying its resource name.
 */
package spa.lyh.cn.ft_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_newspaper.R;

public final class ItemSelectKanwuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kanwuImg;

  @NonNull
  public final TextView kanwuName;

  @NonNull
  public final TextView kanwuTime;

  /**
   * Private, so every instance has passed bind's three null checks.
   */
  private ItemSelectKanwuBinding(@NonNull LinearLayout rootView, @NonNull ImageView kanwuImg,
      @NonNull TextView kanwuName, @NonNull TextView kanwuTime) {
    this.rootView = rootView;
    this.kanwuImg = kanwuImg;
    this.kanwuName = kanwuName;
    this.kanwuTime = kanwuTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectKanwuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectKanwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root; parent, if any, only supplies layout
    // params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.item_select_kanwu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectKanwuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.kanwu_img;
      ImageView kanwuImg = ViewBindings.findChildViewById(rootView, id);
      if (kanwuImg == null) {
        break missingId;
      }

      id = R.id.kanwu_name;
      TextView kanwuName = ViewBindings.findChildViewById(rootView, id);
      if (kanwuName == null) {
        break missingId;
      }

      // Reached only after kanwu_img and kanwu_name were found, so a failure here names
      // kanwu_time.
      id = R.id.kanwu_time;
      TextView kanwuTime = ViewBindings.findChildViewById(rootView, id);
      if (kanwuTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot, so a root of another class throws
      // ClassCastException.
      return new ItemSelectKanwuBinding((LinearLayout) rootView, kanwuImg, kanwuName, kanwuTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
