/*
 * Holds one page of first-level comments as FirstComment items together with its page number.
 * Unlike the replies page, it carries no total count.
 */
package com.telvevia.cms.news.android.model.comment;

import java.util.List;

/**
 * One page of first-level comments.
 */
public class CommentList {
    private List<FirstComment> list;
    private int pageNum;

    public List<FirstComment> getList() {
        return list;
    }

    public void setList(List<FirstComment> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
