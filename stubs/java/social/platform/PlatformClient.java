/*
 * Stand-in for the WeChat and Weibo client SDKs (not served, and sign-in and share services are
 * not rebuilt). It contacts nothing: it finds out whether the platform's client app is on the
 * device, as the SDKs do before a request, and then takes that app's place: it answers the request
 * on the main thread with the platform account of this device.
 */
package social.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class PlatformClient {
    public static final String WECHAT = "com.tencent.mm";
    public static final String WEIBO = "com.sina.weibo";

    /** The answer of the client app: its account's id, name and picture's URL (empty: none). */
    public interface Answer {
        void onAccount(String userId, String userName, String userIcon);
    }

    private PlatformClient() {
    }

    public static boolean isInstalled(Context context, String appPackage) {
        try {
            context.getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Answers a request in the client app's place, on the main thread as the app's return would
     * come: the account's id is made from the platform and the device's ANDROID_ID, so each device
     * has its own account on each platform.
     */
    public static void request(Context context, String appPackage, Answer answer) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = UUID.nameUUIDFromBytes((appPackage + "/" + device).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        String name = (WEIBO.equals(appPackage) ? "Weibo user " : "WeChat user ") + id.substring(0, 6);
        new Handler(Looper.getMainLooper()).post(() -> answer.onAccount(id, name, ""));
    }
}
