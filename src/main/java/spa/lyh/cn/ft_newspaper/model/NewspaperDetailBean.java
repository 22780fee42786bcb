/*
 * Holds an issue's title and its pages, with no logic. The list stays null if the server sends no
 * pages.
 */
package spa.lyh.cn.ft_newspaper.model;

import java.util.List;

/**
 * An issue's detail: its title and its pages in order.
 */
public class NewspaperDetailBean {
    private String issueTitle;
    /**
     * Pages keep the order the server sends them in: index 0 is the first page.
     */
    private List<NewspaperDetail> pageList;

    public String getIssueTitle() {
        return issueTitle;
    }

    public void setIssueTitle(String issueTitle) {
        this.issueTitle = issueTitle;
    }

    public List<NewspaperDetail> getPageList() {
        return pageList;
    }

    public void setPageList(List<NewspaperDetail> pageList) {
        this.pageList = pageList;
    }
}
