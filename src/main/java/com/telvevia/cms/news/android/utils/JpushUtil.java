/*
 * Bridges to an optional push helper class through reflection, so the app runs whether or not that
 * class is packaged. Each call looks the class up by helperName, finds a public static method that
 * takes a Context, and invokes it. Every failure is swallowed, so calls do nothing when the helper
 * is absent.
 */
package com.telvevia.cms.news.android.utils;

import android.content.Context;

import java.lang.reflect.Method;

public class JpushUtil {
    private static String helperName = "spa.lyh.cn.ft_jpush.app.PushHelper";

    /**
     * 是否激活了该功能
     *
     * @return true/false
     */
    public static boolean isActivited() {
        // Only checks that the class can be loaded; it does not check that any of the methods
        // called below exist.
        try {
            Class.forName(helperName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void init(Context context) {
        try {
            Class<?> cls = Class.forName(helperName);
            Method method = cls.getMethod("init", Context.class);
            method.invoke(null, context);
        } catch (Exception e) {
        }
    }

    public static void resume(Context context) {
        try {
            Class<?> cls = Class.forName(helperName);
            Method method = cls.getMethod("resume", Context.class);
            method.invoke(null, context);
        } catch (Exception e) {
        }
    }

    public static void stop(Context context) {
        try {
            Class<?> cls = Class.forName(helperName);
            Method method = cls.getMethod("stop", Context.class);
            method.invoke(null, context);
        } catch (Exception e) {
        }
    }

    public static void setTags(Context context, String... tags) {
        try {
            Class<?> cls = Class.forName(helperName);
            // The tags array travels as one String[] argument, matching a helper method declared
            // as (Context, String[]).
            Method method = cls.getMethod("setTags", Context.class, String[].class);
            method.invoke(null, context, tags);
        } catch (Exception e) {

        }
    }

}
