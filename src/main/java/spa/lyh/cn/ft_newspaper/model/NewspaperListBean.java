/*
 * Holds one issue with getters and setters. There are two constructors: the no-argument one, for
 * JSON parsing, and one that sets only the title and type.
 */
package spa.lyh.cn.ft_newspaper.model;

/**
 * One issue (期) of a journal. issueTitle is the issue date as yyyyMMdd; issueType 1 opens the
 * issue in the app, 2 opens issueLink outside it.
 */
public class NewspaperListBean {
    private long issueId;
    private String issueTitle;
    private int issueType;
    private String issueLink;
    private String firstPageImg;

    public NewspaperListBean() {
    }

    /**
     * Leaves issueId at 0 and issueLink and firstPageImg at null; a bean built this way has no
     * link to open, whatever its type.
     */
    public NewspaperListBean(String issueTitle, int issueType) {
        this.issueTitle = issueTitle;
        this.issueType = issueType;
    }

    public long getIssueId() {
        return issueId;
    }

    public void setIssueId(long issueId) {
        this.issueId = issueId;
    }

    public String getIssueTitle() {
        return issueTitle;
    }

    public void setIssueTitle(String issueTitle) {
        this.issueTitle = issueTitle;
    }

    public int getIssueType() {
        return issueType;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }

    public String getIssueLink() {
        return issueLink;
    }

    public void setIssueLink(String issueLink) {
        this.issueLink = issueLink;
    }

    public String getFirstPageImg() {
        return firstPageImg;
    }

    public void setFirstPageImg(String firstPageImg) {
        this.firstPageImg = firstPageImg;
    }
}
