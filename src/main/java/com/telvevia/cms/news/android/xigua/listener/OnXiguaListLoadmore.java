/*
 * Requests more items, passing the current player and its list position.
 */
package com.telvevia.cms.news.android.xigua.listener;

import com.telvevia.cms.news.android.xigua.XiguaPlayer;

public interface OnXiguaListLoadmore {
    void loadMore(XiguaPlayer player, int position);
}
