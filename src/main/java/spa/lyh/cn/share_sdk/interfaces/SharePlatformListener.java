package spa.lyh.cn.share_sdk.interfaces;

/**
 * Callbacks for share or login results; completion reports the platform, an error its message.
 */
public interface SharePlatformListener {
	void onComplete(final String platform);
	void onCancel();
	void onError(final String msg);
}
