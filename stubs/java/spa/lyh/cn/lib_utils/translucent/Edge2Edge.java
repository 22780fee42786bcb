/*
 * Stand-in for the maker's lib_utils Edge2Edge (not published): lays an activity out edge to edge,
 * behind transparent system bars; its layouts keep their own status and navigation bar spacers.
 */
package spa.lyh.cn.lib_utils.translucent;

import android.app.Activity;

public class Edge2Edge {

    public static void enable(Activity activity) {
        TranslucentUtils.setTranslucentBoth(activity.getWindow());
    }
}
