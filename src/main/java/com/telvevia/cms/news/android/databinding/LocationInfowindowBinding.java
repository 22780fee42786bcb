/*
 * Binds the location_infowindow layout: a LinearLayout root with a single text view under id
 * win_name. inflate builds the tree and calls bind, which returns a holder when that view is found
 * and otherwise throws a NullPointerException naming the id.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * ViewBinding 接口实现,对应布局文件为： location_infowindow.xml
 */
public final class LocationInfowindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView winName;

    private LocationInfowindowBinding(@NonNull LinearLayout rootView, @NonNull TextView winName) {
        this.rootView = rootView;
        this.winName = winName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationInfowindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout parameters. The root is attached by addView when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.location_infowindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationInfowindowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.win_name;
            TextView winName = ViewBindings.findChildViewById(rootView, id);
            if (winName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and is reached only after win_name was found.
            return new LocationInfowindowBinding((LinearLayout) rootView, winName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
