/*
 * Holds one page of the user's own comments as MyComment items under contentList, with the page
 * number, exposed by plain getters and setters.
 */
package com.telvevia.cms.news.android.model.mycomment;

import java.util.List;

/**
 * One page of the logged-in user's comments.
 */
public class MyCommentList {
    private List<MyComment> contentList;
    private int pageNum;

    public List<MyComment> getContentList() {
        return contentList;
    }

    public void setContentList(List<MyComment> contentList) {
        this.contentList = contentList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
