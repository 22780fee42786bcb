/*
 * Persists app-wide values in shared preferences through SPUtils, storing objects as fastjson2
 * JSON strings under fixed keys. These values include the logged-in user, ads, update info, search
 * history, last login time and a report list. Each setter and getter pair uses the same key. An
 * empty string usually marks that nothing is stored, and the getters turn it into null or a
 * default object.
 */
package com.telvevia.cms.news.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.telvevia.cms.news.android.model.AdInfo;
import com.telvevia.cms.news.android.model.Report;
import com.telvevia.cms.news.android.model.User;
import com.telvevia.cms.news.android.model.Version;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.lib_utils.SPUtils;

public class MySpUtils {


    // --------------------------------------- 以下为个人方法 ---------------------------------------

    // -------------------------------------- Login --------------------------------------

    public static void setUser(final Context context, final User user) {
        // Passing null stores an empty string, which getUser reads back as null, so this also
        // clears the saved user.
        String str = "";
        if (user != null) {
            str = JSONObject.toJSONString(user);
        }
        SPUtils.putString("userInfo", str, context);
    }

    public static User getUser(final Context context) {
        String string = SPUtils.getString("userInfo", "", context);
        User user = null;
        if (!TextUtils.isEmpty(string)) {
            user = JSONObject.parseObject(string, User.class);
        }
        return user;
    }

    // -------------------------------------- Ad --------------------------------------

    public static AdInfo getAdInfo(Context context) {
        // When no ad has been saved, this default template is parsed, so callers get an AdInfo
        // built from it rather than null.
        String defultAd = "{\"classify\":\"\",\"img\":\"\",\"end_time\":0,\"id\":\"\",\"title\":\"\",\"type\":\"\",\"itemType\":0,\"url\":\"\",\"localPath\":\"\",\"id\":\"0\"}";
        String adInfo = SPUtils.getString("adInfo", defultAd, context);
        return JSONObject.parseObject(adInfo, new TypeReference<AdInfo>() {});
    }

    public static void setAdInfo(Context context, AdInfo adInfo) {
        // Null is ignored, so a saved ad cannot be cleared through this method and the previous
        // one stays in place.
        if (adInfo != null) {
            SPUtils.putString("adInfo", JSONObject.toJSONString(adInfo), context);
        }
    }

    // -------------------------------------- adPop --------------------------------------

    public static AdInfo getAdPop(Context context) {
        // Uses the same default-template fallback as getAdInfo, but under its own key, so the
        // pop-up ad and the other ad are stored separately.
        String defultAd = "{\"classify\":\"\",\"img\":\"\",\"end_time\":0,\"id\":\"\",\"title\":\"\",\"type\":\"\",\"itemType\":0,\"url\":\"\",\"localPath\":\"\",\"id\":\"0\"}";
        String adInfo = SPUtils.getString("adPop", defultAd, context);
        return JSONObject.parseObject(adInfo, new TypeReference<AdInfo>() {});
    }

    public static void setAdPop(Context context, AdInfo adInfo) {
        if (adInfo != null) {
            SPUtils.putString("adPop", JSONObject.toJSONString(adInfo), context);
        }
    }

    // -------------------------------------- Version --------------------------------------
    public static void setVersion(Context context, Version version) {
        SPUtils.putString("updateInfo20211230", JSONObject.toJSONString(version), context);
    }

    public static Version getVersion(Context context) {
        // Returns null when no version has been saved; only a non-empty string is parsed.
        String updateInfo = SPUtils.getString("updateInfo20211230", "", context);
        if (!TextUtils.isEmpty(updateInfo)) {
            return JSONObject.parseObject(updateInfo, Version.class);
        } else {
            return null;
        }
    }

    // -------------------------------------- History --------------------------------------

    public static void setHistory(Context context, List<String> keys) {
        SPUtils.putString("history", JSON.toJSONString(keys), context);
    }

    public static List<String> getHistory(Context context) {
        // The stored value defaults to null when nothing is saved. A null parse result is replaced
        // by a new empty list, so callers always get a list they can add to.
        String string = SPUtils.getString("history", null, context);
        List<String> keys = JSON.parseObject(string, new TypeReference<ArrayList<String>>() {});
        if (keys == null) {
            keys = new ArrayList<>();
        }
        return keys;
    }

    // -------------------------------------- lastLogin --------------------------------------

    public static void setLastLogin(Context context, int time) {
        SPUtils.putInt("lastLogin", time, context);
    }


    public static int getLastLogin(Context context) {
        // Returns 0 when no value has ever been saved.
        return SPUtils.getInt("lastLogin", 0, context);
    }

    // -------------------------------------- 报名列表 --------------------------------------
    public static void setReportList(final Context context, final List<Report> lstReport) {
        String report_json = "";
        // A null or empty list is stored as an empty string, so getReportList then returns null,
        // not an empty list.
        if (lstReport != null && lstReport.size() != 0) {
            report_json = JSONArray.toJSONString(lstReport);
        }
        SPUtils.putString("reportList", report_json, context);
    }

    public static List<Report> getReportList(final Context context) {
        String report_json = SPUtils.getString("reportList", "", context);
        List<Report> reports = null;
        if (!TextUtils.isEmpty(report_json)) {
            reports = JSONArray.parseArray(report_json, Report.class);
        }
        return reports;
    }

}
