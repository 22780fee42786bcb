/*
 * Embeds a Baidu TextureMapView that fills this RelativeLayout, shows the user's position as the
 * map's location dot and drops one marker per nearby entry. Coordinates pass through GCJ02_BD09
 * whenever the LocateInfo is flagged as China. showMap and showMark both store the user position
 * in point, which moveMap later centers on, so one of them must run before moveMap. The host
 * forwards onResume, onPause and onDestroy, and can register a Ready callback that fires once the
 * map has loaded. In edit mode no map is created and only the marker bitmap is built.
 */
package spa.lyh.cn.ft_location.location.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

import spa.lyh.cn.ft_location.R;
import spa.lyh.cn.ft_location.location.listener.MyOrientationListener;
import spa.lyh.cn.ft_location.location.mapUtils.GCJ02_BD09;
import spa.lyh.cn.ft_location.location.model.LocateInfo;
import spa.lyh.cn.ft_location.location.model.Near;

/**
 * 地图
 */

public class CnsMapView extends RelativeLayout {
    /**
     * Created in init only outside edit mode, so it stays null in the layout preview.
     */
    private TextureMapView mMapView;
    /**
     * Icon shared by every marker that showMark adds, rendered from the location_layout view;
     * reBuildMarkBitmap replaces it.
     */
    private BitmapDescriptor bitmap;
    private MyOrientationListener myOrientationListener;
    private Context context;
    private View view;
    private Ready ready;
    /**
     * Last user position in the map's coordinates, written by showMap and showMark and read by
     * moveMap; null until one of them runs.
     */
    private LatLng point;
    /**
     * Number of entries passed to the latest showMark call, not the number of markers on the map.
     */
    private int markNo;

    public CnsMapView(Context context) {
        this(context, null);
    }

    public CnsMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CnsMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // isInEditMode is true in the layout editor, where the map is not created.
        if (!isInEditMode()) {
            if (mMapView == null) {
                mMapView = new TextureMapView(context);
                mMapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
                mMapView.showZoomControls(false);

                // 设置属性
                mMapView.setClickable(true);
                mMapView.setFocusable(true);
                UiSettings uiSettings = mMapView.getMap().getUiSettings();
                // With these two gestures off, the user cannot tilt or rotate the map.
                uiSettings.setOverlookingGesturesEnabled(false);
                uiSettings.setRotateGesturesEnabled(false);
                // Needed for setMyLocationData in showMap to draw the location dot.
                mMapView.getMap().setMyLocationEnabled(true);
                addView(mMapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The callback reads ready only when the map finishes loading, so ReadyListener
                // must be called before then or the event is missed.
                mMapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        if (ready != null) {
                            ready.ready();
                        }
                    }
                });

            }
        }

        // Inflated without a parent only to be rendered into a bitmap; it is never added to this
        // layout.
        view = View.inflate(context, R.layout.location_layout, null);
        bitmap = BitmapDescriptorFactory.fromView(view);

    }

    public void showMap(LocateInfo locateInfo) {
        // A China-flagged fix is converted by passing longitude first, and LatLng is then built
        // latitude first from the result; other fixes are used as given.
        if (locateInfo.isChina()) {
            LocateInfo BDinfo = GCJ02_BD09.gcj02_To_Bd09(locateInfo.getLongitude(), locateInfo.getLatitude());
            point = new LatLng(BDinfo.getLatitude(), BDinfo.getLongitude());
        } else {
            point = new LatLng(locateInfo.getLatitude(), locateInfo.getLongitude());
        }
        // Heading is fixed at 0 and only the position comes from point.
        MyLocationData locData = new MyLocationData.Builder()
                .direction(0)
                .latitude(point.latitude)
                .longitude(point.longitude).build();
        mMapView.getMap().setMyLocationData(locData);

    }


    /**
     * With isClear true every overlay is removed first; with false the new markers are added
     * alongside the old ones.
     */
    public void showMark(LocateInfo locateInfo, List<Near> nears, boolean isClear) {
        LatLng Markpoint;
        if (isClear) {
            mMapView.getMap().clear();
        }
        // Example: with 2 markers already shown, a call with 3 entries and isClear false leaves 5
        // markers on the map but sets markNo to 3.
        markNo = nears.size();
        for (int i = 0; i < nears.size(); i++) {

            if (locateInfo.isChina()) {
                LocateInfo BDinfo = GCJ02_BD09.gcj02_To_Bd09(nears.get(i).getLng(), nears.get(i).getLat());
                Markpoint = new LatLng(BDinfo.getLatitude(), BDinfo.getLongitude());

            } else {
                Markpoint = new LatLng(nears.get(i).getLat(), nears.get(i).getLng());
            }


            MarkerOptions option = new MarkerOptions()
                    .position(Markpoint)
                    .icon(bitmap);
            // addOverlay returns an Overlay, and for MarkerOptions that overlay is a Marker, so
            // the cast holds.
            Marker marker = (Marker) (mMapView.getMap().addOverlay(option));
            Bundle bundle = new Bundle();
            // The index is into this call's nears list, so separate batches each start at 0 and a
            // click handler must resolve it against the matching list.
            bundle.putInt("position", i);  //通过Marker的getExtraInfo(）获取
            marker.setExtraInfo(bundle);


        }

        // point comes from the user's own position, not from any marker, so moveMap centers on the
        // user; the location dot is not updated here.
        if (locateInfo.isChina()) {
            LocateInfo BDinfo = GCJ02_BD09.gcj02_To_Bd09(locateInfo.getLongitude(), locateInfo.getLatitude());
            point = new LatLng(BDinfo.getLatitude(), BDinfo.getLongitude());
        } else {
            point = new LatLng(locateInfo.getLatitude(), locateInfo.getLongitude());
        }

    }

    //设置地图中心点
    public void moveMap() {
        if (point != null) {
            // Zoom is fixed at 16 and setMapStatus jumps at once instead of animating.
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(point)
                    .zoom(16)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mMapView.getMap().setMapStatus(mMapStatusUpdate);
        } else {
            Log.e("Map", "坐标信息为空");
        }


    }

    //清除所有Mark
    public void clearAllMark() {
        // Removes every overlay, but markNo keeps its last value.
        mMapView.getMap().clear();
    }


    public void onDestroy() {
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

    /**
     * Each lifecycle method forwards to the map only when it exists, so these calls do nothing in
     * edit mode.
     */
    public void onResume() {
        if (null != mMapView) {
            mMapView.onResume();
        }
        if (null != myOrientationListener) {
            myOrientationListener.start();
        }

    }

    public void onPause() {
        if (null != mMapView) {
            mMapView.onPause();
        }

        if (null != myOrientationListener) {
            myOrientationListener.stop();
        }

    }

    /**
     * Requires a created map, so it cannot be used in edit mode.
     */
    public BaiduMap getMap() {
        return mMapView.getMap();
    }

    /**
     * Replaces any earlier callback; only the last one set is invoked when the map loads.
     */
    public void ReadyListener(Ready ready) {
        this.ready = ready;
    }

    public interface Ready {
        public void ready();
    }

    public TextureMapView getmMapView() {
        return mMapView;

    }

    /**
     * Re-renders location_layout into a new bitmap; only markers added after this call use it.
     */
    public void reBuildMarkBitmap() {
        view = null;
        view = View.inflate(context, R.layout.location_layout, null);
        bitmap =BitmapDescriptorFactory.fromView(view) ;
    }

    public int getMarkNo(){
        return markNo;
    }
}
