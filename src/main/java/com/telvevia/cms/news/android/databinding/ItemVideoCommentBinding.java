/*
 * Binds the item_video_comment layout: a RelativeLayout root with four text views and an image
 * view. inflate builds the tree and then hands the root to bind. bind resolves content, reply,
 * time, user_head and user_name in that order and creates the holder only when all five exist. The
 * first missing id stops the search and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevia.cms.news.android.R;

/**
 * ViewBinding 接口实现,对应布局文件为： item_video_comment.xml
 */
public final class ItemVideoCommentBinding implements ViewBinding {
    /**
     * Root returned by getRoot with the narrowed type RelativeLayout. bind casts the given view to
     * that type only after all five children were found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView reply;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView userHead;

    @NonNull
    public final TextView userName;

    private ItemVideoCommentBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView content, @NonNull TextView reply,
            @NonNull TextView time, @NonNull ImageView userHead, @NonNull TextView userName) {
        this.rootView = rootView;
        this.content = content;
        this.reply = reply;
        this.time = time;
        this.userHead = userHead;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout parameters that suit it, while false
        // keeps the inflater from attaching. The explicit addView below then attaches only on
        // request.
        View root = inflater.inflate(R.layout.item_video_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCommentBinding bind(@NonNull View rootView) {
        int id;
        // All lookups sit inside the labeled block so that a break from any of them falls through
        // to the single error path below. For instance, a missing user_head leaves id at
        // R.id.user_head and skips user_name.
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.reply;
            TextView reply = ViewBindings.findChildViewById(rootView, id);
            if (reply == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.user_head;
            ImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new ItemVideoCommentBinding((RelativeLayout) rootView, content, reply, time,
                userHead, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
