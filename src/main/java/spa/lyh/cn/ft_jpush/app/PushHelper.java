/*
 * Gates each push-SDK action on one boolean preference read through SPUtils, which defaults to
 * false when absent. When it is true, init grants collection permission, starts the SDK and
 * creates the notification channel, resume restarts pushing and recreates the channel, stop halts
 * pushing, and setTags sends tags. When it is false, each method logs and returns.
 */
package spa.lyh.cn.ft_jpush.app;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

import spa.lyh.cn.lib_utils.SPUtils;

public class PushHelper {

    public static void init(Context context) {
        if (SPUtils.getBoolean("isAgree20220415", false, context)) {
            JCollectionAuth.setAuth(context, true);
            JPushInterface.setDebugMode(false);
            JCollectionAuth.enableAutoWakeup(context, false);
            JPushInterface.init(context);
            initChannel(context);
        } else {
            // Without the flag, the SDK is explicitly denied data collection rather than left in
            // its earlier state.
            JCollectionAuth.setAuth(context, false);
            Log.e("JIGUANG-JCore", "[JCoreGobal] user don't auth, so return init");
        }
    }

    public static void resume(Context context) {
        if (SPUtils.getBoolean("isAgree20220415", false, context)) {
            JPushInterface.resumePush(context);
            initChannel(context);
        } else {
            Log.e("JIGUANG-JCore", "[JCoreGobal] user don't auth, so return init");
        }
    }

    public static void stop(Context context) {
        if (SPUtils.getBoolean("isAgree20220415", false, context)) {
            JPushInterface.stopPush(context);
        } else {
            Log.e("JIGUANG-JCore", "[JCoreGobal] user don't auth, so return init");
        }
    }

    public static void setTags(Context context, String... targets) {
        if (SPUtils.getBoolean("isAgree20220415", false, context)) {
            // The HashSet drops duplicates, so passing "a" twice sends one tag; passing no targets
            // sends an empty set.
            Set<String> tags = new HashSet<>();
            for (String target : targets) {
                tags.add(target);
            }
            JPushInterface.setTags(context, 100, tags);
        } else {
            Log.e("JIGUANG-JCore", "[JCoreGobal] user don't auth, so return init");
        }
    }

    /**
     * Makes one high-importance channel "news_alert" with lights and vibration in group
     * "cns_push"; resume runs this again, and re-creating an existing channel id does not reset
     * settings the user has changed.
     */
    private static void initChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, and then no group or channel is created.
        if (notificationManager != null) {
            // 创建会话组
            NotificationChannelGroup cgp = new NotificationChannelGroup("cns_push", "资讯");
            // The group is registered before the channel that refers to its id.
            notificationManager.createNotificationChannelGroup(cgp);
            // 1 新闻资讯
            NotificationChannel channelMsg = new NotificationChannel("news_alert", "新闻资讯",
                    NotificationManager.IMPORTANCE_HIGH);
            channelMsg.setGroup(cgp.getId());
            channelMsg.enableLights(true);
            channelMsg.enableVibration(true);
            notificationManager.createNotificationChannel(channelMsg);
        }
    }
}
