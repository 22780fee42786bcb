/*
 * Binds the item_comment layout: a RelativeLayout root holding a comment button, content and time
 * texts, a text named replay, the user's head image and the user's name. inflate builds the tree
 * and hands it to bind. bind searches below the root for each child in the order comment_btn,
 * comment_content, comment_time, replay, user_head, user_name. It returns a binding holding all
 * six, or throws a NullPointerException naming the first id not found.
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
 * ViewBinding 接口实现,对应布局文件为： item_comment.xml
 */
public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView commentBtn;

    @NonNull
    public final TextView commentContent;

    @NonNull
    public final TextView commentTime;

    @NonNull
    public final TextView replay;

    @NonNull
    public final ImageView userHead;

    @NonNull
    public final TextView userName;

    private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView commentBtn,
            @NonNull TextView commentContent, @NonNull TextView commentTime,
            @NonNull TextView replay, @NonNull ImageView userHead, @NonNull TextView userName) {
        this.rootView = rootView;
        this.commentBtn = commentBtn;
        this.commentContent = commentContent;
        this.commentTime = commentTime;
        this.replay = replay;
        this.userHead = userHead;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a given parent only shapes the root's layout params, and
        // adding it happens below on request.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each search, so after a break it still names the missing view.
            id = R.id.comment_btn;
            TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
            if (commentBtn == null) {
                break missingId;
            }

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

            id = R.id.replay;
            TextView replay = ViewBindings.findChildViewById(rootView, id);
            if (replay == null) {
                break missingId;
            }

            // If user_head is missing, the four earlier lookups have succeeded, id holds
            // R.id.user_head, and the message names user_head.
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

            // The root must be a RelativeLayout, as the cast requires.
            return new ItemCommentBinding((RelativeLayout) rootView, commentBtn, commentContent,
                commentTime, replay, userHead, userName);
        }
        // getResourceName turns the int id into its resource name; only the first missing view is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
