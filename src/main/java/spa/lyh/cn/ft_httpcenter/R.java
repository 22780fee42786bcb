package spa.lyh.cn.ft_httpcenter;

public final class R {

    private R() {
    }
    public static final class string {
        public static final int app_name = 2131886135;
        private string() {
        }
    }
    public static final class xml {
        public static final int network_security = 2132082695;
        private xml() {
        }
    }
}
