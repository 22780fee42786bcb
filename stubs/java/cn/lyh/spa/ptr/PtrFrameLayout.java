/*
 * Stand-in for the maker's ptr PtrFrameLayout (not published): pull-to-refresh around one content
 * view. A header sits above the content; dragging down while the handler allows it pulls both
 * down, and releasing past getOffsetToRefresh() starts a refresh: the handler's onRefreshBegin runs
 * and the header stays shown until refreshComplete(). autoRefresh() shows the refreshing header
 * without asking the handler, since its callers load right after it. Each PtrUIHandler is told of
 * every stage and move.
 */
package cn.lyh.spa.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lyh.spa.ptr.indicator.PtrIndicator;

/**
 * Keeps the pulled distance in pos and a status that runs from rest through pulling and refreshing
 * to complete. dispatchTouchEvent turns vertical drags into movePos steps and sends the child a
 * cancel when a drag begins. onRelease either starts a refresh or sends the header back, and
 * scrollTo animates pos through movePos. Status is only set through setStatus, which tells every
 * PtrUIHandler, and movePos puts a pulling or completed status back to rest once pos reaches 0.
 */
public class PtrFrameLayout extends FrameLayout {
    private static final byte STATUS_INIT = 1;
    private static final byte STATUS_PREPARE = 2;
    private static final byte STATUS_LOADING = 3;
    private static final byte STATUS_COMPLETE = 4;
    /** A finger move of 1.7 px pulls the content 1 px. */
    private static final float RESISTANCE = 1.7f;
    /** The pull must pass 1.2 header heights to refresh on release. */
    private static final float REFRESH_RATIO = 1.2f;
    private static final long SCROLL_DURATION = 200;

    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final PtrIndicator indicator = new PtrIndicator();
    private PtrDefaultHandler ptrHandler;
    private View headerView;
    private byte status = STATUS_INIT;
    private int pos;
    private float lastY;
    private boolean underTouch;
    private boolean dragging;
    private ValueAnimator scroller;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(header);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    public PtrDefaultHandler getPtrHandler() {
        return ptrHandler;
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        ptrHandler = handler;
    }

    public boolean isRefreshing() {
        return status == STATUS_LOADING;
    }

    public int getOffsetToRefresh() {
        return (int) (headerHeight() * REFRESH_RATIO);
    }

    /** Shows the header refreshing, as after a pull, when nothing is going on. */
    public void autoRefresh() {
        if (status != STATUS_INIT) {
            return;
        }
        // In this stub, autoRefresh never calls the PtrDefaultHandler's onRefreshBegin, unlike the
        // library, whose autoRefresh starts the refresh through the handler's onRefreshBegin.
        setStatus(STATUS_PREPARE);
        setStatus(STATUS_LOADING);
        scrollTo(headerHeight());
    }

    /** Ends a refresh: the header shows the result and goes back up. */
    public void refreshComplete() {
        if (status != STATUS_LOADING) {
            return;
        }
        setStatus(STATUS_COMPLETE);
        scrollTo(0);
        if (pos == 0) {
            setStatus(STATUS_INIT);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout puts every child at the top; the header goes above the content and both
        // move down by the pulled distance.
        View content = content();
        if (content != null) {
            content.offsetTopAndBottom(pos);
        }
        if (headerView != null) {
            headerView.offsetTopAndBottom(pos - headerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = content();
        if (!isEnabled() || content == null || headerView == null || ptrHandler == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                underTouch = true;
                dragging = false;
                if (scroller != null) {
                    scroller.cancel();
                }
                super.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                boolean pullDown = dy > 0 && (pos > 0 || ptrHandler.checkCanDoRefresh(this, content, headerView));
                if (pullDown || (dy < 0 && pos > 0)) {
                    if (!dragging) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    movePos(Math.round(dy / RESISTANCE));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                if (dragging || pos > 0) {
                    boolean wasDragging = dragging;
                    dragging = false;
                    onRelease();
                    if (wasDragging) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging || super.dispatchTouchEvent(event);
    }

    private void onRelease() {
        if (status == STATUS_PREPARE && pos >= getOffsetToRefresh()) {
            setStatus(STATUS_LOADING);
            ptrHandler.onRefreshBegin(this);
        }
        scrollTo(status == STATUS_LOADING ? headerHeight() : 0);
    }

    private void scrollTo(int to) {
        if (scroller != null) {
            scroller.cancel();
        }
        if (to == pos) {
            return;
        }
        scroller = ValueAnimator.ofInt(pos, to).setDuration(SCROLL_DURATION);
        scroller.addUpdateListener(animation -> movePos((int) animation.getAnimatedValue() - pos));
        scroller.start();
    }

    private void movePos(int delta) {
        int to = Math.max(0, pos + delta);
        if (to == pos) {
            return;
        }
        if (pos == 0 && status == STATUS_INIT) {
            setStatus(STATUS_PREPARE);
        }
        int change = to - pos;
        pos = to;
        indicator.setCurrentPos(to);
        View content = content();
        if (content != null) {
            content.offsetTopAndBottom(change);
        }
        headerView.offsetTopAndBottom(change);
        invalidate();
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIPositionChange(this, underTouch, status, indicator);
        }
        if (pos == 0 && (status == STATUS_PREPARE || status == STATUS_COMPLETE)) {
            setStatus(STATUS_INIT);
        }
    }

    private void setStatus(byte newStatus) {
        status = newStatus;
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            switch (newStatus) {
                case STATUS_INIT:
                    handler.onUIReset(this);
                    break;
                case STATUS_PREPARE:
                    handler.onUIRefreshPrepare(this);
                    break;
                case STATUS_LOADING:
                    handler.onUIRefreshBegin(this);
                    break;
                default:
                    handler.onUIRefreshComplete(this);
                    break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scroller != null) {
            scroller.cancel();
        }
    }
}
