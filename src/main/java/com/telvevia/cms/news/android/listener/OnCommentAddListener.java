package com.telvevia.cms.news.android.listener;

/**
 * Callback for posting a comment, with the parent and reply comment ids, a type code and the text.
 */
public interface OnCommentAddListener {
    void addComment(long parentCommentId, long replyCommentId, int type, String content);
}
