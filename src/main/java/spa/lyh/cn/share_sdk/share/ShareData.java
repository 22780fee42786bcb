package spa.lyh.cn.share_sdk.share;

import spa.lyh.cn.share_sdk.ShareManager;

/**
 * One share request: the platform it goes to and its parameters.
 */
public class ShareData {
	/**
	 * Both fields are final, so a request keeps its platform and parameters once built.
	 */
	private final ShareManager.PlatformType platformType;
	private final ShareParams params;

	public ShareData(ShareManager.PlatformType platformType, ShareParams params) {
		this.platformType = platformType;
		this.params = params;
	}

	public ShareManager.PlatformType getPlatformType() {
		return platformType;
	}
}
