/*
 * Stores the whole history list as one JSON string through SPUtils. setMusicHistroy serialises the
 * list it is given and replaces the stored value; getMusicHistroy parses it back. Nothing here
 * sorts, removes duplicates or limits the length, so the order the caller saves is the order it
 * reads back.
 */
package spa.lyh.cn.ft_audio.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;

import java.util.ArrayList;
import java.util.List;

import spa.lyh.cn.ft_audio.BuildConfig;
import spa.lyh.cn.lib_utils.SPUtils;

/**
 * The radio search history, newest first, kept as a JSON array under SP_MUSIC_HISTORY.
 */
public class Utils {

    public static List<String> getMusicHistroy(Context context) {
        // A fresh ArrayList is returned even when nothing is stored, so the caller always gets a
        // list it can change, never null.
        List<String> list = new ArrayList<>();
        String json = SPUtils.getString(BuildConfig.SP_MUSIC_HISTORY, "", context);
        if (!TextUtils.isEmpty(json)) {
            list.addAll(JSON.parseArray(json, String.class));
        }
        return list;
    }

    public static void setMusicHistroy(Context context, List<String> list) {
        SPUtils.putString(BuildConfig.SP_MUSIC_HISTORY, JSON.toJSONString(list), context);
    }
}
