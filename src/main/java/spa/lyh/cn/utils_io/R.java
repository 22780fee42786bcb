package spa.lyh.cn.utils_io;

public final class R {

    public static final class string {
        public static final int app_name;

        static {
            app_name = 2131886135;
        }

        private string() {
        }
    }

    private R() {
    }
}
