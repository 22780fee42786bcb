/*
 * Reports a click on a view together with its list position.
 */
package com.telvevia.cms.news.android.xigua.listener;

import android.view.View;

public interface OnItemPositionListener {
    void onClick(View view, int position);
}
