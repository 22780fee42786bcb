/*
 * Stand-in for the maker's lib_utils BarUtils (not published): sizes a layout's status and
 * navigation bar spacers to the system bars of an edge-to-edge window, reports the navigation bar,
 * and hides the status bar.
 */
package spa.lyh.cn.lib_utils.translucent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class BarUtils {
    /** Navigation buttons at the bottom of the window. */
    private static final int NAV_BOTTOM = 0;
    /** Navigation buttons at a side of the window (the bottom keeps no space for them). */
    private static final int NAV_SIDE = 1;
    /** No buttons: gesture navigation (its thin bar is the height) or no navigation bar at all. */
    private static final int NAV_GESTURE_OR_HIDDEN = 2;

    public static void autoFitStatusBar(Activity activity, int viewId) {
        autoFitStatusBar(activity, activity.findViewById(viewId));
    }

    public static void autoFitStatusBar(Activity activity, View statusBar) {
        setHeight(statusBar, PixelUtils.getStatusBarHeight(activity));
    }

    public static void autoFitNavBar(Activity activity, int viewId) {
        View navBar = activity.findViewById(viewId);
        NavbarHeightCallback(activity, (height, state) -> setHeight(navBar, height));
    }

    public static void autoFitBothBar(Activity activity, int statusBarId, int navBarId) {
        autoFitStatusBar(activity, statusBarId);
        autoFitNavBar(activity, navBarId);
    }

    /**
     * Calls the listener once the window is attached with the height of the navigation bar at its
     * bottom and one of NAV_BOTTOM, NAV_SIDE, NAV_GESTURE_OR_HIDDEN.
     */
    public static void NavbarHeightCallback(Activity activity, OnNavHeightListener listener) {
        View decor = activity.getWindow().getDecorView();
        // A view queues posted work until it is attached, when its window insets are known.
        decor.post(() -> {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decor);
            if (insets == null) {
                listener.getHeight(0, NAV_GESTURE_OR_HIDDEN);
                return;
            }
            Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets buttons = insets.getInsets(WindowInsetsCompat.Type.tappableElement());
            if (nav.bottom > 0 && buttons.bottom > 0) {
                listener.getHeight(nav.bottom, NAV_BOTTOM);
            } else if (nav.left > 0 || nav.right > 0) {
                listener.getHeight(nav.bottom, NAV_SIDE);
            } else {
                listener.getHeight(nav.bottom, NAV_GESTURE_OR_HIDDEN);
            }
        });
    }

    /** Hides the status bar until the user swipes it back in. */
    public static void hideStatusBar(Window window) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller == null) {
            return;
        }
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.statusBars());
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
