/*
 * Carries one comment count as a mutable int that reads zero until set.
 */
package com.telvevia.cms.news.android.model.comment;

/**
 * 评论数 model
 */
public class CommentCount {
    private int contentCommNum;

    public int getContentCommNum() {
        return contentCommNum;
    }

    public void setContentCommNum(int contentCommNum) {
        this.contentCommNum = contentCommNum;
    }
}
