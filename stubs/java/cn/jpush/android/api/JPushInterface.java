/*
 * Stand-in for JPush's JPushInterface (the push SDK is not served, and the push cloud is an
 * outside service that is not rebuilt): contacts no service. It keeps whether push was started
 * (init after JCollectionAuth allowed it) and whether it was stopped: as with the SDK, a stop holds
 * through init and later starts of the app until resumePush (it is kept in the stand-in's own
 * preferences). It answers setTags as the SDK does: a broadcast to the app's JPushMessageReceiver
 * (declared in the manifest for RECEIVER_MESSAGE) with error code 0, or 6012 while push is not
 * running.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    /** The code the SDK gives while its service is not running. */
    private static final int NOT_RUNNING = 6012;
    private static boolean debug;
    private static boolean started;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        started = JCollectionAuth.isAuth();
        log("init: " + (started ? "started (no push service is contacted)" : "not allowed"));
    }

    public static void resumePush(Context context) {
        state(context).edit().putBoolean("stopped", false).apply();
    }

    public static void stopPush(Context context) {
        state(context).edit().putBoolean("stopped", true).apply();
    }

    private static SharedPreferences state(Context context) {
        return context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        int errorCode = started && !state(context).getBoolean("stopped", false) ? 0 : NOT_RUNNING;
        log("setTags " + tags + ": " + errorCode);
        // Only the error code goes out; the SDK's result also gives the sequence and tags.
        Intent intent = new Intent(ACTION_RECEIVER_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_ERROR_CODE, errorCode);
        context.sendBroadcast(intent);
    }

    private static void log(String message) {
        if (debug) {
            Log.d("JPushInterface", message);
        }
    }
}
