package spa.lyh.cn.ft_newspaper.util;

import android.app.Activity;
import android.app.Dialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Opens the app's share dialog through reflection by class name, so this module needs no
 * compile-time link to that class.
 */
public class ShareUtil {
    private static String dialogName = "com.telvevia.cms.news.android.dialog.UrlShareDialog";

    /**
     * Checks only that the class loads, not that it has the constructor or methods used below.
     */
    public static boolean isDialogExist() {
        try {
            Class.forName(dialogName);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns null when the class, its Activity constructor or instantiation fails.
     */
    public static Object initShareDialog(Activity activity) {
        try {
            Class clz = Class.forName(dialogName);
            Constructor constructor = clz.getConstructor(Activity.class);
            // Returned as Object because the type is not known here. Pass it to showDialog,
            // isShowing and autoFitNavBar.
            return constructor.newInstance(activity);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Calls the dialog's show(title, content, imageUrl, url); a null dialog or any failure is
     * ignored.
     */
    public static void showDialog(Object dialog, String title, String content, String imageUrl, String url) {
        try {
            // Finds only a public show with exactly four String parameters. On a null dialog this
            // throws, and the throw is ignored.
            Method method = dialog.getClass().getMethod("show", String.class, String.class,
                    String.class, String.class);
            method.invoke(dialog, title, content, imageUrl, url);
        } catch (Exception e) {
        }
    }

    public static boolean isShowing(Object dialog) {
        // False for null and for anything that is not a Dialog.
        return dialog instanceof Dialog && ((Dialog) dialog).isShowing();
    }

    /**
     * Calls the dialog's autoFitNavBar(), which sizes its spacer to the navigation bar.
     */
    public static void autoFitNavBar(Object dialog) {
        try {
            // A null dialog throws here and is ignored like any other failure.
            Method method = dialog.getClass().getMethod("autoFitNavBar");
            method.invoke(dialog);
        } catch (Exception e) {
        }
    }
}
