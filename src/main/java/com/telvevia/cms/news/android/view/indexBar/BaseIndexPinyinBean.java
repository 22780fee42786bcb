package com.telvevia.cms.news.android.view.indexBar;

/**
 * An entry of an indexed list: its text (getTarget) is turned into pinyin, and the first letter of
 * that pinyin is the index tag of the section it falls in.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {
    /**
     * Null until IndexBar fills it in, so the entry has no section title before then.
     */
    private String baseIndexTag;
    private String baseIndexPinyin;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    /** The text that is indexed. */
    public abstract String getTarget();

    /** False for entries that keep their place at the top of the list, outside the index. */
    public boolean isNeedToPinyin() {
        return true;
    }

    @Override
    public boolean isShowSuspension() {
        // Every entry may show a title. The title still needs a non-null tag.
        return true;
    }

    @Override
    public String getSuspensionTag() {
        // The index tag doubles as the section title, so the letter bar and the list titles agree.
        return baseIndexTag;
    }
}
