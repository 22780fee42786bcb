/*
 * Binds the item_country layout: a LinearLayout root holding two TextViews, code and country.
 * inflate builds the tree and passes it to bind. bind looks up code and then country, and returns
 * a binding only when both are found; otherwise it throws a NullPointerException naming the id it
 * could not find.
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
 * ViewBinding 接口实现,对应布局文件为： item_country.xml
 */
public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public final TextView country;

    private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
            @NonNull TextView country) {
        this.rootView = rootView;
        this.code = code;
        this.country = country;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the root is added to parent below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            // With code found but country absent, id is R.id.country when the break happens, so
            // the message names country.
            id = R.id.country;
            TextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as the cast requires.
            return new ItemCountryBinding((LinearLayout) rootView, code, country);
        }
        // The exception message ends with the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
