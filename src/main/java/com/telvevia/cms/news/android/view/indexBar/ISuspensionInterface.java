package com.telvevia.cms.news.android.view.indexBar;

/**
 * 悬停item显示接口
 */
public interface ISuspensionInterface {
    /**
     * @return 悬停itemTag显示
     */
    boolean isShowSuspension();

    /**
     * @return 悬停显示的索引
     */
    String getSuspensionTag();
}
