package com.telvevia.cms.news.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Only touch handling is replaced, so scrolling from code still works.
 */
public class NoScrollView extends ScrollView {

    public NoScrollView(Context context) {
        super(context);
    }

    public NoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // Consumes every touch event without passing it on, so the view never scrolls by touch
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }

}
