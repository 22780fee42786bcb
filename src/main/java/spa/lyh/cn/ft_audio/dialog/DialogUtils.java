/*
 * Builds and shows a share dialog through reflection. initShareDialog loads the class named in
 * dialogName and calls its Activity constructor. showDialog calls that object's public show
 * method, which takes four Strings. Any exception is swallowed, and initShareDialog then returns
 * null.
 */
package spa.lyh.cn.ft_audio.dialog;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class DialogUtils {
    private static String dialogName = "com.telvevia.cms.news.android.dialog.UrlShareDialog";

    public static Object initShareDialog(Activity activity) {
        try {
            Class clz = Class.forName(dialogName);
            Constructor constructor = clz.getConstructor(Activity.class);
            return constructor.newInstance(activity);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A null dialog or one without that show method throws inside the try, so the call does
     * nothing.
     */
    public static void showDialog(Object dialog, String title, String content, String imageUrl, String url) {
        try {
            Class clz = dialog.getClass();
            Method method = clz.getMethod("show", String.class, String.class, String.class,
                    String.class);
            method.invoke(dialog, title, content, imageUrl, url);
        } catch (Exception e) {
        }
    }
}
