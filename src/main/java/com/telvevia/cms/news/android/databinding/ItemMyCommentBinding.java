/*
 * Holds typed references to the child views of the item_my_comment layout, whose root is a
 * LinearLayout. An instance comes either from inflate, which builds the layout and passes its root
 * to bind, or from bind on a view that already exists. bind looks up the four text views in a
 * fixed order and constructs the holder only when all are present, so every public field is
 * non-null once an instance exists.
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
 * ViewBinding 接口实现,对应布局文件为： item_my_comment.xml
 */
public final class ItemMyCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commentContent;

    @NonNull
    public final TextView commentTime;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView newsTitle;

    private ItemMyCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commentContent,
            @NonNull TextView commentTime, @NonNull TextView delete,
            @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.commentContent = commentContent;
        this.commentTime = commentTime;
        this.delete = delete;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater so the root's layout parameters are built for it, but always
     * with attach set to false. The root is then added by hand only when attachToParent is true,
     * and in that case parent must not be null.
     */
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCommentBinding bind(@NonNull View rootView) {
        // Each step stores the id it is about to look up before the lookup. When a break leaves
        // the labeled block, id therefore still holds the first child that was not found. For
        // example, a layout lacking R.id.delete stops there and never checks news_title.
        int id;
        missingId:
        {
            id = R.id.comment_content;
            TextView commentContent = ViewBindings.findChildViewById(rootView, id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.comment_time;
            TextView commentTime = ViewBindings.findChildViewById(rootView, id);
            if (commentTime == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            return new ItemMyCommentBinding((LinearLayout) rootView, commentContent, commentTime,
                delete, newsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
