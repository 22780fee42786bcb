/*
 * Stand-in for the WeChat and Weibo client SDKs (not served, and sign-in services are not
 * rebuilt). It contacts nothing: it only finds out whether the platform's client app is on the
 * device, as the SDKs do before a request, and hands a request to that app by starting it.
 */
package social.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class PlatformClient {
    public static final String WECHAT = "com.tencent.mm";
    public static final String WEIBO = "com.sina.weibo";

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

    public static void open(Activity activity, String appPackage) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(appPackage);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
