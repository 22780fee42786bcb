/*
 * Stand-in for the maker's lib_utils OnNavHeightListener (not published): receives the height of
 * the navigation bar at the bottom of a window and its state (see BarUtils.NavbarHeightCallback).
 */
package spa.lyh.cn.lib_utils.translucent.listener;

public interface OnNavHeightListener {
    void getHeight(int height, int state);
}
