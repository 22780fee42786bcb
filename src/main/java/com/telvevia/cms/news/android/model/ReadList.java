/*
 * Holds one page of reading-history news under contentList rather than list, along with its page
 * number, set and read through plain accessors.
 */
package com.telvevia.cms.news.android.model;

import java.util.ArrayList;

/**
 * One page of the reading history.
 */
public class ReadList {
    private ArrayList<News> contentList;
    private int pageNum;

    public ArrayList<News> getContentList() {
        return contentList;
    }

    public void setContentList(ArrayList<News> contentList) {
        this.contentList = contentList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
