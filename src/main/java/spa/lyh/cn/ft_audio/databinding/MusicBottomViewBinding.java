/*
 * Inflates or wraps the music_bottom_view layout and holds its RelativeLayout root with seven
 * required children: a CircularProgressBar from an external library, the disk photo and title, the
 * play button area and its image, a right area and a view with id top. Both inflate overloads end
 * in bind, which must find every child before the private constructor stores them. The fields are
 * final, so a binding always points at the views of the single root it was built from.
 */
package spa.lyh.cn.ft_audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import spa.lyh.cn.ft_audio.R;

public final class MusicBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView diskPhoto;

  @NonNull
  public final TextView diskTitle;

  @NonNull
  public final RelativeLayout playBtn;

  @NonNull
  public final ImageView playPic;

  @NonNull
  public final RelativeLayout rightArea;

  /**
   * Typed as plain View, so any view class carrying the top id satisfies the lookup.
   */
  @NonNull
  public final View top;

  private MusicBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView diskPhoto,
      @NonNull TextView diskTitle, @NonNull RelativeLayout playBtn, @NonNull ImageView playPic,
      @NonNull RelativeLayout rightArea, @NonNull View top) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.diskPhoto = diskPhoto;
    this.diskTitle = diskTitle;
    this.playBtn = playBtn;
    this.playPic = playPic;
    this.rightArea = rightArea;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when attachToParent is
    // true; a null parent then cannot be used.
    View root = inflater.inflate(R.layout.music_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicBottomViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in field order; for example, if disk_title is missing, circularProgressBar and
      // disk_photo are found, id holds R.id.disk_title at the break, and play_btn onward are never
      // searched.
      id = R.id.circularProgressBar;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with a ClassCastException rather than returning null.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.disk_photo;
      ImageView diskPhoto = ViewBindings.findChildViewById(rootView, id);
      if (diskPhoto == null) {
        break missingId;
      }

      id = R.id.disk_title;
      TextView diskTitle = ViewBindings.findChildViewById(rootView, id);
      if (diskTitle == null) {
        break missingId;
      }

      id = R.id.play_btn;
      RelativeLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_pic;
      ImageView playPic = ViewBindings.findChildViewById(rootView, id);
      if (playPic == null) {
        break missingId;
      }

      id = R.id.right_area;
      RelativeLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast still needs the layout's top element to be
      // a RelativeLayout.
      return new MusicBottomViewBinding((RelativeLayout) rootView, circularProgressBar, diskPhoto,
          diskTitle, playBtn, playPic, rightArea, top);
    }
    // Converts the id left by the last lookup into its resource name so the message identifies the
    // first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
