/*
 * Holds one journal with getters and setters and no logic. latestIssueTitle is stored exactly as
 * sent and is not computed here from any issue list.
 */
package spa.lyh.cn.ft_newspaper.model;

/**
 * One journal (刊物) of the journal list, with the title of its latest issue.
 */
public class NewspaperSelect {
    /**
     * A long that stays 0 until it is set from the server.
     */
    private long journalId;
    private String journalName;
    private String journalLogo;
    private String latestIssueTitle;

    public long getJournalId() {
        return journalId;
    }

    public void setJournalId(long journalId) {
        this.journalId = journalId;
    }

    public String getJournalName() {
        return journalName;
    }

    public void setJournalName(String journalName) {
        this.journalName = journalName;
    }

    public String getJournalLogo() {
        return journalLogo;
    }

    public void setJournalLogo(String journalLogo) {
        this.journalLogo = journalLogo;
    }

    public String getLatestIssueTitle() {
        return latestIssueTitle;
    }

    public void setLatestIssueTitle(String latestIssueTitle) {
        this.latestIssueTitle = latestIssueTitle;
    }
}
