/*
 * Holds the server's version reply, with one getter and setter per field. It does no comparing or
 * checking of its own.
 */
package com.telvevia.cms.news.android.model;

/**
 * Latest app version as the server reports it; forceUpdate 2 means the update is forced.
 */
public class Version {
    /**
     * The int appVersionCode is kept apart from the text appVersion, and nothing here keeps the
     * two in step.
     */
    private int appVersionCode;
    /**
     * Only the value 2 has a stated meaning; nothing here limits the other values.
     */
    private int forceUpdate;
    private String appVersion;
    private String appDescription;
    private String appLink;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
