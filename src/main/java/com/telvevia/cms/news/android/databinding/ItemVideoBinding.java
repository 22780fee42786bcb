/*
 * Binds the item_video layout: a LinearLayout root holding a ShadowLayout container, an image view
 * and three text views. inflate builds the tree and passes its root to bind, which resolves the
 * five ids in a fixed order and calls the private constructor only when every one is found. A
 * failed lookup ends with a NullPointerException whose message carries the resource name of the
 * missing id, so callers never see a holder with a null field.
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
import com.lihang.ShadowLayout;

/**
 * ViewBinding 接口实现,对应布局文件为： item_video.xml
 */
public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed with the imported ShadowLayout class. The lookup returns this type directly, so the
     * view with id mShadowLayout in the layout must be of that class or assignment fails.
     */
    @NonNull
    public final ShadowLayout mShadowLayout;

    @NonNull
    public final TextView newsSource;

    @NonNull
    public final TextView newsTime;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final TextView tvNewTitle;

    private ItemVideoBinding(@NonNull LinearLayout rootView,
            @NonNull ShadowLayout mShadowLayout, @NonNull TextView newsSource,
            @NonNull TextView newsTime, @NonNull ImageView shareBtn, @NonNull TextView tvNewTitle) {
        this.rootView = rootView;
        this.mShadowLayout = mShadowLayout;
        this.newsSource = newsSource;
        this.newsTime = newsTime;
        this.shareBtn = shareBtn;
        this.tvNewTitle = tvNewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout parameters and never attached by the
        // inflater. Attachment happens only through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mShadowLayout;
            ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (mShadowLayout == null) {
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

            // share_btn is the fourth lookup; reaching it means the shadow container, source and
            // time views were all found.
            id = R.id.share_btn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.tv_new_title;
            TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTitle == null) {
                break missingId;
            }

            return new ItemVideoBinding((LinearLayout) rootView, mShadowLayout, newsSource, newsTime,
                shareBtn, tvNewTitle);
        }
        // getResourceName gives the full package, type and entry name of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
