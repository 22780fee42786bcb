/*
 * Stand-in for the maker's ptr PtrUIHandler (not published): a header or other view told of each
 * stage of a PtrFrameLayout's pull-to-refresh.
 */
package cn.lyh.spa.ptr;

import cn.lyh.spa.ptr.indicator.PtrIndicator;

public interface PtrUIHandler {

    /** Back at rest with nothing pulled. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull has started. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /** The refresh runs. */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /** The refresh has finished and the header goes back up. */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /** The pulled distance changed; status is 1 at rest, 2 while pulling, 3 refreshing, 4 complete. */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
