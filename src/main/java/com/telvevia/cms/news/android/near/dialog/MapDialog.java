/*
 * Bottom dialog that lists the navigation map apps found installed and reports the code of the one
 * chosen. Construction inflates the layout, wires the cancel button and the list, and fills the
 * list once by checking four app packages in a fixed order, so hasMap reflects what was installed
 * at that moment. Tapping a row passes its code, 0 to 3, to the registered listener and then
 * closes the dialog. show stretches the content to full screen width and pins the window to the
 * bottom.
 */
package com.telvevia.cms.news.android.near.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.near.adapter.GoMapAdapter;
import com.telvevia.cms.news.android.near.model.GoMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.ft_audio.listener.MyItemClickListener;
import spa.lyh.cn.ft_location.location.mapUtils.MapUtil;
import spa.lyh.cn.lib_utils.PixelUtils;

public class MapDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private RecyclerView item_recy;
    private GoMapAdapter adapter;
    private TextView cancel;
    private ViewGroup contentView;
    /**
     * Shared by the adapter and the click handler, so a clicked position maps straight to its
     * entry's code.
     */
    private List<GoMap> list;
    private MyItemClickListener listener;

    public MapDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public MapDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The whole view is built here, so the list and the adapter exist as soon as the
        // constructor returns.
        initDialogStyle();
    }

    /**
     * 设置Dialog的样式
     */
    private void initDialogStyle() {
        contentView = createDialogView(R.layout.dialog_go_map);
        setContentView(contentView);
    }


    private ViewGroup createDialogView(int id) {
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                id, null);
        cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        list = new ArrayList<>();

        item_recy = contentView.findViewById(R.id.item_recy);

        // A 1 dp gray divider is drawn between rows.
        HorizontalDividerItemDecoration decoration =
                new HorizontalDividerItemDecoration.Builder(context).
                        color(context.getColor(R.color.color_gray_f4))
                        .size(PixelUtils.dip2px(context, 1f))
                        .build();
        item_recy.setLayoutManager(new LinearLayoutManager(context));
        item_recy.addItemDecoration(decoration);


        checkMaps();
        return contentView;
    }

    private void checkMaps() {
        // Each installed app adds one entry with a fixed code. With only the second and fourth
        // apps installed, the list holds codes 1 and 3 at positions 0 and 1.
        if (MapUtil.isAvilible(context, "com.autonavi.minimap")) {
            GoMap map  = new GoMap();
            map.setName(context.getString(R.string.map_god));
            map.setCode(0);
            list.add(map);
        }

        if (MapUtil.isAvilible(context, "com.baidu.BaiduMap")) {
            GoMap map  = new GoMap();
            map.setName(context.getString(R.string.map_baidu));
            map.setCode(1);
            list.add(map);
        }

        if (MapUtil.isAvilible(context, "com.tencent.map")) {
            GoMap map  = new GoMap();
            map.setName(context.getString(R.string.map_tencent));
            map.setCode(2);
            list.add(map);
        }


        if (MapUtil.isAvilible(context, "com.google.android.apps.maps")) {
            GoMap map  = new GoMap();
            map.setName(context.getString(R.string.map_google));
            map.setCode(3);
            list.add(map);
        }

        adapter = new GoMapAdapter(context,list);
        item_recy.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog still dismisses after a tap when no listener is set.
                if(listener != null){
                    listener.OnMyClick(view,list.get(position).getCode());
                }
                dismiss();
            }
        });
    }

    /**
     * Stored and read at click time, so it may be set before or after show.
     */
    public void setOnitemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.cancel) {
            this.dismiss();
        }
    }

    public void show() {
        super.show();
        // Layout params are read after super.show(), once the content is in the window. The width
        // then becomes the display's full pixel width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        layoutParams.width = dm.widthPixels;
        contentView.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * True when at least one of the checked apps was found, so a caller can skip showing an empty
     * dialog.
     */
    public boolean hasMap() {
        return list.size()>0;
    }
}
