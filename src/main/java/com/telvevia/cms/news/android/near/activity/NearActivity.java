/*
 * Shows places of a chosen category near the device's location, as a map header above a paged
 * list, once fine location permission is granted. Without the permission a settings page is shown,
 * and returning from the system settings screen checks the permission again. With it, the activity
 * gets a location fix and searches the current category around it through RequestCenter.baiduPOI.
 * It then fills the shared list with results tagged with that category and their distance from the
 * fix, and loads later pages as the user scrolls. On resume it gets a fresh fix and searches again
 * if the device has moved far enough, unless a search is still running.
 */
package com.telvevia.cms.news.android.near.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.telvevia.cms.news.android.R;
import com.telvevia.cms.news.android.base.BlackFontActivity;
import com.telvevia.cms.news.android.near.adapter.NearAdapter;
import com.telvevia.cms.news.android.near.model.NearBtnItem;
import com.telvevia.cms.news.android.near.model.NearImpl;
import com.telvevia.cms.news.android.near.view.NearView;
import com.telvevia.cms.news.android.network.RequestCenter;
import com.telvevia.cms.news.android.view.ptrview.FooterView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import spa.lyh.cn.ft_httpcenter.model.JsonFromServer;
import spa.lyh.cn.ft_location.location.listener.CnsLocationListener;
import spa.lyh.cn.ft_location.location.locate.CnsLocationInfo;
import spa.lyh.cn.ft_location.location.map.CnsMapView;
import spa.lyh.cn.ft_location.location.model.LocateError;
import spa.lyh.cn.ft_location.location.model.LocateInfo;
import spa.lyh.cn.lib_https.listener.DisposeDataListener;
import spa.lyh.cn.lib_utils.translucent.BarUtils;
import spa.lyh.cn.lib_utils.translucent.listener.OnNavHeightListener;

/**
 * Keeps the current fix in locateInfo and the search centre and radius in requestInfo. The list
 * field is shared by the adapter, the map markers and the MapActivity extras.
 */
public class NearActivity extends BlackFontActivity {

    private View nav_bar;
    private TextView title;
    private TextView setting;
    private RelativeLayout rl_back;
    private RelativeLayout setting_page;
    private LinearLayout normal_page;
    private ActivityResultLauncher<Intent> launcher;
    private RecyclerView item_recy;
    private NearView nearView;
    private NearAdapter adapter;
    private List<NearImpl> list;
    private List<NearBtnItem> btnItem;
    /**
     * Index into btnItem of the category being searched, 0 (the restaurant button) until a
     * category button starts a new search.
     */
    private int btnPosition;
    /**
     * Last result page loaded: set to 1 by a first-page search and raised only when a later page
     * succeeds.
     */
    private int page;
    /**
     * True while a first-page search is in flight; category taps and resume refreshes are ignored
     * meanwhile, but paging does not set it.
     */
    private boolean request = false;
    /**
     * Latest device fix; null until the first location success, and getBaiduSearchList and the
     * item and map click handlers read its coordinates.
     */
    private LocateInfo locateInfo;
    /**
     * Centre and radius sent with every search; page requests reuse it, so later pages cover the
     * same area as page 1.
     */
    private LocateInfo requestInfo;

    /**
     * The status bar fit needs the layout in place, so it runs after setContentView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near);
        //屏幕适应处理
        BarUtils.autoFitStatusBar(this, R.id.status_bar);
        initView();
    }

    /**
     * Wires the title bar and permission page, then shows one of the two pages through
     * checkLocPermission.
     */
    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.near));

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        normal_page = (LinearLayout) findViewById(R.id.normal_page);

        //缺少权限界面
        setting = (TextView) findViewById(R.id.setting);
        // Opens this app's details page in system settings so the user can grant location; the
        // result callback rechecks the permission on return.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                launcher.launch(intent);
            }
        });
        // Registered during onCreate because the Activity Result API needs launchers registered
        // before the activity starts; the result itself is ignored, only the return matters.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                //返回检查权限
                checkLocPermission();
            }
        });
        setting_page = (RelativeLayout) findViewById(R.id.setting_page);

        // Decides the first page to show; the list, map and first location request are only set up
        // when permission is already granted.
        checkLocPermission();

    }

    //检查定位权限是否开启
    private void checkLocPermission() {
        //判断权限
        if (lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // lacksPermission returns true when the permission IS granted, so this branch is the
            // granted case that builds the normal page.
            normal_page.setVisibility(View.VISIBLE);
            setting_page.setVisibility(View.GONE);
            setPage();
        } else {
            normal_page.setVisibility(View.GONE);
            setting_page.setVisibility(View.VISIBLE);
        }
    }

    // 判断权限是否已授予
    private boolean lacksPermission(Context context, String permission) {
        // Compares against PERMISSION_GRANTED, so the result is true when the app holds the
        // permission and false when it lacks it.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    //初始化
    private void setPage() {
        // Runs on every granted check, including each return from settings while granted, creating
        // a new list, adapter and map header each time.
        item_recy = (RecyclerView) findViewById(R.id.item_recy);
        item_recy.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new NearAdapter(this, list);
        // Paging is created switched off; checkLoadMore switches it on once a response leaves at
        // least 10 rows.
        adapter.getLoadMoreModule().setLoadMoreView(new FooterView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPullupData();
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        item_recy.setAdapter(adapter);

        //地图初始化
        nearView = new NearView(this);
        // The map view becomes the adapter header, so the category buttons and map scroll with the
        // result rows.
        adapter.addHeaderView(nearView);

        // Only rows of item type 2 open the map; the placeholder row added by setDefaultView has
        // type 0 and is ignored. The tapped place goes as a one-item JSON array with isShow true.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                //跳转
                if (list.get(position).getItemType() == 2) {
                    Intent intent = new Intent(NearActivity.this, MapActivity.class);
                    List<NearImpl> arrayList = new ArrayList<>();
                    arrayList.add(list.get(position));
                    intent.putExtra("listString", JSONObject.toJSONString(arrayList));
                    intent.putExtra("info", locateInfo);
                    intent.putExtra("isShow", true);
                    startActivity(intent);
                }
            }
        });
        //地图准备完成
        nearView.ReadyListener(new CnsMapView.Ready() {
            @Override
            public void ready() {
                // The map click listener is set only once the map reports ready. It does nothing
                // before the first fix, and otherwise passes the whole current list with isShow
                // false.
                nearView.setOnMapviewClicklistener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (locateInfo != null) {
                            Intent intent = new Intent(NearActivity.this, MapActivity.class);
                            intent.putExtra("listString", JSONObject.toJSONString(list));
                            intent.putExtra("info", locateInfo);
                            intent.putExtra("isShow", false);
                            startActivity(intent);
                        }
                    }
                });
            }

        });

        // Retry requests a new fix, then blanks the retry view's text.
        nearView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMyLocation(true);
                ((TextView) view).setText("");
            }
        });

        // The category buttons must exist before getMyLocation, because its success path reads
        // btnItem through getBaiduSearchList.
        setItemPage();

        getMyLocation(true);

    }

    //按钮分类数据
    private void setItemPage() {
        // Button order fixes the index used by btnPosition, and the typeId is what the search
        // sends. For example index 6 (consulate) has typeId 4, the one that gets the wide radius
        // in goBaiduSearch.
        btnItem = new ArrayList<>();
        NearBtnItem item0 = new NearBtnItem();
        item0.setName(getString(R.string.restaurant));
        item0.setResId(R.drawable.ic_near_meal);
        item0.setBackResId(R.drawable.near_meal_back);
        item0.setTypeId(0);
        btnItem.add(item0);
        NearBtnItem item1 = new NearBtnItem();
        item1.setName(getString(R.string.hotel));
        item1.setResId(R.drawable.ic_near_hotel);
        item1.setBackResId(R.drawable.near_hotel_back);
        item1.setTypeId(5);
        btnItem.add(item1);
        NearBtnItem item2 = new NearBtnItem();
        item2.setName(getString(R.string.bank));
        item2.setResId(R.drawable.ic_near_bank);
        item2.setBackResId(R.drawable.near_bank_back);
        item2.setTypeId(1);
        btnItem.add(item2);
        NearBtnItem item3 = new NearBtnItem();
        item3.setName(getString(R.string.supermarket));
        item3.setResId(R.drawable.ic_near_supermarket);
        item3.setBackResId(R.drawable.near_supermarket_back);
        item3.setTypeId(7);
        btnItem.add(item3);
        NearBtnItem item4 = new NearBtnItem();
        item4.setName(getString(R.string.cinema));
        item4.setResId(R.drawable.ic_near_cinema);
        item4.setBackResId(R.drawable.near_cinema_back);
        item4.setTypeId(6);
        btnItem.add(item4);
        NearBtnItem item5 = new NearBtnItem();
        item5.setName(getString(R.string.hospital));
        item5.setResId(R.drawable.ic_near_hospital);
        item5.setBackResId(R.drawable.near_hospital_back);
        item5.setTypeId(2);
        btnItem.add(item5);
        NearBtnItem item6 = new NearBtnItem();
        item6.setName(getString(R.string.consulate));
        item6.setResId(R.drawable.ic_near_consulate);
        item6.setBackResId(R.drawable.near_consulate_back);
        item6.setTypeId(4);
        btnItem.add(item6);
        NearBtnItem item7 = new NearBtnItem();
        item7.setName(getString(R.string.spa));
        item7.setResId(R.drawable.ic_near_spa);
        item7.setBackResId(R.drawable.near_spa_back);

        item7.setTypeId(8);
        btnItem.add(item7);

        // The map view receives the same NearBtnItem objects, so setSelect's changes show after
        // nearView.notifyDataSetChanged.
        nearView.setBtnList(btnItem);

        // A tap starts a search only when no search is running and a fix exists, but the tapped
        // button is highlighted in both of those cases.
        nearView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (request) {
                    showToast(getString(R.string.request));
                    return;
                } else {
                    if (locateInfo != null) {
                        //防止相同数据再次请求
                        if (list.size() > 0) {
                            // Rows carry the button name set on success, so tapping the category
                            // already shown, like restaurant after a restaurant search, sends
                            // nothing.
                            if (!list.get(0).getType().equals(btnItem.get(position).getName())) {
                                goBaiduSearch(position);
                            }
                        } else {
                            goBaiduSearch(position);
                        }
                    }
                }
                // Reached on every tap without a running request, including when no fix exists yet
                // or the same category was tapped.
                nearView.setBtnSelect(position);
            }
        });
    }

    //获取定位用经纬信息
    private void getMyLocation(boolean islong) {
        // With islong true a fresh fix is requested after a 100 ms delay on the main thread. With
        // false the locateInfo already stored (set by checkLocation) is used directly.
        if (islong) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On success the fix is stored before getLocationData, since the search reads
                    // it.
                    CnsLocationInfo.getInstance().getloc(NearActivity.this, new CnsLocationListener() {
                        @Override
                        public void onSuccess(LocateInfo l) {
                            locateInfo = l;
                            getLocationData();
                        }

                        @Override
                        public void onFailure(LocateError error) {
                            Log.e("LocateError", error.getErrorMsg());
                            showToast(getString(R.string.loc_msg_failed));
                            // On failure the map shows no position and locateInfo keeps its
                            // previous value, possibly null.
                            nearView.showMyLocation(null, false);
                        }
                    });
                }
            }, 100);
        } else {
            getLocationData();
        }
    }

    /**
     * Centres the map on the fix and searches the currently selected category, btnPosition, not
     * necessarily the one first chosen.
     */
    private void getLocationData() {
        nearView.showMyLocation(locateInfo, true);
        getBaiduSearchList(btnPosition);
    }

    //状态点击选择
    private void getBaiduSearchList(int position) {
        // Marks only this button as selected before the request goes out, so the highlight follows
        // the search even if it fails.
        setSelect(position);
        // requestInfo is made once from the first fix; later searches move its centre to the
        // current fix and keep the radius chosen by the category button.
        if (requestInfo == null) {
            setPOIDefault();
        } else {
            requestInfo.longitude = locateInfo.longitude;
            requestInfo.latitude = locateInfo.latitude;
            requestInfo.isChina = locateInfo.isChina;
        }
        // The placeholder row is shown while the request runs and is removed by every response
        // path through list.clear.
        setDefaultView();
        request = true;
        // Always asks for page 1; the response resets page, so paging restarts for each new
        // search.
        RequestCenter.baiduPOI(this, requestInfo, btnItem.get(position).getTypeId(), 1, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Headers responseHeaders, Object responseObj) {
                        request = false;
                        JsonFromServer json = (JsonFromServer) responseObj;
                        // Only code 200 counts as results; any other code is handled like a
                        // failure: empty list, no markers and a not-found toast.
                        if (json.code == 200) {
                            list.clear();
                            // Each result is tagged with the button name, which the duplicate-tap
                            // check compares, and gets its DistanceUtil distance from the current
                            // fix stored as a double string.
                            for (int i = 0; i < ((List<NearImpl>) json.info).size(); i++) {
                                ((List<NearImpl>) json.info).get(i).setType(btnItem.get(position).getName());
                                //算距离
                                double distance = DistanceUtil.getDistance(new LatLng(locateInfo.getLatitude(), locateInfo.getLongitude()),
                                        new LatLng(((List<NearImpl>) json.info).get(i).getLat(), ((List<NearImpl>) json.info).get(i).getLng()));
                                ((List<NearImpl>) json.info).get(i).setDistance(String.valueOf(distance));
                            }
                            // The list was cleared above, so this replaces the placeholder with
                            // page 1 results.
                            list.addAll((List) json.info);
                            nearView.showMark(locateInfo, list, true);
                            //新请求
                            page = 1;
                            //更新
                            adapter.notifyDataSetChanged();
                            adapter.getLoadMoreModule().loadMoreComplete();
                            // checkLoadMore follows loadMoreComplete, so the list size after this
                            // page decides whether scrolling can fetch more.
                            checkLoadMore();
                        } else {
                            showToast(getString(R.string.not_found));
                            list.clear();
                            nearView.clearAllMark();
                            //更新
                            adapter.notifyDataSetChanged();
                            adapter.getLoadMoreModule().loadMoreComplete();
                            //判断加载是否结束
                            checkLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        // Clearing the flag first lets category taps and resume refreshes start
                        // again after a network failure.
                        request = false;
                        list.clear();
                        nearView.clearAllMark();
                        //更新
                        adapter.notifyDataSetChanged();
                        adapter.getLoadMoreModule().loadMoreComplete();
                        //判断加载是否结束
                        checkLoadMore();
                        showToast(getString(R.string.not_found));
                    }
                }
        );
    }


    //上拉加载
    private void getPullupData() {
        // Asks for one page past the last loaded one; page is only raised on success, so after a
        // failed load the next attempt asks for the same number.
        int num = page + 1;
        RequestCenter.baiduPOI(this, requestInfo, btnItem.get(btnPosition).getTypeId(), num, new DisposeDataListener() {
            @Override
            public void onSuccess(Headers responseHeaders, Object responseObj) {
                JsonFromServer json = (JsonFromServer) responseObj;
                // Page results are appended and only the new items are sent to showMark. Distances
                // here are truncated to whole numbers by the int cast, for example 1234.7 becomes
                // "1234".
                if (json.code == 200) {
                    for (int i = 0; i < ((List<NearImpl>) json.info).size(); i++) {
                        ((List<NearImpl>) json.info).get(i).setType(btnItem.get(btnPosition).getName());
                        //算距离
                        int distance = (int) DistanceUtil.getDistance(new LatLng(locateInfo.getLatitude(), locateInfo.getLongitude()),
                                new LatLng(((List<NearImpl>) json.info).get(i).getLat(), ((List<NearImpl>) json.info).get(i).getLng()));
                        ((List<NearImpl>) json.info).get(i).setDistance(String.valueOf(distance));
                    }
                    list.addAll((List) json.info);
                    nearView.showMark(locateInfo, (List) json.info, false);
                    //新请求
                    page = num;
                    //更新
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    //判断加载是否结束
                    checkLoadMore();
                } else if (json.code == 201) {
                    // Code 201 ends paging, so the footer shows its end state instead of loading
                    // again.
                    adapter.getLoadMoreModule().loadMoreEnd();
                    //判断加载是否结束
                    checkLoadMore();
                } else {
                    // Any other code marks the load as failed, leaving page unchanged for a retry.
                    adapter.getLoadMoreModule().loadMoreFail();
                    //判断加载是否结束
                    checkLoadMore();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                //判断加载是否结束
                checkLoadMore();
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    //点击状态改变
    private void setSelect(int position) {
        // Selects exactly one button: for position 2, item 2 becomes selected and the other seven
        // are cleared.
        for (int i = 0; i < btnItem.size(); i++) {
            if (position == i) {
                btnItem.get(i).setSelected(true);
            } else {
                btnItem.get(i).setSelected(false);
            }
        }
        nearView.notifyDataSetChanged();
    }

    //搜索默认范围
    private void setPOIDefault() {
        // A new LocateInfo copies the fix's coordinates and region flag, with a radius of 5000.
        requestInfo = new LocateInfo();
        requestInfo.longitude = locateInfo.longitude;
        requestInfo.latitude = locateInfo.latitude;
        requestInfo.isChina = locateInfo.isChina;
        requestInfo.radius = 5000.0F;
    }

    //大范围搜索
    private void setPlaceDefault() {
        // Same as setPOIDefault but with a radius of 50000, ten times wider.
        requestInfo = new LocateInfo();
        requestInfo.longitude = locateInfo.longitude;
        requestInfo.latitude = locateInfo.latitude;
        requestInfo.isChina = locateInfo.isChina;
        requestInfo.radius = 50000.0F;
    }

    private void setDefaultView() {
        // Replaces all rows with a single type-0 placeholder, which leaves the size below 10, so
        // checkLoadMore switches paging off.
        list.clear();
        NearImpl near = new NearImpl();
        near.setItemType(0);
        list.add(near);

        adapter.notifyDataSetChanged();
        //判断加载是否结束
        checkLoadMore();
    }

    //按钮请求方式
    private void goBaiduSearch(int position) {
        btnPosition = position;
        // Only typeId 4 gets the wide radius; every other category uses 5000. A new requestInfo is
        // built so the radius matches the button.
        if (btnItem.get(btnPosition).getTypeId() == 4) {
            setPlaceDefault();
        } else {
            setPOIDefault();
        }
        getBaiduSearchList(btnPosition);
    }

    //判断加载是否结束
    private void checkLoadMore() {
        // Enabled at 10 or more rows: 10 results enable it, while 9, the single placeholder, or an
        // empty list disable it.
        if (list.size() >= 10) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
    }

    /**
     * 回来时位置更新
     */
    private void checkLocation() {
        // Does nothing before the first fix, which leaves the initial location request to
        // getMyLocation.
        if (locateInfo != null) {
            CnsLocationInfo.getInstance().getloc(this, new CnsLocationListener() {
                @Override
                public void onSuccess(LocateInfo l) {
                    //算距离
                    double distance = DistanceUtil.getDistance(new LatLng(locateInfo.getLatitude(), locateInfo.getLongitude()),
                            new LatLng(l.getLatitude(), l.getLongitude()));
//                  距离阀值
                    if (distance > 150) {
                        // A move of more than 150 (DistanceUtil's unit) replaces the stored fix.
                        // The search reruns through getMyLocation(false) only when none is
                        // running, and otherwise the new fix waits for the next search.
                        locateInfo = l;
                        if (!request) {
                            getMyLocation(false);
                        }
                    }
                }

                @Override
                public void onFailure(LocateError error) {
                    Log.e("LocateError", error.getErrorMsg());
                }
            });
        }
    }


    protected void onResume() {
        super.onResume();

        // Sizes the nav_bar spacer to the reported navigation bar height for nav types 0 and 1 and
        // to 0 for any other type.
        BarUtils.NavbarHeightCallback(this, new OnNavHeightListener() {
            @Override
            public void getHeight(int height, int navType) {
                int hight;
                if (navType == 0 || navType == 1) {
                    hight = height;
                } else {
                    hight = 0;
                }
                ViewGroup.LayoutParams layoutParams = nav_bar.getLayoutParams();
                layoutParams.height = hight;
                nav_bar.setLayoutParams(layoutParams);
            }
        });

        // nearView is only created by setPage, so without permission it is null and the map
        // lifecycle calls are skipped.
        if (nearView != null) {
            nearView.onResume();
        }
        // True when the permission is granted, so the move check only runs for a granted app.
        if (lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //判断是否回来重新定位
            checkLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause on to the map view when it exists.
        if (nearView != null) {
            nearView.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes destruction on to the map view when it was created.
        if (nearView != null) {
            nearView.onDestroy();
        }
    }
}
