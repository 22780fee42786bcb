/*
 * Binds grid buttons with icon, name and selected state. It draws a highlight background only
 * behind the row whose position matches the stored selection.
 */
package com.telvevia.cms.news.android.near.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.near.model.NearBtnItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolor.mobile.newsyun.holder.NBViewHolder;

import java.util.List;

public class NearBtnAdapter extends BaseQuickAdapter<NearBtnItem, NBViewHolder> {
    private Context context;
    /**
     * Selected position. It starts at 0, so the first button is highlighted until setSelectBtn is
     * called.
     */
    private int position;

    public NearBtnAdapter( Context context,List<NearBtnItem> data) {
        super(R.layout.item_near_btn,data);
        this.context = context;
    }


    @Override
    protected void convert(NBViewHolder helper, NearBtnItem item) {
        ConstraintLayout back = helper.getView(R.id.btn_back);
        ImageView img = helper.getView(R.id.img);
        // The icon's selected state comes from the item itself, independent of which position is
        // highlighted.
        img.setSelected(item.isSelected());
        img.setImageDrawable(AppCompatResources.getDrawable(context,item.getResId()));
        helper.setText(R.id.name,item.getName());
        if(position == helper.getItemPosition()){//选中是背景
            back.setBackgroundResource(item.getBackResId());
        }else{
            back.setBackground(null);
        }
    }


    /**
     * Only stores the index. The caller must refresh the adapter for rows to redraw, as
     * NearView.setBtnSelect does.
     */
    public void setSelectBtn(int position) {
        this.position = position;

    }
}
