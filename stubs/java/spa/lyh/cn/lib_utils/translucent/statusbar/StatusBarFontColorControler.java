/*
 * Stand-in for the maker's lib_utils StatusBarFontColorControler (not published): dark or light
 * status bar icons, the twin of the given navbar.NavBarFontColorControler.
 */
package spa.lyh.cn.lib_utils.translucent.statusbar;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import spa.lyh.cn.lib_utils.AppUtils;

public class StatusBarFontColorControler {
    /**
     * @param darkMode true for dark status bar icons
     * @return boolean true:successful for set
     */
    public static boolean setStatusBarMode(Window window, boolean darkMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                window.getDecorView().getWindowInsetsController().setSystemBarsAppearance(
                        darkMode ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } catch (Exception ignore) {
                Log.w("LightModeException", "WindowInsetsController is NULL");
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppUtils.setSystemUiVisibility(window.getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkMode);
        } else {
            return false;
        }
        return true;
    }
}
