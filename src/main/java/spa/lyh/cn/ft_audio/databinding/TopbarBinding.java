/*
 * Binds the top bar layout: a LinearLayout root holding two RelativeLayouts, a plain View and a
 * TextView, all found by id. The inflate methods inflate the layout and pass its root to bind,
 * which builds the binding. Callers then read the views from the public final fields.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_audio.R;

public final class TopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlSoso;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView title;

  private TopbarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlSoso, @NonNull View statusBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.rlSoso = rlSoso;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater. The addView call below does it, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves this block with id still holding that view's id, and its
    // resource name is put in the exception message. If all four lookups succeed, the root is cast
    // to LinearLayout, so the layout root must be one.
    missingId: {
      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_soso;
      RelativeLayout rlSoso = ViewBindings.findChildViewById(rootView, id);
      if (rlSoso == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TopbarBinding((LinearLayout) rootView, rlBack, rlSoso, statusBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
