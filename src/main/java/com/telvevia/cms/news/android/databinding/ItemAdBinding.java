/*
 * Binds the item_ad layout: a LinearLayout root holding a divider view (line) and a title TextView
 * (newsTitle). Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by id and either returns a binding that holds them or throws a NullPointerException naming
 * the first id it could not find.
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
 * ViewBinding 接口实现,对应布局文件为： item_ad.xml
 */
public final class ItemAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView newsTitle;

    private ItemAdBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.line = line;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the inflated root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a given parent still supplies the root's
        // layout params, and the root is added to it below only on request.
        View root = inflater.inflate(R.layout.item_ad, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that after a break it still names the missing view;
            // if line is absent, the message names line.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as the cast requires.
            return new ItemAdBinding((LinearLayout) rootView, line, newsTitle);
        }
        // getResourceName turns the int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
