/*
 * Stand-in for the maker's lib_utils PixelUtils (not published): dp to px, the status bar height
 * and the navigation bar height of an activity's window.
 */
package spa.lyh.cn.lib_utils;

import android.app.Activity;
import android.content.Context;

import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class PixelUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The platform's status bar height, known before any window is laid out. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Reports the bottom navigation bar height of the activity's window once it is known. */
    public static void getNavigationBarHeight(Activity activity, OnNavHeightListener listener) {
        BarUtils.NavbarHeightCallback(activity, listener);
    }
}
