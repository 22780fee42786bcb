package com.telvevia.cms.news.android.xigua.listener;

import android.view.View;

import com.telvevia.cms.news.android.model.News;

/**
 * Same as ScreenListListener, but gotoNormalScreen takes news before position. Implementers must
 * not swap them.
 */
public interface ScreenPositionListener {
    void gotoFullscreen(View view, int position);

    void gotoNormalScreen(View view, News news, int position);
}
