/*
 * Hosts the nearby header: a Baidu map view, the located address line and a four-column grid of
 * buttons. Once the map loads, its touch gestures are turned off and it is made fully opaque. It
 * then redraws its marker bitmap and refreshes the buttons before the outer ready callback runs.
 * The host must forward its lifecycle to onResume, onPause and onDestroy. It must also call
 * setBtnList before any method that uses the button adapter.
 */
package com.telvevia.cms.news.android.near.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.near.adapter.NearBtnAdapter;
import com.telvevia.cms.news.android.near.model.NearBtnItem;
import com.telvevia.cms.news.android.near.model.NearImpl;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.ft_location.location.map.CnsMapView;
import spa.lyh.cn.ft_location.location.model.LocateInfo;
import spa.lyh.cn.ft_location.location.model.Near;
import spa.lyh.cn.lib_utils.PixelUtils;

/**
 * 周边头部View：地图、定位地址和按钮列表。
 * */
public class NearView extends LinearLayout  {
    private Context mContext;
    private CnsMapView mapView;
    private RecyclerView recy;
    private NearBtnAdapter adapter;
    private NearItemBtnDecoration nearItemBtnDecoration;
    private TextView address;
    private CnsMapView.Ready ready;
    private LinearLayout mRootView;
    private View.OnClickListener listener;

    public NearView(Context context) {
        this(context,null);
    }

    public NearView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout to it and returns the root, so
        // mRootView is this same view.
        mRootView =(LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.near_header,this);
        recy =mRootView.findViewById(R.id.recy);
        address =mRootView.findViewById(R.id.address);
        mapView = mRootView.findViewById(R.id.mapview);
        /// 百度地图加载完成
         mapView.ReadyListener(new CnsMapView.Ready() {
                                   @Override
                                   public void ready() {
                                       com.baidu.mapapi.map.UiSettings uiSettings = mapView.getMap().getUiSettings();
                                       /**
                                        * 禁止缩放手势： 无法通过触屏手势对地图进行缩放
                                        * 禁止触摸手势：无法通过触屏而移动地图
                                        * 禁止双击缩放手势： 无法通过触屏双击对地图进行缩放
                                        * 禁止双指点击缩放手势： 无法通过双指点击对地图进行缩放
                                        * */
                                       uiSettings.setZoomGesturesEnabled(false);
                                       uiSettings.setScrollGesturesEnabled(false);
                                       uiSettings.setDoubleClickZoomEnabled(false);
                                       uiSettings.setTwoTouchClickZoomEnabled(false);
                                       /// 在地图加载以后显示出来地图
                                       mapView.getmMapView().setAlpha(1);
                                       mapView.reBuildMarkBitmap();
                                       // The button list may not be set yet when the map loads, so
                                       // the adapter is checked for null.
                                       if(adapter!= null){
                                           adapter.notifyDataSetChanged();
                                       }
                                       // The outer callback fires only if it was registered
                                       // through ReadyListener before the map finished loading.
                                       if(ready != null){
                                           ready.ready();
                                       }
                                   }
                               });
    }

    private void initDecoration() {
        // 40 dp horizontal spacing, 11 dp vertical spacing and 4 columns, matching the grid span
        // of 4 set in setBtnList.
        nearItemBtnDecoration = new NearItemBtnDecoration(PixelUtils.dip2px(mContext,40),4,PixelUtils.dip2px(mContext,11));
    }

    /**
     * Forwards to the map view; the host should call these three from its own matching lifecycle
     * callbacks.
     */
    public void onResume() {
        if(mapView != null )
            mapView.onResume();
    }

    public void onPause() {
        if(mapView !=  null)
            mapView.onPause();
    }

    public void onDestroy(){
        if(mapView != null)
            mapView.onDestroy();
    }

    /**
     * On success it recentres the map and shows the address. On failure it shows a clickable
     * retry text that calls the retry listener with the address view.
     */
    public void showMyLocation(LocateInfo locateInfo,boolean isLocation){
        // locateInfo is read only on this branch; the failure branch does not touch it.
        if(isLocation){
            mapView.showMap(locateInfo);
            mapView.moveMap();
            // An empty or null address falls back to a fixed message instead of the address plus
            // the result suffix.
            if(!TextUtils.isEmpty(locateInfo.countryInfo.getAddr())){//地址存在，则显示正常
                address.setText(locateInfo.countryInfo.getAddr()+" "+mContext.getString(R.string.near_result));
            }else{
                address.setText(mContext.getString(R.string.near_address_wrong));
            }
        }else{//定位失败：显示可点击的重试文字
            SpannableStringBuilder ssb = new SpannableStringBuilder(mContext.getString(R.string.near_wrong)+"，"+mContext.getString( R.string.try_again));
            // The click, color and underline spans all cover the same three characters, indices 12
            // to 14, of the combined string.
            ssb.setSpan(new URLSpan(""){
                @Override
                public void onClick(View widget) {
                    if(listener != null){
                        // The listener is read at click time, so setRetryListener can be called
                        // before or after this method.
                        listener.onClick(address);
                    }
                }
            }, 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            /**
             * 让“重试”两字出现类似 xml中TextViews的颜色
             * */
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_blue_03, null)), 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            /**
             * 附加下划线
             * */
            ssb.setSpan(new UnderlineSpan(), 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText replaces whatever text is already there, so repeated failures show the
            // retry text once.
            address.setText(ssb);
            /**
             * 让点击事件生效
             * */
            address.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 通过返回的结果进行mapview方式的展示
     * */
    public void showMark(LocateInfo locateInfo, List<NearImpl> list, boolean isLocation) {
        // The list is copied into a List<Near> because a List<NearImpl> cannot be passed where a
        // List<Near> is expected; the elements are the same objects.
        List<Near> result = new ArrayList<>();
        result.addAll(list);
        mapView.showMark(locateInfo,result,isLocation);
    }

    /**
     * 设置按钮列表，网格方式展示
     * */
    public void setBtnList(List<NearBtnItem> list){
       // Each call builds a new adapter, so item listeners set before this call are lost and must
       // be set after it.
       adapter = new NearBtnAdapter(mContext,list);
       recy.setLayoutManager(new GridLayoutManager(mContext,4));
       initDecoration();
       recy.addItemDecoration(nearItemBtnDecoration);
       recy.setAdapter(adapter);
    }

    public void notifyDataSetChanged(){
        // Needs setBtnList to have run first, since the adapter is created there.
        adapter.notifyDataSetChanged();
    }

    // 清除地图上所有的 marker
    public void clearAllMark() {
        mapView.clearAllMark();
    }

    // 设置按钮的点击事件
    public void setOnItemClickListener(OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    //更新点击状态。
    public void setBtnSelect(int position) {
       // Stores the new selection and redraws all buttons, so the old highlight is cleared and the
       // new one is drawn.
       adapter.setSelectBtn(position);
       adapter.notifyDataSetChanged();
    }


    public void setOnMapviewClicklistener(OnClickListener listener){
       mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
           @Override
           public void onMapClick(LatLng latLng) {//判断一下，如果地图有小圆点才进行跳转
               // Map taps are forwarded with a null view only while at least one marker is on the
               // map; POI taps do nothing.
               if(mapView.getMarkNo()>0)
                   listener.onClick(null);
           }

           @Override
           public void onMapPoiClick(MapPoi mapPoi) {

           }
       });
    }

    /**
     * 百度地图加载完成后的回调
     * */
    public void ReadyListener(CnsMapView.Ready ready){
        // Only stored here; it is invoked from the map's load callback after this view's own
        // setup.
        this.ready = ready;
    }

    public void setRetryListener(OnClickListener listener){
        this.listener = listener;
    }
}
