/*
 * Shows a list of nearby places as markers on a map, with a detail card for the selected place,
 * and from that card opens the phone dialer or an external map app. The launching intent supplies
 * the current location, the places as a JSON string and a flag for showing the card at once. Once
 * the map view reports ready, markers are drawn, and tapping one picks an index into the list.
 * setDetailData then fills the card and builds the bubble that showDetail displays. The card's
 * shown state and the selected index survive recreation through the saved-instance bundle, and the
 * dialog's item index picks which map app opens the last selected place.
 */
package com.telvevia.cms.news.android.near.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.near.dialog.MapDialog;
import com.telvevia.cms.news.android.near.model.NearImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import spa.lyh.cn.ft_audio.listener.MyItemClickListener;
import spa.lyh.cn.ft_location.location.map.CnsMapView;
import spa.lyh.cn.ft_location.location.mapUtils.GCJ02_BD09;
import spa.lyh.cn.ft_location.location.mapUtils.MapUtil;
import spa.lyh.cn.ft_location.location.model.LocateInfo;
import spa.lyh.cn.ft_location.location.model.MapBean;
import spa.lyh.cn.lib_utils.PixelUtils;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

public class MapActivity extends BlackFontActivity implements View.OnClickListener {

    private CnsMapView mapView;
    /**
     * 存储所有地理位置信息
     */
    private List<NearImpl> list;
    /**
     * 地图详情
     */
    private LinearLayout detail_area;
    /**
     * 详情左侧线条
     */
    private View line;
    /**
     * 类型
     */
    private TextView type;
    /**
     * 名称
     */
    private TextView name;
    /**
     * 地址
     */
    private TextView address;
    /**
     * 电话号码
     */
    private TextView phone;
    /**
     * 电话
     */
    private LinearLayout go_phone;
    /**
     * 去地图
     */
    private LinearLayout go_map;
    /**
     * 头部控件
     */
    private LinearLayout head;
    /**
     * 模态对话框
     */
    private MapDialog dialog;
    /**
     * 地址信息
     */
    private LocateInfo info;
    /**
     * 是否要显示详情
     */
    private boolean isShow;
    /**
     * 地址选择气泡
     */
    private InfoWindow mInfoWindow;
    /**
     * 用于保存地址名称
     */
    private TextView win_name;
    /**
     * Inflated once and never attached to the hierarchy. setDetailData snapshots it into a bitmap
     * for the map bubble, so win_name must be updated before each snapshot.
     */
    private View view;
    /**
     * 临时，实现地址信息
     */
    private NearImpl near;
    /**
     * 头部返回键
     */
    private RelativeLayout rl_back;
    /**
     * 头部标题
     */
    private TextView title;
    /**
     * Spacer view whose height is set to the navigation bar height in onResume.
     */
    private View nav_bar;
    /**
     * 当前的详情卡片在屏幕上是否是显示状态
     */
    private boolean currentIsShow = false;
    /**
     * 卡片信息
     */
    private LinearLayout map_detail_card;
    /**
     * 当前展示卡片的位置
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        // These values are restored before initView runs, so the map-ready callback picks up the
        // restored card index and visibility instead of the defaults.
        if (savedInstanceState != null){
            currentIsShow = savedInstanceState.getBoolean("currentIsShow");
            position = savedInstanceState.getInt("position");
        }
        // initView must run first, because loadData attaches its listener to the dialog that
        // initView creates at its end.
        initView();
        loadData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        //点击关闭Activity
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.detail));
        map_detail_card = (LinearLayout) findViewById(R.id.map_detail_card);
        head = (LinearLayout) findViewById(R.id.head);
        head.setOnClickListener(this);

        detail_area = (LinearLayout) findViewById(R.id.detail_area);
        line = findViewById(R.id.line);
        type = (TextView) findViewById(R.id.type);
        name = (TextView) findViewById(R.id.name);
        address = (TextView) findViewById(R.id.address);
        phone = (TextView) findViewById(R.id.phone);
        go_phone = (LinearLayout) findViewById(R.id.go_phone);
        go_phone.setOnClickListener(this);
        go_map = (LinearLayout) findViewById(R.id.go_map);
        go_map.setOnClickListener(this);

        // The null parent means the layout stays detached; it exists only to be drawn into the
        // bubble bitmap.
        view = View.inflate(MapActivity.this,R.layout.location_infowindow,null);
        win_name = (TextView) view.findViewById(R.id.win_name);

        Intent intent = getIntent();
        info = intent.getParcelableExtra("info");//当前选中的地址

        String data = intent.getStringExtra("listString");
        isShow = intent.getBooleanExtra("isShow",false);//是否显示详情
        list = new ArrayList<>();

        // With no JSON extra the list stays empty, and the count check further down then skips
        // filling the card.
        if (!TextUtils.isEmpty(data)){
            List<NearImpl> temp = JSONObject.parseArray(data, NearImpl.class);
            list.addAll(temp);
        }
        mapView = (CnsMapView) findViewById(R.id.mapview);
        //地图展示
        mapView.ReadyListener(new CnsMapView.Ready() {
            @Override
            public void ready() {
                mapView.getmMapView().setAlpha(1);
                // A latitude of exactly 0 is treated as having no position, so the map is not
                // centred on the passed location.
                if (info.getLatitude()!=0 && mapView!=null && mapView.getMap()!=null){
                    mapView.showMap(info);
                }
                // The temporary LocateInfo copies isChina from the passed location, so markers
                // centred on the first place use the same coordinate handling as the passed
                // location.
                if (isShow){//以第一个为中心
                    LocateInfo info = new LocateInfo();
                    info.isChina = MapActivity.this.info.isChina;
                    info.setLatitude(list.get(0).getLat());
                    info.setLongitude(list.get(0).getLng());
                    List<NearImpl> markList = new ArrayList<>();
                    markList.addAll(list);
                    mapView.showMark(info,markList,true);
                }else {
                    List<NearImpl> markList = new ArrayList<>();
                    markList.addAll(list);
                    mapView.showMark(MapActivity.this.info,markList,true);//展示所有标记
                }
                mapView.moveMap();
                // Each marker carries an extra bundle whose "position" int indexes into list. That
                // index is also stored in the field so it can be saved in onSaveInstanceState.
                mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Bundle bundle = marker.getExtraInfo();
                        position = bundle.getInt("position");//获取到当前选中卡片的位置
                        setDetailData(list.get(position));
                        map_detail_card.setVisibility(View.VISIBLE);
                        showDetail(true);
                        return false;
                    }
                });
                // position is 0 on a fresh start or the restored index after recreation, so the
                // card shows the first place or the one that was selected before.
                if (list.size() > 0){//展示当前位置的卡片
                    setDetailData(list.get(position));
                }
                // The card is shown when the intent asks for it or when it was open before
                // recreation; otherwise the whole card is hidden, not just the detail area.
                if (isShow || currentIsShow) {
                    map_detail_card.setVisibility(View.VISIBLE);
                    showDetail(true);
                }else {
                    map_detail_card.setVisibility(View.GONE);
                    showDetail(false);
                }
                // The listener is registered only after 100 ms, so map movements that begin before
                // then, such as one started by moveMap above, do not hide the detail that was just
                // shown.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                            @Override
                            public void onMapStatusChangeStart(MapStatus mapStatus) {
                                // Any pan or zoom hides only the detail area and line.
                                // map_detail_card itself stays visible, so tapping the head can
                                // reopen it.
                                showDetail(false);
                            }

                            @Override
                            public void onMapStatusChange(MapStatus mapStatus) {
                            }

                            @Override
                            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                            }

                            @Override
                            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                            }
                        });
                    }
                },100);

            }
        });

        // When hasMap() returns false, the navigation button is hidden, so the dialog can only be
        // opened from go_map when at least one map option exists.
        dialog = new MapDialog(this);
        if (!dialog.hasMap()){
            //隐藏前往地图功能
            go_map.setVisibility(View.GONE);
        }
    }

    /**
     * Only wires the map chooser. Each branch reads near, the place most recently passed to
     * setDetailData, so it opens whatever the card is currently showing.
     */
    private void loadData() {
        dialog.setOnitemClickListener(new MyItemClickListener() {
            @Override
            public void OnMyClick(View v, int position) {
                switch (position){
                    case 0://高德
                        LocateInfo info = new LocateInfo();
                        info.setLongitude(near.getLng());
                        info.setLatitude(near.getLat());
                        MapBean bean = new MapBean();
                        bean.setInfo(info);
                        bean.setName(near.getName());
                        MapUtil.jumpToGaodeMap(MapActivity.this,bean);
                        break;
                    case 1://百度
                        // Only the Baidu branch converts the stored coordinates from GCJ-02 to
                        // BD-09 first; the other three branches pass the raw lat/lng unchanged.
                        LocateInfo info1 = GCJ02_BD09.gcj02_To_Bd09(near.getLng(),near.getLat());
                        MapBean bean1 = new MapBean();
                        bean1.setInfo(info1);
                        bean1.setName(near.getName());
                        MapUtil.jumpToBaiduMap(MapActivity.this,bean1);
                        break;
                    case 2:
                        LocateInfo info2 = new LocateInfo();
                        info2.setLongitude(near.getLng());
                        info2.setLatitude(near.getLat());
                        MapBean bean2 = new MapBean();
                        bean2.setInfo(info2);
                        bean2.setName(near.getName());
                        MapUtil.jumpToTengxunMap(MapActivity.this,bean2);
                        break;
                    case 3:
                        LocateInfo info3 = new LocateInfo();
                        info3.setLongitude(near.getLng());
                        info3.setLatitude(near.getLat());
                        MapBean bean3 = new MapBean();
                        bean3.setInfo(info3);
                        bean3.setName(near.getName());
                        MapUtil.jumpToGoogleMap(MapActivity.this, bean3);
                        break;
                }
            }
        });
    }

    /**
     * 设置详情信息
     * @param data
     */
    private void setDetailData(NearImpl data) {
        // Kept so the map chooser in loadData navigates to the place whose card is showing.
        near = data;
        if (TextUtils.isEmpty(data.getType())) {
            type.setVisibility(View.GONE);
        }else {
            type.setVisibility(View.VISIBLE);
            type.setText(data.getType());
        }
        name.setText(data.getName());
        win_name.setText(data.getName());

        LatLng latLng;
        // When isChina is set, the stored coordinates are converted from GCJ-02 to BD-09 before
        // placing the bubble; otherwise they are used as-is.
        if (info.isChina){
            LocateInfo locate = GCJ02_BD09.gcj02_To_Bd09(data.getLng(),data.getLat());
            latLng = new LatLng(locate.getLatitude(),locate.getLongitude());
        }else {
            latLng = new LatLng(data.getLat(),data.getLng());
        }
        // 20 dp converted to pixels and passed as a negative y offset, so the bubble sits above
        // the marker point rather than on it.
        int pad = PixelUtils.dip2px(MapActivity.this,20);
        // The bitmap captures view as it looks right now, with the win_name just set, so a new
        // InfoWindow is built for every selection.
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng, -pad, null);

        address.setText(data.getAddress());
        // With no phone number, a placeholder text is shown and the dial button is hidden, so the
        // placeholder can never be dialled.
        if (TextUtils.isEmpty(data.getPhone())){
            phone.setText(getString(R.string.no_phone));
            go_phone.setVisibility(View.GONE);
        }else {
            phone.setText(data.getPhone());
            go_phone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示或隐藏详情
     * @param flag
     */
    private void showDetail(boolean flag){
        // Showing also replaces any bubble already on the map with the current mInfoWindow. Hiding
        // leaves the bubble on the map and only clears currentIsShow and the detail views.
        if (flag){
            currentIsShow = true;
            detail_area.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mapView.getMap().hideInfoWindow();
            if (mInfoWindow!=null){//气泡显示
                mapView.getMap().showInfoWindow(mInfoWindow);
            }
        }else {
            currentIsShow = false;
            detail_area.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head:
                // The head toggles the detail area based on its actual visibility rather than the
                // currentIsShow flag.
                if (detail_area.getVisibility() == View.VISIBLE){//展示时隐藏
                    showDetail(false);
                }else {//隐藏时展示
                    showDetail(true);
                }
                break;
            case R.id.go_phone:
                // The pattern strips ASCII and full-width punctuation, including brackets and '+',
                // but keeps digits, spaces and the ASCII hyphen. For example, "(010) 1234-5678"
                // becomes "010 1234-5678" after the trim.
                String patternStr = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(patternStr);
                String number = phone.getText().toString();
                number = pattern.matcher(number).replaceAll("").trim();
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+number));
                startActivity(intent);
                break;
            case R.id.go_map:
                dialog.show();//显示模态对话框
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is forwarded each lifecycle callback here and in onPause and onDestroy, as
        // the map SDK requires.
        mapView.onResume();
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int navHeight, int systemBar) {
                //仅在系统栏状态为0或1时保留导航栏高度
                if (systemBar != 0 && systemBar != 1) {
                    navHeight = 0;
                }
                // The spacer takes the navigation bar height, or 0 for other system-bar states, so
                // the content is padded only when that bar takes up space.
                ViewGroup.LayoutParams params = nav_bar.getLayoutParams();
                params.height = navHeight;
                nav_bar.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate; otherwise the card state and selected
        // index are lost on recreation.
        outState.putBoolean("currentIsShow",currentIsShow);
        outState.putInt("position",position);
    }

}
