package spa.lyh.cn.ft_jpush;

public final class R {

    private R() {
    }
    public static final class drawable {
        public static final int ic_launcher = 2131230916;
        public static final int jpush_notification_icon = 2131231037;
        private drawable() {
        }
    }
    public static final class style {
        public static final int JPushTheme = 2131951923;
        public static final int MyDialogStyle = 2131951955;
        private style() {
        }
    }
}
