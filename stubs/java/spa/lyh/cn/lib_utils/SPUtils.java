/*
 * Stand-in for the maker's lib_utils SPUtils (not published): stores values in the app's
 * SharedPreferences, key first and the Context last, as its callers pass them.
 */
package spa.lyh.cn.lib_utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static final String FILE = "sp_utils";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue, Context context) {
        return prefs(context).getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue, Context context) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue, Context context) {
        return prefs(context).getInt(key, defValue);
    }
}
