package com.telvevia.cms.news.android.listener;

/**
 * Callback for posting a comment, with the content id, the id of the comment it replies to, the
 * row position and the text.
 */
public interface OnCommentAddListener {
    void addComment(long contentId, long parentId, int position, String content);
}
