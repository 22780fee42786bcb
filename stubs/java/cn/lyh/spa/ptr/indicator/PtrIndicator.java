/*
 * Stand-in for the maker's ptr PtrIndicator (not published): how far a PtrFrameLayout's content is
 * pulled down now and at the previous move, in pixels.
 */
package cn.lyh.spa.ptr.indicator;

public class PtrIndicator {
    private int currentPosY;
    private int lastPosY;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }

    /** Moves to a new position; the old one becomes the last. */
    public void setCurrentPos(int posY) {
        lastPosY = currentPosY;
        currentPosY = posY;
    }
}
