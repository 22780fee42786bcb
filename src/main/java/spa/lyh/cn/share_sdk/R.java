package spa.lyh.cn.share_sdk;

public final class R {
	private R() {
	}

	public static final class string {
		public static final int facebook_login;
		public static final int twiter_login;
		public static final int weibo_login;
		public static final int wechat_login;
		public static final int qq_login;
		public static final int share_fail;
		public static final int login_fail;
		public static final int install_qq;
		public static final int install_wechat;

		static {
			facebook_login = 2131886256;
			twiter_login = 2131886839;
			weibo_login = 2131886869;
			wechat_login = 2131886866;
			qq_login = 2131886578;
			share_fail = 2131886627;
			login_fail = 2131886309;
			install_qq = 2131886293;
			install_wechat = 2131886294;
		}

		private string() {
		}
	}
}
