package com.telvevia.cms.news.android.pic;

import android.app.Activity;
import android.os.Build;

import spa.lyh.cn.chooser.OpenGalleryEngine;

/**
 * From Android 13 on, pictures are picked through the system's own picker, which needs no storage
 * permission; before it, through the picture selector's gallery.
 */
public class AndroidGalleryEngine implements OpenGalleryEngine {
    /**
     * The activity is not kept; whether the system picker is used depends only on the Android
     * version.
     */
    public AndroidGalleryEngine(Activity activity) {
    }

    @Override
    public boolean useSystemGallery() {
        // TIRAMISU is API level 33, Android 13.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
