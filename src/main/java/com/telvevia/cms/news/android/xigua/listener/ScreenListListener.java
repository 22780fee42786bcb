/*
 * Switches an item's view to full screen, and back with its News.
 */
package com.telvevia.cms.news.android.xigua.listener;

import android.view.View;

import com.telvevia.cms.news.android.model.News;

public interface ScreenListListener {
    void gotoFullscreen(View view, int position);

    void gotoNormalScreen(View view, int position, News news);
}
