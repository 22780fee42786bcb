/*
 * Binds the item_error layout: a RelativeLayout root holding a single TextView named refresh.
 * inflate builds the tree and hands it to bind, which returns a binding when refresh is found and
 * otherwise throws a NullPointerException naming refresh.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * ViewBinding 接口实现,对应布局文件为： item_error.xml
 */
public final class ItemErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView refresh;

    private ItemErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView refresh) {
        this.rootView = rootView;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and the root is
        // added to it below on request.
        View root = inflater.inflate(R.layout.item_error, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.refresh;
            TextView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, as the cast requires.
            return new ItemErrorBinding((RelativeLayout) rootView, refresh);
        }
        // refresh is the only lookup, so it is the only id this message can name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
