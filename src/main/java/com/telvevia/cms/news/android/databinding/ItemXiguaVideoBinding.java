/*
 * Binds the item_xigua_video layout, whose root is a ConstraintLayout. The root doubles as the cc
 * field, and bind resolves only one child, video_area, before building the holder. inflate creates
 * the tree and then calls bind.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * ViewBinding 接口实现,对应布局文件为： item_xigua_video.xml
 */
public final class ItemXiguaVideoBinding implements ViewBinding {
    /**
     * rootView and cc hold the same object, so getRoot and cc are interchangeable.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cc;

    @NonNull
    public final LinearLayout videoArea;

    private ItemXiguaVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cc, @NonNull LinearLayout videoArea) {
        this.rootView = rootView;
        this.cc = cc;
        this.videoArea = videoArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemXiguaVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemXiguaVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_xigua_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemXiguaVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // 根布局本身即为 cc
            ConstraintLayout cc = (ConstraintLayout) rootView;

            // findChildViewById looks only below rootView, which is why cc is taken from the root
            // directly rather than looked up. The cast above runs before any lookup, so a root of
            // another type fails with ClassCastException before video_area is checked.
            id = R.id.video_area;
            LinearLayout videoArea = ViewBindings.findChildViewById(rootView, id);
            if (videoArea == null) {
                break missingId;
            }

            return new ItemXiguaVideoBinding((ConstraintLayout) rootView, cc, videoArea);
        }
        // Only video_area can lead to this path, since it is the sole id looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
