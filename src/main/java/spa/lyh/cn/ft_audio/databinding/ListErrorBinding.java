/*
 * Inflates or wraps the list_error layout and exposes its RelativeLayout root together with the
 * required refresh TextView. Both inflate overloads create a detached view, optionally add it to
 * the parent, and then hand it to bind, which confirms refresh exists before the private
 * constructor stores both references.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spa.lyh.cn.ft_audio.R;

public final class ListErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView refresh;

  private ListErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView refresh) {
    this.rootView = rootView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater build layout params for the root even though
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.list_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, it still holds the id of the
      // view that was not found.
      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with another root type fails this cast with a
      // ClassCastException.
      return new ListErrorBinding((RelativeLayout) rootView, refresh);
    }
    // Reached only through the break: the numeric id is turned into its resource name so the
    // exception says which view the layout lacks, here always refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
