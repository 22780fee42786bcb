package spa.lyh.cn.ft_audio.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Navigation bar placeholders of the layouts.
 */
public class NavbarUtils {

    /**
     * Gives the placeholder view no height, so the content reaches the bottom edge under the
     * gesture bar.
     */
    public static void fitGestureBarHeight2Zero(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        // A layout without the placeholder is left as it is.
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = 0;
            // The params are set again so the view lays out with the new height.
            view.setLayoutParams(params);
        }
    }
}
