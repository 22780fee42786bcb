/*
 * Wraps the top bar layout, a LinearLayout root, and exposes five child views found by id: the
 * right area and its text, the back area, the status_bar view and the title. inflate always
 * inflates the layout detached, adds it to the parent only when attachToParent is set, then
 * delegates to bind. bind checks the ids in a fixed order and throws on the first missing one, so
 * a TopbarBinding only exists with all five views present.
 */
package spa.lyh.cn.ft_newspaper.databinding;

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

import spa.lyh.cn.ft_newspaper.R;

public final class TopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Typed as a plain View, so any view class under the status_bar id satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView title;

  private TopbarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rightArea,
      @NonNull TextView rightText, @NonNull RelativeLayout rlBack, @NonNull View statusBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rightArea = rightArea;
    this.rightText = rightText;
    this.rlBack = rlBack;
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
    // Inflated detached so the parent supplies layout params only; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the message thrown after a break names the right view, e.g.
    // R.id.rl_back when the back area is absent.
    int id;
    missingId: {
      id = R.id.right_area;
      RelativeLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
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

      // Reached only after all five lookups succeed; the root must itself be a LinearLayout for
      // this cast.
      return new TopbarBinding((LinearLayout) rootView, rightArea, rightText, rlBack, statusBar,
          title);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
