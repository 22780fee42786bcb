/*
 * Ties the item_history_read layout to typed fields: inflate builds the view tree, bind finds the
 * source and title TextViews, and the instance keeps them with the root LinearLayout.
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
 * ViewBinding 接口实现,对应布局文件为： item_history_read.xml
 */
public final class ItemHistoryReadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView source;

    @NonNull
    public final TextView title;

    private ItemHistoryReadBinding(@NonNull LinearLayout rootView, @NonNull TextView source,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.source = source;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params. Attaching happens in the next step,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_history_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryReadBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order source, then title. The first missing one breaks out with id
        // set to it, so when both are absent the message names source.
        missingId:
        {
            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ItemHistoryReadBinding((LinearLayout) rootView, source, title);
        }
        // getResourceName gives the package-qualified name of the missing id, and that name
        // becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
