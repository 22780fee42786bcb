/*
 * Holds one tappable rectangle as a start corner and an end corner, with the article page it
 * opens, through plain getters and setters. No method checks that the start lies above and to the
 * left of the end. Because the corners are in image pixels, whoever tests a touch has to scale
 * them to the size at which the image is drawn.
 */
package spa.lyh.cn.ft_newspaper.model;

/**
 * A tappable rectangle of a page, in the page image's pixels, and the article it opens.
 */
public class HotArea {
    private int hotareaStartX;
    private int hotareaStartY;
    private int hotareaEndX;
    private int hotareaEndY;
    /**
     * Stored as the server sends it and opened on a tap; nothing here checks it.
     */
    private String hotareaArticlePage;

    public int getHotareaStartX() {
        return hotareaStartX;
    }

    public void setHotareaStartX(int hotareaStartX) {
        this.hotareaStartX = hotareaStartX;
    }

    public int getHotareaStartY() {
        return hotareaStartY;
    }

    public void setHotareaStartY(int hotareaStartY) {
        this.hotareaStartY = hotareaStartY;
    }

    public int getHotareaEndX() {
        return hotareaEndX;
    }

    public void setHotareaEndX(int hotareaEndX) {
        this.hotareaEndX = hotareaEndX;
    }

    public int getHotareaEndY() {
        return hotareaEndY;
    }

    public void setHotareaEndY(int hotareaEndY) {
        this.hotareaEndY = hotareaEndY;
    }

    public String getHotareaArticlePage() {
        return hotareaArticlePage;
    }

    public void setHotareaArticlePage(String hotareaArticlePage) {
        this.hotareaArticlePage = hotareaArticlePage;
    }
}
