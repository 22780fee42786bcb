/*
 * Binds the item_big_pic layout: a LinearLayout root holding an image, source, time and title
 * texts, a count text (num) and the LinearLayout around it (numArea). inflate builds the tree from
 * the layout and passes it to bind. bind searches below the root for the six children in a fixed
 * order: news_img, news_source, news_time, news_title, num, num_area. It returns a binding only
 * when all six are found and of the declared types; otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.telvevia.cms.news.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * ViewBinding 接口实现,对应布局文件为： item_big_pic.xml
 */
public final class ItemBigPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView newsImg;

    @NonNull
    public final TextView newsSource;

    @NonNull
    public final TextView newsTime;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final TextView num;

    @NonNull
    public final LinearLayout numArea;

    private ItemBigPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView newsImg,
            @NonNull TextView newsSource, @NonNull TextView newsTime, @NonNull TextView newsTitle,
            @NonNull TextView num, @NonNull LinearLayout numArea) {
        this.rootView = rootView;
        this.newsImg = newsImg;
        this.newsSource = newsSource;
        this.newsTime = newsTime;
        this.newsTitle = newsTitle;
        this.num = num;
        this.numArea = numArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBigPicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBigPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent only supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_big_pic, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBigPicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first stores its id, so a break leaves id naming the view that was
            // missing.
            id = R.id.news_img;
            ImageView newsImg = ViewBindings.findChildViewById(rootView, id);
            if (newsImg == null) {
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

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            // If only num_area is missing, the five earlier lookups succeed and id ends as
            // R.id.num_area, so the message names num_area.
            id = R.id.num_area;
            LinearLayout numArea = ViewBindings.findChildViewById(rootView, id);
            if (numArea == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as the cast requires.
            return new ItemBigPicBinding((LinearLayout) rootView, newsImg, newsSource, newsTime,
                newsTitle, num, numArea);
        }
        // Only the first missing id is reported; later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
