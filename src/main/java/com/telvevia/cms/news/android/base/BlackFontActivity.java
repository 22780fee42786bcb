package com.telvevia.cms.news.android.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import spa.lyh.cn.lib_utils.translucent.statusbar.StatusBarFontColorControler;

/**
 * A screen with a light background: the status bar shows dark text and icons.
 */
public class BlackFontActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass shown gets this in super.onCreate, before it sets its content view.
        StatusBarFontColorControler.setStatusBarMode(getWindow(), true);
    }
}
