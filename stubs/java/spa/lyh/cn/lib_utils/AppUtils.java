/*
 * Stand-in for the maker's lib_utils AppUtils (not published): turns one system UI visibility flag
 * of a window's decor view on or off, keeping the others.
 */
package spa.lyh.cn.lib_utils;

import android.view.View;

public class AppUtils {

    public static void setSystemUiVisibility(View decorView, int flag, boolean on) {
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? visibility | flag : visibility & ~flag);
    }
}
