package spa.lyh.cn.share_sdk.share;

/**
 * The user a platform hands back after a log-in: its id there, its name and its picture.
 */
public class ShareUserData {
	private final String userId;
	private final String userName;
	private final String userIcon;

	/**
	 * Each value is stored and returned as given, with no check, so any of them may be null.
	 */
	public ShareUserData(String userId, String userName, String userIcon) {
		this.userId = userId;
		this.userName = userName;
		this.userIcon = userIcon;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}
}
