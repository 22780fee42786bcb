/*
 * Pairs one parent Comment with an item type and an int named secoudnumber, each read and replaced
 * through plain accessors.
 */
package com.telvevia.cms.news.android.model.comment;

public class FirstComment {
    /**
     * Starts at 1 rather than zero, and setItemType can replace it with any int without a check.
     */
    private int itemType = 1;
    private Comment parentBean;
    private int secoudnumber;

    public Comment getParentBean() {
        return parentBean;
    }

    public void setParentBean(Comment parentBean) {
        this.parentBean = parentBean;
    }

    public int getSecoudnumber() {
        return secoudnumber;
    }

    public void setSecoudnumber(int secoudnumber) {
        this.secoudnumber = secoudnumber;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
