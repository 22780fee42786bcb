package com.telvevia.cms.news.android.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Keeps a full-screen (translucent) window's content above the soft keyboard, which such a window
 * does not resize for: while the keyboard is up the content ends where the keyboard begins. The
 * offset adds back the bars that the visible frame leaves out (status bar and navigation bar).
 */
public class ActivityShowAreaControler {
    private final ViewGroup contentView;
    private int offset;
    private int lastVisibleHeight;

    public ActivityShowAreaControler(Activity activity, ViewGroup contentView) {
        this.contentView = contentView;
        // The fit runs after every layout pass of the view tree, including the passes its own
        // height change causes.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::fit);
    }

    public void setOffset(int offset) {
        // Added to the visible height only while the keyboard is up.
        this.offset = offset;
    }

    private void fit() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom - visible.top;
        // Unchanged heights return early; without this, each requestLayout would set off another
        // fit.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int fullHeight = contentView.getRootView().getHeight();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The keyboard counts as up when more than a quarter of the root height lies below the
        // visible frame. For a 2000 px root with the frame ending at 1200, 800 exceeds 500, so the
        // content gets the visible height plus the offset.
        params.height = fullHeight - visible.bottom > fullHeight / 4
                ? visibleHeight + offset : ViewGroup.LayoutParams.MATCH_PARENT;
        contentView.requestLayout();
    }
}
