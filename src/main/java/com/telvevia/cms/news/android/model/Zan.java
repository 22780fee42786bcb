/*
 * Holds a like count and a like status as two separate mutable fields; setting one leaves the
 * other unchanged, so callers keep them consistent.
 */
package com.telvevia.cms.news.android.model;

/**
 * 点赞 model
 */

public class Zan {

    private int contentLikeNum;     //点赞数量
    private boolean contentLikeStatus;  //点赞状态

    public int getContentLikeNum() {
        return contentLikeNum;
    }

    public void setContentLikeNum(int contentLikeNum) {
        this.contentLikeNum = contentLikeNum;
    }

    public boolean isContentLikeStatus() {
        return contentLikeStatus;
    }

    public void setContentLikeStatus(boolean contentLikeStatus) {
        this.contentLikeStatus = contentLikeStatus;
    }
}
