/*
 * Binds the item_news_text_pic_video layout: a RelativeLayout root with a ConstraintLayout area,
 * an image view and three text views. Its fields and lookup order match those of the picture item
 * binding; only the inflated layout differs. inflate creates the view tree and passes its root to
 * bind. bind fills the holder only when all five ids resolve, and otherwise throws naming the
 * first absent one.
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
 * ViewBinding 接口实现,对应布局文件为： item_news_text_pic_video.xml
 */
public final class ItemNewsTextPicVideoBinding implements ViewBinding {
    /**
     * Root view of the item. The holder adds no state beyond these final references, so binding
     * the same root twice yields two separate holders over the same views.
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

    private ItemNewsTextPicVideoBinding(@NonNull RelativeLayout rootView,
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
    public static ItemNewsTextPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsTextPicVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, then attached with addView only
        // on request. Calling this with attachToParent true and a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_news_text_pic_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsTextPicVideoBinding bind(@NonNull View rootView) {
        // The order of lookups decides which id is reported: banner_area first, then img,
        // news_source, news_time and news_title. A tree missing both img and news_time therefore
        // reports img.
        int id;
        missingId:
        {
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

            return new ItemNewsTextPicVideoBinding((RelativeLayout) rootView, bannerArea, img,
                newsSource, newsTime, newsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
