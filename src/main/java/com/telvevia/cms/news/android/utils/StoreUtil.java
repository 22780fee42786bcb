/*
 * Sends the user to update the app. go2store first tries the store app tied to the build's
 * distribution channel and falls back to a web page. It pairs each channel name with a store
 * package and asks the package manager which of those packages are installed. It then opens this
 * app's listing in that store, or opens the given URL. The channel_google channel is the
 * exception: if its store is missing, only a toast is shown.
 */
package com.telvevia.cms.news.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.telvevia.cms.news.android.model.Appinfomation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreUtil {
    public static String huawei = "com.huawei.appmarket";
    public static String xiaomi = "com.xiaomi.market";
    public static String vivo = "com.bbk.appstore";
    public static String m360 = "com.qihoo.appstore";
    public static String google = "com.android.vending";
    public static String oppo = "com.oppo.market";
    public static String yingyongbao = "com.tencent.android.qqdownloader";

    public static String channel_xiaomi = "XiaoMi";
    public static String channel_huawei = "HuaWei";
    public static String channel_vivo = "VIVO";
    public static String channel_m360 = "M360";
    public static String channel_google = "GooglePlay";
    public static String channel_oppo = "OPPO";
    public static String channel_yingyongbao = "YingYongBao";
    public static String channel_default = "Default";
    /**
     * Rebuilt on every go2store call; it holds only the latest list of channels, packages and
     * install flags.
     */
    private static List<Appinfomation> lst;

    public static void go2store(Context mContext, String channel, String url) {
        // The channel argument is expected to be one of the eight channel names registered below,
        // because the map lookup result is used directly.
        lst = new ArrayList<>();
        // The default channel has no package, so checkApplication reports it as missing and that
        // channel always goes to the web URL.
        lst.add(new Appinfomation(channel_default, ""));
        lst.add(new Appinfomation(channel_xiaomi, xiaomi));
        lst.add(new Appinfomation(channel_huawei, huawei));
        lst.add(new Appinfomation(channel_vivo, vivo));
        lst.add(new Appinfomation(channel_m360, m360));
        lst.add(new Appinfomation(channel_google, google));
        lst.add(new Appinfomation(channel_oppo, oppo));
        lst.add(new Appinfomation(channel_yingyongbao, yingyongbao));
        Map<String, Appinfomation> map = new HashMap<>();
        for (int i = 0; i < lst.size(); i++) {
            lst.get(i).isExist = checkApplication(mContext, lst.get(i).packageName);
            map.put(lst.get(i).channel, lst.get(i));
        }
        if (map.get(channel).isExist) {//Google Play必选本地安装
            openStore(mContext, map.get(channel));
        } else {
            if (channel.equals(channel_google)) {
                Toast.makeText(mContext, "请从Google Play上更新本App", Toast.LENGTH_SHORT).show();
            } else {
                go2Web(mContext, url);
            }
        }
    }

    /**
     * 打开web链接
     *
     * @param context
     * @param url
     */
    public static void go2Web(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openStore(Context context, Appinfomation appinfomation) {
        Intent goMarket = new Intent(Intent.ACTION_VIEW);
        // The market URI names this app's own package, and setPackage limits resolution to the
        // chosen store app. NEW_TASK allows starting from a non-Activity context.
        goMarket.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        goMarket.setPackage(appinfomation.packageName);
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(goMarket);
    }

    public static boolean checkApplication(Context context, String packname) {
        if (packname == null || "".equals(packname))
            return false;

        try {
            // GET_UNINSTALLED_PACKAGES also finds apps that were removed but whose data was kept.
            // Any lookup miss counts as not installed.
            context.getPackageManager().getApplicationInfo(packname, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
