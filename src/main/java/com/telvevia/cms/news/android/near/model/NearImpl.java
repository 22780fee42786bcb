/*
 * Place model from the nearby lookup that also carries a row type for the multi-type list. The
 * type defaults to CONTENT until setItemType changes it.
 */
package com.telvevia.cms.news.android.near.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import spa.lyh.cn.ft_location.location.model.Near;

/**
 * 周边接口返回MODEL
 * */
public class NearImpl extends Near implements MultiItemEntity {
    public static final int LOADING =0;
    public static final int EMPTY =1;
    public static final int CONTENT = 2;
    private int itemType = CONTENT;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType){
        this.itemType =itemType;
    }

}
