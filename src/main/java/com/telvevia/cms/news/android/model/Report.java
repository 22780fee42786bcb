/*
 * Plain holder for one report option with a string id and a name; both start null and have plain
 * accessors.
 */
package com.telvevia.cms.news.android.model;

public class Report {
    private String commReportId;
    private String commReportName;

    public String getCommReportId() {
        return commReportId;
    }

    public void setCommReportId(String commReportId) {
        this.commReportId = commReportId;
    }

    public String getCommReportName() {
        return commReportName;
    }

    public void setCommReportName(String commReportName) {
        this.commReportName = commReportName;
    }
}
