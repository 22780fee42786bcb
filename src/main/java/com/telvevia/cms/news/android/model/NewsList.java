/*
 * Groups the parts of one list response: a list of banner News plus two ArticleList values,
 * articleList and hotList. Setters store the given objects directly, and each getter returns null
 * until set.
 */
package com.telvevia.cms.news.android.model;

import java.util.ArrayList;

public class NewsList {
    private ArrayList<News> bannerList;
    private ArticleList articleList;
    private ArticleList hotList;

    public ArrayList<News> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<News> bannerList) {
        this.bannerList = bannerList;
    }

    public ArticleList getArticleList() {
        return articleList;
    }

    public void setArticleList(ArticleList articleList) {
        this.articleList = articleList;
    }

    public ArticleList getHotList() {
        return hotList;
    }

    public void setHotList(ArticleList hotList) {
        this.hotList = hotList;
    }
}
