/*
 * Stand-in for JCore's JCollectionAuth (the JPush push SDK is not served and its service is not
 * rebuilt): whether the user allowed the push SDK to run; without it JPushInterface.init starts
 * nothing.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean allowed) {
        auth = allowed;
    }

    public static boolean isAuth() {
        return auth;
    }

    /** Waking other apps' push services is a cloud feature; the stand-in has none to wake. */
    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
