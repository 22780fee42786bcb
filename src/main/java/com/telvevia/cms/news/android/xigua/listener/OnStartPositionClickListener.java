/*
 * Called when a player's start button is tapped at a list position.
 */
package com.telvevia.cms.news.android.xigua.listener;

import spa.lyh.cn.ft_videoplayer.SpaPlayer;

public interface OnStartPositionClickListener {
    void startButtonClicked(SpaPlayer spaPlayer, int position);
}
