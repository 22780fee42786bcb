/*
 * Binds the pull-to-refresh header layout: a LinearLayout root that holds a loading ImageView and
 * a status TextView. inflate inflates R.layout.ptr_view_header without attaching it, adds it to
 * the parent only when asked, then passes it to bind. bind resolves both children by id. It either
 * returns a binding that holds all three views or throws with the name of the first id it could
 * not find.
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

public final class PtrViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refreshLoading;

  @NonNull
  public final TextView refreshText;

  private PtrViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView refreshLoading,
      @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.refreshLoading = refreshLoading;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.ptr_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrViewHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, refresh_loading and then refresh_text, so the exception after a
    // break names the missing view.
    int id;
    missingId: {
      id = R.id.refresh_loading;
      ImageView refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PtrViewHeaderBinding((LinearLayout) rootView, refreshLoading, refreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
