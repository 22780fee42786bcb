/*
 * Binds the item_news_text layout: a LinearLayout root holding three text views for a news item's
 * source, time and title. inflate builds the layout and delegates to bind, which resolves the
 * three ids in order and returns a holder only when all of them are found.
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
 * ViewBinding 接口实现,对应布局文件为： item_news_text.xml
 */
public final class ItemNewsTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView newsSource;

    @NonNull
    public final TextView newsTime;

    @NonNull
    public final TextView newsTitle;

    private ItemNewsTextBinding(@NonNull LinearLayout rootView, @NonNull TextView newsSource,
            @NonNull TextView newsTime, @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.newsSource = newsSource;
        this.newsTime = newsTime;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With the one-argument overload, parent is null and nothing is attached, so the root gets no
     * layout parameters from a parent. With attachToParent true, the root is added to parent after
     * inflation and before binding.
     */
    @NonNull
    public static ItemNewsTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsTextBinding bind(@NonNull View rootView) {
        // The labeled block acts as a single exit for failures. Each missing view breaks out with
        // id set to its own id, and only the path where all three lookups succeed reaches the
        // return.
        int id;
        missingId:
        {
            id = R.id.news_source;
            TextView newsSource = ViewBindings.findChildViewById(rootView, id);
            if (newsSource == null) {
                break missingId;
            }

            id = R.id.news_time;
            TextView newsTime = ViewBindings.findChildViewById(rootView, id);
            if (newsTime == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout, so any other root type fails here with
            // ClassCastException, after all lookups succeeded.
            return new ItemNewsTextBinding((LinearLayout) rootView, newsSource, newsTime,
                newsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
