/*
 * Sets the picture selector's colors when it is built: a white title bar with near-black title and
 * cancel text, and a white status bar.
 */
package com.telvevia.cms.news.android.pic;

import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

/**
 * The picture selector in the app's light look: white bars with dark text.
 */
public class UpPictureSelectorStyle extends PictureSelectorStyle {
    public UpPictureSelectorStyle() {
        TitleBarStyle titleBar = new TitleBarStyle();
        titleBar.setTitleBackgroundColor(0xFFFFFFFF);
        titleBar.setTitleTextColor(0xFF111111);
        titleBar.setTitleCancelTextColor(0xFF111111);
        setTitleBarStyle(titleBar);
        SelectMainStyle main = new SelectMainStyle();
        main.setStatusBarColor(0xFFFFFFFF);
        // With a white status bar, the bar's icons are asked to be drawn dark so they stay
        // visible.
        main.setDarkStatusBarBlack(true);
        setSelectMainStyle(main);
    }
}
