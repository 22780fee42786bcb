package com.telvevia.cms.news.android.model;

import java.util.ArrayList;

/**
 * One page of news items and the page it is.
 */
public class ArticleList {
    /**
     * The items of page pageNum; both come back together in one reply.
     */
    private ArrayList<News> list;
    private int pageNum;

    public ArrayList<News> getList() {
        return list;
    }

    public void setList(ArrayList<News> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
