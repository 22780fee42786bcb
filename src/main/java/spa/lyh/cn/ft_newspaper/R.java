package spa.lyh.cn.ft_newspaper;

public final class R {

    private R() {
    }
    public static final class anim {
        public static final int left_in_screen = 2130968606;
        public static final int left_out_screen = 2130968607;
        public static final int loading_rotate = 2130968612;
        public static final int right_in_screen = 2130968642;
        public static final int right_out_screen = 2130968643;
        private anim() {
        }
    }
    public static final class attr {
        public static final int indexBarPressBackground = 2130772695;
        public static final int indexBarTextColor = 2130772696;
        public static final int indexBarTextSize = 2130772697;
        public static final int progress_current = 2130773126;
        public static final int progress_max = 2130773127;
        public static final int progress_reached_bar_height = 2130773128;
        public static final int progress_reached_color = 2130773129;
        public static final int progress_round_width = 2130773130;
        public static final int progress_text_color = 2130773131;
        public static final int progress_text_offset = 2130773132;
        public static final int progress_text_size = 2130773133;
        public static final int progress_text_visibility = 2130773134;
        public static final int progress_unreached_bar_height = 2130773135;
        public static final int progress_unreached_color = 2130773136;
        public static final int roundProgressBarStyle = 2130773176;
        private attr() {
        }
    }
    public static final class color {
        public static final int color_black_11 = 2131099713;
        public static final int color_blue_03 = 2131099714;
        public static final int color_gray_93 = 2131099715;
        public static final int color_gray_f4 = 2131099716;
        public static final int color_red_d13 = 2131099722;
        public static final int color_red_d1_1a = 2131099723;
        public static final int color_white_ff = 2131099725;
        private color() {
        }
    }
    public static final class drawable {
        public static final int ic_back = 2131230888;
        public static final int ic_list_empty = 2131230920;
        public static final int ic_loading = 2131230926;
        public static final int ic_server_wrong = 2131230954;
        public static final int ico_paper_back = 2131230993;
        public static final int ico_paper_menu = 2131230994;
        public static final int ico_paper_share = 2131230995;
        public static final int ico_url_paper = 2131231005;
        public static final int newspaper_default = 2131231161;
        public static final int newspaper_kanwu_default = 2131231162;
        public static final int newspaper_placeholder = 2131231163;
        public static final int newspaper_shape = 2131231164;
        public static final int shape_corner_14dp_red = 2131231279;
        public static final int shape_corner_6dp_blue = 2131231301;
        private drawable() {
        }
    }
    public static final class id {
        public static final int back = 2131296382;
        public static final int banmain_name = 2131296385;
        public static final int bar = 2131296390;
        public static final int click_select = 2131296468;
        public static final int gezi = 2131296617;
        public static final int invisible = 2131296675;
        public static final int item_recy = 2131296679;
        public static final int kanwu_img = 2131296700;
        public static final int kanwu_name = 2131296701;
        public static final int kanwu_time = 2131296702;
        public static final int left_recy = 2131296716;
        public static final int ll = 2131296729;
        public static final int load_more_load_complete_view = 2131296776;
        public static final int load_more_load_end_view = 2131296777;
        public static final int load_more_load_fail_view = 2131296778;
        public static final int load_more_loading_view = 2131296779;
        public static final int menu = 2131296821;
        public static final int mock = 2131296834;
        public static final int nav_bar = 2131296873;
        public static final int newspaper_img = 2131296891;
        public static final int newspaper_text = 2131296892;
        public static final int photo = 2131296954;
        public static final int placeholder = 2131296957;
        public static final int recy = 2131297011;
        public static final int refresh = 2131297021;
        public static final int refresh_loading = 2131297022;
        public static final int refresh_text = 2131297023;
        public static final int right_area = 2131297037;
        public static final int right_bar = 2131297038;
        public static final int right_text = 2131297041;
        public static final int rl_back = 2131297045;
        public static final int rotate_header_list_view_frame = 2131297063;
        public static final int shadowlayout = 2131297114;
        public static final int share = 2131297115;
        public static final int small_img = 2131297135;
        public static final int small_name = 2131297136;
        public static final int status_bar = 2131297180;
        public static final int title = 2131297246;
        public static final int top = 2131297258;
        public static final int top_area = 2131297260;
        public static final int tv_load_more_load_complete_view = 2131297313;
        public static final int viewpager2 = 2131297387;
        public static final int visible = 2131297388;
        private id() {
        }
    }
    public static final class layout {
        public static final int acitivity_newspaper_detail = 2131492892;
        public static final int activity_newspaper_select = 2131492913;
        public static final int empty_newspaper = 2131492960;
        public static final int fragment_paper_list = 2131492962;
        public static final int item_error = 2131492973;
        public static final int item_newspaper_big = 2131492981;
        public static final int item_newspaper_list = 2131492982;
        public static final int item_newspaper_small = 2131492983;
        public static final int item_select_kanwu = 2131492990;
        public static final int newspaper_default = 2131493078;
        public static final int newspaper_kanwu_default = 2131493079;
        public static final int ptr_view_footer_empty = 2131493137;
        public static final int ptr_view_header = 2131493139;
        public static final int topbar = 2131493146;
        private layout() {
        }
    }
    public static final class string {
        public static final int click_select = 2131886195;
        public static final int current_newspaper = 2131886237;
        public static final int empty = 2131886247;
        public static final int empty_newspaper_url = 2131886249;
        public static final int error = 2131886250;
        public static final int newest_date = 2131886449;
        public static final int refresh = 2131886591;
        public static final int refresh_begin = 2131886592;
        public static final int refresh_failure = 2131886593;
        public static final int refresh_prepare = 2131886594;
        public static final int refresh_success = 2131886595;
        public static final int refreshing = 2131886596;
        private string() {
        }
    }
    public static final class style {
        public static final int CommonDialog = 2131951919;
        public static final int RoundProgressBar_Default = 2131951977;
        private style() {
        }
    }
    public static final class styleable {
        public static final int IndexBar_indexBarPressBackground = 0;
        public static final int IndexBar_indexBarTextColor = 1;
        public static final int IndexBar_indexBarTextSize = 2;
        public static final int RoundProgressBar_progress_current = 0;
        public static final int RoundProgressBar_progress_max = 1;
        public static final int RoundProgressBar_progress_reached_bar_height = 2;
        public static final int RoundProgressBar_progress_reached_color = 3;
        public static final int RoundProgressBar_progress_round_width = 4;
        public static final int RoundProgressBar_progress_text_color = 5;
        public static final int RoundProgressBar_progress_text_offset = 6;
        public static final int RoundProgressBar_progress_text_size = 7;
        public static final int RoundProgressBar_progress_text_visibility = 8;
        public static final int RoundProgressBar_progress_unreached_bar_height = 9;
        public static final int RoundProgressBar_progress_unreached_color = 10;
        public static final int Themes_roundProgressBarStyle = 0;
        public static final int[] IndexBar = {R.attr.indexBarPressBackground, R.attr.indexBarTextColor, R.attr.indexBarTextSize};
        public static final int[] RoundProgressBar = {R.attr.progress_current, R.attr.progress_max, R.attr.progress_reached_bar_height, R.attr.progress_reached_color, R.attr.progress_round_width, R.attr.progress_text_color, R.attr.progress_text_offset, R.attr.progress_text_size, R.attr.progress_text_visibility, R.attr.progress_unreached_bar_height, R.attr.progress_unreached_color};
        public static final int[] Themes = {R.attr.roundProgressBarStyle};
        private styleable() {
        }
    }
}
