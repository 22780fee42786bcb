package com.telvevia.cms.news.android;

import android.app.Application;

import spa.lyh.cn.ft_audio.app.AudioHelper;
import spa.lyh.cn.lib_lifecycle.ActivityLifecycleListener;

/**
 * The app's Application: sets up what the screens expect before any of them opens.
 */
public class NewsApplication extends Application {

    /**
     * Application.onCreate runs once per process, before any activity, so both setups exist by the
     * time a screen or the player needs them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // SplashActivity asks ActivityLifecycleListener whether the app is in the foreground.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        // The radio player reaches its context through AudioHelper.getContext().
        AudioHelper.init(this);
    }
}
