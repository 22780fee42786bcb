/*
 * Renders the nearby-place list with two row kinds, chosen by each item's type: an animated
 * loading row, and a content row showing type, name, address and distance. It also takes on the
 * library's load-more module, so the list can page in more results.
 */
package com.telvevia.cms.news.android.near.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.near.model.NearImpl;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NearAdapter extends BaseMultiItemQuickAdapter<NearImpl, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    public NearAdapter( Context context,List<NearImpl> data) {
        super(data);
        this.context = context;
        // Types must be mapped to layouts here, before any row is bound, or the base adapter
        // cannot pick a layout for an item type.
        setTypeView();
    }

    private void setTypeView() {
        addItemType(NearImpl.LOADING, R.layout.empty_near_loading);
        addItemType(NearImpl.CONTENT, R.layout.item_near);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearImpl item) {
        switch(item.getItemType()) {
            case NearImpl.LOADING:
                ImageView img = helper.getView(R.id.loading);
                // The loading image's background is cast to an animation and started again on
                // every bind of this row.
                AnimationDrawable drawable = (AnimationDrawable) img.getBackground();
                drawable.start();
                break;
            case NearImpl.CONTENT:
                TextView type = helper.getView(R.id.type);

                // isEmpty also covers null. INVISIBLE keeps the label's space so the other fields
                // stay in place, and setting both states resets recycled rows.
                if(!TextUtils.isEmpty(item.getType())){
                    type.setVisibility(View.VISIBLE);
                    type.setText(item.getType());
                }else{
                    type.setVisibility(View.INVISIBLE);
                }

                helper.setText(R.id.name,item.getName());
                helper.setText(R.id.address,item.getAddress());
                helper.setText(R.id.distance,item.getDistance());
            default:
                break;
        }
    }



}
