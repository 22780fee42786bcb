/*
 * A process-wide singleton that gates sharing and log-in on a policy flag and on whether the
 * target client is installed. Both requests run the same check: on failure the listener gets a
 * localised message at once; otherwise PlatformClient.request runs, and its (id, name, icon)
 * callback becomes user data or the platform's name.
 */
package spa.lyh.cn.share_sdk;

import android.app.Activity;

import social.platform.PlatformClient;
import spa.lyh.cn.share_sdk.interfaces.SharePlatformListener;
import spa.lyh.cn.share_sdk.interfaces.UserPlatformListener;
import spa.lyh.cn.share_sdk.share.ShareData;
import spa.lyh.cn.share_sdk.share.ShareUserData;

/**
 * Sharing and third-party log-in through the WeChat and Weibo clients. Nothing is sent before the
 * user has agreed to the privacy policy (submitPolicyGrantResult).
 */
public class ShareManager {
	public enum PlatformType {
		Wechat, WechatMoment, Weibo
	}

	private static ShareManager instance;
	/**
	 * False until submitPolicyGrantResult(true); it lives only in this instance, so each new
	 * process starts without the grant.
	 */
	private boolean policyGranted;

	/**
	 * synchronized so two threads cannot each create an instance.
	 */
	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}

	public void submitPolicyGrantResult(boolean granted) {
		policyGranted = granted;
	}

	public void getUserInfo(Activity activity, PlatformType type, UserPlatformListener listener) {
		String missing = clientMissing(activity, type, R.string.login_fail);
		if (missing != null) {
			listener.onError(missing);
			return;
		}
		PlatformClient.request(activity, clientPackage(type),
				(id, name, icon) -> listener.onComplete(new ShareUserData(id, name, icon)));
	}

	public void shareData(Activity activity, ShareData data, SharePlatformListener listener) {
		String missing = clientMissing(activity, data.getPlatformType(), R.string.share_fail);
		if (missing != null) {
			listener.onError(missing);
			return;
		}
		// A successful share reports only the enum name, such as "WechatMoment"; the callback's
		// id, name and icon go unused.
		PlatformClient.request(activity, clientPackage(data.getPlatformType()),
				(id, name, icon) -> listener.onComplete(data.getPlatformType().name()));
	}

	/** The message to show when the request can't go out, or null when the client is there. */
	private String clientMissing(Activity activity, PlatformType type, int failText) {
		if (!policyGranted) {
			return activity.getString(failText);
		}
		if (!PlatformClient.isInstalled(activity, clientPackage(type))) {
			// A missing Weibo client gives the plain failure text, while Wechat and WechatMoment
			// both ask the user to install WeChat.
			return activity.getString(type == PlatformType.Weibo ? failText : R.string.install_wechat);
		}
		return null;
	}

	private static String clientPackage(PlatformType type) {
		// Wechat and WechatMoment map to the same client package.
		return type == PlatformType.Weibo ? PlatformClient.WEIBO : PlatformClient.WECHAT;
	}
}
