/*
 * Binds the item_tab_history layout: a LinearLayout root containing a LinearLayout with id delete
 * and a TextView with id key. bind needs both children and throws for the first one absent;
 * inflate creates the tree and then calls bind.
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
 * ViewBinding 接口实现,对应布局文件为： item_tab_history.xml
 */
public final class ItemTabHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout here, unlike the TextView of the same id in the my-comment item
     * binding. The generic lookup returns whatever type the declaration asks for, so a view of
     * another class would fail with ClassCastException on assignment.
     */
    @NonNull
    public final LinearLayout delete;

    @NonNull
    public final TextView key;

    private ItemTabHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout delete,
            @NonNull TextView key) {
        this.rootView = rootView;
        this.delete = delete;
        this.key = key;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static ItemTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tab_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // delete is looked up before key, so a tree missing both reports delete.
            id = R.id.delete;
            LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.key;
            TextView key = ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            return new ItemTabHistoryBinding((LinearLayout) rootView, delete, key);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
