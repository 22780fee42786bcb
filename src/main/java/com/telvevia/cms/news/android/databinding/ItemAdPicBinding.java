/*
 * Binds the item_ad_pic layout: a LinearLayout root holding a divider view (line), an image
 * (newsImg) and a title (newsTitle). inflate creates the view tree from the layout and hands it to
 * bind. bind looks the three children up in order and returns a binding only when all three are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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
 * ViewBinding 接口实现,对应布局文件为： item_ad_pic.xml
 */
public final class ItemAdPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView newsImg;

    @NonNull
    public final TextView newsTitle;

    private ItemAdPicBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull ImageView newsImg, @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.line = line;
        this.newsImg = newsImg;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added to parent by hand just
        // below, and only when asked.
        View root = inflater.inflate(R.layout.item_ad_pic, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdPicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // With line found but news_img absent, the break leaves id set to R.id.news_img, and
            // the message names news_img.
            id = R.id.news_img;
            ImageView newsImg = ViewBindings.findChildViewById(rootView, id);
            if (newsImg == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as the cast requires.
            return new ItemAdPicBinding((LinearLayout) rootView, line, newsImg, newsTitle);
        }
        // Only the first missing id is reported, because the block stops at the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
