package spa.lyh.cn.share_sdk.interfaces;

/**
 * Callbacks for share or login results; only completion and error report the platform.
 */
public interface SharePlatformListener {
	void onComplete(final String platform);
	void onCancel();
	void onError(final String platform);
}
