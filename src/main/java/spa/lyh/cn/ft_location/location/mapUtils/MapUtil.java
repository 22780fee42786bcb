/*
 * Static helpers for the location feature. They open a route in an external map app through URI
 * intents, check whether a package is installed, keep the last location in shared preferences
 * through SPUtils, and initialize the Baidu map SDK. The jump methods take the destination name
 * and coordinates from a MapBean and pass them on unconverted. isAvilible lets callers pick an
 * installed app before launching one. setLocation and getLocation share the keys lat, lng,
 * locCountryName and locCityName.
 */
package spa.lyh.cn.ft_location.location.mapUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.baidu.mapapi.SDKInitializer;

import spa.lyh.cn.ft_location.location.model.CountryInfo;
import spa.lyh.cn.ft_location.location.model.LocateInfo;
import spa.lyh.cn.ft_location.location.model.MapBean;
import spa.lyh.cn.lib_utils.SPUtils;

/**
 * 地图处理工具类
 */

public class MapUtil {
    /**
     * Returns this app's versionName, or an empty string if the lookup throws; two of the route
     * URIs use it as the source identifier.
     */
    public static String getVersionName(Context context) {
        String packName = context.getPackageName();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    packName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void jumpToBaiduMap(Context context, MapBean mapBean) {
        // Only the destination is filled in and the origin fields are left empty; startActivity
        // throws ActivityNotFoundException when no installed app handles the scheme, so check with
        // isAvilible first.
        Uri uri = Uri.parse("baidumap://map/direction?origin_region=&origin=" + "&destination_region=" + mapBean.getName() + "&destination=name:" + mapBean.getName() + "|latlng:" + mapBean.getInfo().getLatitude() + "," + mapBean.getInfo().getLongitude() + "&mode=driving");
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public static void jumpToGaodeMap(Context context, MapBean mapBean) {
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + getVersionName(context) + "&sname=&slat=&slon=" + "&dname=" + mapBean.getName() + "&dlat=" + mapBean.getInfo().getLatitude() + "&dlon=" + mapBean.getInfo().getLongitude() + "&dev=0&t=0");
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public static void jumpToTengxunMap(Context context, MapBean mapBean) {
        Uri uri = Uri.parse("qqmap://map/routeplan?referer=" + getVersionName(context) + "&type=drive&from=&fromcoord=" + "&to=" + mapBean.getName() + "&tocoord=" + mapBean.getInfo().getLatitude() + "," + mapBean.getInfo().getLongitude() + "&policy=0");
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public static void jumpToGoogleMap(Context context, MapBean mapBean) {
        StringBuffer stringBuffer = new StringBuffer("google.navigation:q=").append(mapBean.getInfo().getLatitude()).append(",").append(mapBean.getInfo().getLongitude()).append("&mode=d");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // setPackage limits the intent to this one package, so it throws rather than falling back
        // to another app when that package is absent.
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    /**
     * 检查软件是否安装
     *
     * @param context
     * @param packagename 要检查的应用包名
     * @return
     */
    public static boolean isAvilible(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is not found, and the catch turns that into
            // null and so false.
            packageInfo = context.getPackageManager().getPackageInfo(
                    packagename, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static void setLocation(Context context, LocateInfo locateInfo){
        // Coordinates are stored as strings; isChina and radius are not stored.
        SPUtils.putString("lat",String.valueOf(locateInfo.latitude),context);
        SPUtils.putString("lng",String.valueOf(locateInfo.longitude),context);
        // Country and city are written only when countryInfo is present; otherwise the previously
        // stored values remain.
        if (null != locateInfo.getCountryInfo()){
            SPUtils.putString("locCountryName",locateInfo.countryInfo.getCountry(),context);
            SPUtils.putString("locCityName",locateInfo.countryInfo.getCity(),context);
        }
    }

    public static LocateInfo getLocation(Context context){
        LocateInfo locateInfo = new LocateInfo();
        // The defaults of "0" give latitude 0 and longitude 0 when nothing is stored, with empty
        // country and city.
        String lat = SPUtils.getString("lat","0",context);
        String lng = SPUtils.getString("lng","0",context);
        CountryInfo countryInfo = new CountryInfo();
        countryInfo.setCountry(SPUtils.getString("locCountryName","",context));
        countryInfo.setCity(SPUtils.getString("locCityName","",context));
        locateInfo.setLatitude(Double.parseDouble(lat));
        locateInfo.setLongitude(Double.parseDouble(lng));
        // The result always has isChina false and radius 0, since neither is stored.
        locateInfo.setCountryInfo(countryInfo);
        return locateInfo;
    }

    public static void initBaiduMap(Context context){
        try {
            // The privacy agreement is set before initialize; any exception is printed and
            // swallowed, so a failure shows only in the log.
            SDKInitializer.setAgreePrivacy(context,true);
            SDKInitializer.initialize(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
