/*
 * Plain data holder for one feedback option: a string id, an int isDescription, an opinion type
 * and a free-text description. Setters store values unchecked, so unset strings read as null and
 * isDescription reads as 0.
 */
package com.telvevia.cms.news.android.model;

public class FeedBack {
    private String id;
    private int isDescription;
    private String opinionType;
    private String otherOpinionDescription;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDescription() {
        return isDescription;
    }

    public void setIsDescription(int isDescription) {
        this.isDescription = isDescription;
    }

    public String getOpinionType() {
        return opinionType;
    }

    public void setOpinionType(String opinionType) {
        this.opinionType = opinionType;
    }

    public String getOtherOpinionDescription() {
        return otherOpinionDescription;
    }

    public void setOtherOpinionDescription(String otherOpinionDescription) {
        this.otherOpinionDescription = otherOpinionDescription;
    }

    /**
     * Debug string in which the string fields appear in single quotes and isDescription unquoted,
     * e.g. isDescription=1.
     */
    @Override
    public String toString() {
        return "FeedBack{" +
                "id='" + id + '\'' +
                ", isDescription=" + isDescription +
                ", opinionType='" + opinionType + '\'' +
                ", otherOpinionDescription='" + otherOpinionDescription + '\'' +
                '}';
    }
}
