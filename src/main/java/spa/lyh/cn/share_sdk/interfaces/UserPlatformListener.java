package spa.lyh.cn.share_sdk.interfaces;

import spa.lyh.cn.share_sdk.share.ShareUserData;

/**
 * Callbacks for a third-party log-in: the platform's user, an error message, or a cancel.
 */
public interface UserPlatformListener {
	/**
	 * An error reaches the listener as a message only; no code or exception is passed.
	 */
	void onComplete(ShareUserData shareUserData);
	void onError(String msg);
	void onCancel();
}
