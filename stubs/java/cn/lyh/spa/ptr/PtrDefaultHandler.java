/*
 * Stand-in for the maker's ptr PtrDefaultHandler (not published): what a PtrFrameLayout asks
 * whether a pull may start (by default: only while its content is scrolled to its top) and tells
 * when a pull released past the refresh offset starts a refresh.
 */
package cn.lyh.spa.ptr;

import android.view.View;
import android.view.ViewGroup;

public abstract class PtrDefaultHandler {

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !canScrollUp(content);
    }

    /** Whether the view, or a shown view inside it such as a list, is scrolled away from its top. */
    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
