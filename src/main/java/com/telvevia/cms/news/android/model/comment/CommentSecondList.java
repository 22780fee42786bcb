package com.telvevia.cms.news.android.model.comment;

import java.util.List;

/**
 * One page of the replies to a comment, and how many replies there are in all.
 */
public class CommentSecondList {
    private List<Comment> list;
    private int pageNum;
    /**
     * total counts every reply, not just this page, so a total above the replies loaded means more
     * pages remain.
     */
    private int total;

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
