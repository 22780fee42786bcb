/*
 * Holds one page of an issue: the fields the server sends, plus four ints that the page view fills
 * in. Until the view writes them, all four are 0, so an unwritten page reads as the empty
 * rectangle 0,0,0,0.
 */
package spa.lyh.cn.ft_newspaper.model;

/**
 * One page (版面) of an issue. left, top, right and bottom are not sent by the server: the page
 * view writes its visible rectangle of the image into them.
 */
public class NewspaperDetail {
    private long pageId;
    private String pagePath;
    private String pageThumbnailPath;
    private String pageTitle;
    /**
     * The four edges are image pixels; width is right minus left, so left 100 and right 700 give a
     * visible part 600 pixels wide.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getPageThumbnailPath() {
        return pageThumbnailPath;
    }

    public void setPageThumbnailPath(String pageThumbnailPath) {
        this.pageThumbnailPath = pageThumbnailPath;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
