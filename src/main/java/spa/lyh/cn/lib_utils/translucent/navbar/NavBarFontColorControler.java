/*
 * Switches the navigation bar icons between dark and light. On Android R and later it uses the
 * window's insets controller. Older versions toggle a system UI visibility flag through AppUtils.
 */
package spa.lyh.cn.lib_utils.translucent.navbar;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import spa.lyh.cn.lib_utils.AppUtils;

public class NavBarFontColorControler {
	/**
	 * @param darkMode true for dark navigation bar icons
	 * @return boolean true:successful for set
	 */
	public static boolean setNavBarMode(Window window, boolean darkMode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			try {
				// Only the light-navigation-bars bit is in the mask, so other appearance flags
				// stay as they are; passing 0 clears that bit.
				window.getDecorView().getWindowInsetsController().setSystemBarsAppearance(
						darkMode ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0,
						// 指定要修改的内容
						WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
			} catch (Exception ignore) {
				Log.w("LightModeException", "WindowInsetsController is NULL");
				// Any failure here is reported as false instead of being thrown.
				return false;
			}
		} else {
			AppUtils.setSystemUiVisibility(window.getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, darkMode);
		}
		return true;
	}
}
