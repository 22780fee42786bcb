/*
 * Binds the item_news_text_pic layout, whose root is a RelativeLayout containing a
 * ConstraintLayout area, an image and three text views. bind looks up the five children in order
 * by id and hands them, with the cast root, to the private constructor. inflate builds the layout
 * first and then calls bind on its root. Because a missing child aborts with an exception, every
 * public field of a returned holder refers to a view found in the given tree.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * ViewBinding 接口实现,对应布局文件为： item_news_text_pic.xml
 */
public final class ItemNewsTextPicBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed from the View
     * declared by ViewBinding to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout bannerArea;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView newsSource;

    @NonNull
    public final TextView newsTime;

    @NonNull
    public final TextView newsTitle;

    private ItemNewsTextPicBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout bannerArea, @NonNull ImageView img,
            @NonNull TextView newsSource, @NonNull TextView newsTime, @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.bannerArea = bannerArea;
        this.img = img;
        this.newsSource = newsSource;
        this.newsTime = newsTime;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsTextPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsTextPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_text_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsTextPicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById searches below rootView and skips rootView itself, so this view
            // must sit inside the root rather than be the root.
            id = R.id.banner_area;
            ConstraintLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
            if (bannerArea == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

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

            return new ItemNewsTextPicBinding((RelativeLayout) rootView, bannerArea, img,
                newsSource, newsTime, newsTitle);
        }
        // Reached only through a break. The resource name of the failing id, such as the one for
        // img when no view with that id exists, is appended to the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
