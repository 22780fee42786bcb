/*
 * Binds each map choice to a row that shows its name, giving the last row a drawable background
 * and every other row a plain white one.
 */
package com.telvevia.cms.news.android.near.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.near.model.GoMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolor.mobile.newsyun.holder.NBViewHolder;

import java.util.List;

public class GoMapAdapter extends BaseQuickAdapter<GoMap, NBViewHolder> {

    List<GoMap> list;
    Context context;

    public GoMapAdapter(Context context,List<GoMap> list) {
        super(R.layout.item_go_map,list);
        this.list = list;
        this.context = context;
    }

    @Override
    protected void convert(NBViewHolder helper, GoMap item) {
        final int position = helper.getItemPosition();
        TextView content = helper.getView(R.id.content);
        content.setText(item.getName());

        // The last index comes from the same list given to the base adapter. Both branches set a
        // background, so a recycled row never keeps the last row's look.
        if(position == list.size() -1){
            content.setBackground(AppCompatResources.getDrawable(context,R.drawable.dialog_take_photo_bottom));
        }else {
            content.setBackgroundColor(context.getColor(R.color.color_white_ff));
        }
    }
}
