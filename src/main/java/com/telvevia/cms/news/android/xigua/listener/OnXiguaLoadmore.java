/*
 * Requests more items without passing any context.
 */
package com.telvevia.cms.news.android.xigua.listener;

public interface OnXiguaLoadmore {
    void loadMore();
}
