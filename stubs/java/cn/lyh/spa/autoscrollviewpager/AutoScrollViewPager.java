/*
 * Stand-in for the maker's autoscrollviewpager AutoScrollViewPager (not published): a ViewPager
 * that, once started, turns to the next page at a fixed interval, from the last back to the
 * first; a finger on it holds the turning until it lifts.
 */
package cn.lyh.spa.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    private int interval;
    private boolean touching;
    private final Runnable turn = this::turnPage;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(int intervalMillis) {
        interval = intervalMillis;
        schedule();
    }

    private void schedule() {
        removeCallbacks(turn);
        if (interval > 0 && !touching) {
            postDelayed(turn, interval);
        }
    }

    private void turnPage() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int next = (getCurrentItem() + 1) % count;
            setCurrentItem(next, next != 0);
        }
        schedule();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
