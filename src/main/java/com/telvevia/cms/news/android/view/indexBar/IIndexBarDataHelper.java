package com.telvevia.cms.news.android.view.indexBar;

import java.util.List;

/**
 * 处理数据的接口
 */
public interface IIndexBarDataHelper {

    /**
     * 转换成拼音
     * @param sourceDatas 源数据
     * @return 当前接口
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 排序数据
     * @param sourceDatas 源数据
     * @return 当前接口
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 填充indexTag 使其吸顶item显示
     * @param sourceDatas 源数据
     * @return 当前接口
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 获取排序后的索引index集合，在这里过滤掉重复的和添加
     * @param sourceDatas 源数据
     * @param targets 输出索引
     * @return 当前接口
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> targets);

}
