/*
 * Holds one of the user's comments, with its text, a long time value, an id and a News attached to
 * it, each mutable through accessors.
 */
package com.telvevia.cms.news.android.model.mycomment;

import com.telvevia.cms.news.android.model.News;

/**
 * 我的评论 model
 */

public class MyComment {
    /**
     * A shared int constant that this class never reads itself.
     */
    public static final int CONTENT = 666;
    private String commContent;
    private long commTime;
    /**
     * Holds a single News object, not a collection.
     */
    private News appContentList;
    private long id;


    public String getCommContent() {
        return commContent;
    }

    public void setCommContent(String commContent) {
        this.commContent = commContent;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCommTime() {
        return commTime;
    }

    public void setCommTime(long commTime) {
        this.commTime = commTime;
    }

    public News getAppContentList() {
        return appContentList;
    }

    public void setAppContentList(News appContentList) {
        this.appContentList = appContentList;
    }
}
