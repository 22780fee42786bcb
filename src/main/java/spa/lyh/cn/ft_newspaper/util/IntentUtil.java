package spa.lyh.cn.ft_newspaper.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.lang.reflect.Method;

/**
 * Builds intents for the app's screens by class name, so this module needs no compile-time link
 * to the app.
 */
public class IntentUtil {
    private static String urlDetailName = "com.telvevia.cms.news.android.activity.newsdetail.UrlDetailActivity";
    private static String newsName = "com.telvevia.cms.news.android.model.News";

    /**
     * The web page screen for url, handed the page as the app's News of the URL type (1104), as
     * the app opens its own links. Returns null when the app's classes are not there.
     */
    public static Intent getUrlDetailActivityIntent(Context context, String url) {
        try {
            // Loaded only to check that the screen exists. A missing class throws, and the method
            // returns null.
            Class.forName(urlDetailName);
            Class clz = Class.forName(newsName);
            // News needs a public no-argument constructor and both setters; any reflection failure
            // ends in null.
            Object news = clz.getConstructor().newInstance();
            Method type = clz.getMethod("setContentTypeId", int.class);
            type.invoke(news, 1104);
            Method page = clz.getMethod("setContentStaticPage", String.class);
            page.invoke(news, url);
            Intent intent = new Intent();
            intent.setClassName(context, urlDetailName);
            // If News is not Parcelable, the cast throws, and the catch turns that into null too.
            intent.putExtra("news", (Parcelable) news);
            return intent;
        } catch (Exception e) {
        }
        return null;
    }
}
