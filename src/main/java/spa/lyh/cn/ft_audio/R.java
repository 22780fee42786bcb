package spa.lyh.cn.ft_audio;

public final class R {

  private R() {}

  public static final class style {
    private style() {}
    public static final int CommonDialog = 2131951919;
    public static final int edittext_hint = 2131953026;
  }

  public static final class id {
    private id() {}
    public static final int alpha_area = 2131296359;
    public static final int appbar = 2131296366;
    public static final int audio_bar = 2131296371;
    public static final int audio_title = 2131296372;
    public static final int block_bar = 2131296403;
    public static final int channel_author = 2131296451;
    public static final int channel_des = 2131296452;
    public static final int channel_image = 2131296453;
    public static final int channel_logo = 2131296454;
    public static final int channel_name = 2131296455;
    public static final int channel_ownername = 2131296456;
    public static final int channel_play_btn = 2131296457;
    public static final int channel_play_icon = 2131296458;
    public static final int channel_title = 2131296459;
    public static final int circularProgressBar = 2131296464;
    public static final int content = 2131296491;
    public static final int delete = 2131296523;
    public static final int disk_photo = 2131296543;
    public static final int disk_title = 2131296544;
    public static final int et_search = 2131296584;
    public static final int footer_navbar = 2131296609;
    public static final int headArea = 2131296629;
    public static final int head_cover = 2131296630;
    public static final int hot = 2131296641;
    public static final int image_view = 2131296655;
    public static final int img_background = 2131296664;
    public static final int img_bbb = 2131296665;
    public static final int img_logo = 2131296667;
    public static final int item_recy = 2131296679;
    public static final int iv_search = 2131296690;
    public static final int key = 2131296703;
    public static final int ll_historysearch = 2131296746;
    public static final int load_more_load_complete_view = 2131296776;
    public static final int load_more_load_end_view = 2131296777;
    public static final int load_more_load_fail_view = 2131296778;
    public static final int load_more_loading_view = 2131296779;
    public static final int logo_area = 2131296785;
    public static final int main_content = 2131296790;
    public static final int menu_logo = 2131296824;
    public static final int nav_bar = 2131296873;
    public static final int next_view = 2131296893;
    public static final int now_time = 2131296903;
    public static final int play = 2131296959;
    public static final int play_btn = 2131296960;
    public static final int play_logo = 2131296961;
    public static final int play_name = 2131296962;
    public static final int play_next = 2131296963;
    public static final int play_pic = 2131296964;
    public static final int play_restart = 2131296965;
    public static final int play_shangyiqu = 2131296966;
    public static final int play_share = 2131296967;
    public static final int play_time = 2131296968;
    public static final int play_view = 2131296969;
    public static final int previous_view = 2131296979;
    public static final int progress_view = 2131296983;
    public static final int recy_live = 2131297015;
    public static final int recyclerview = 2131297020;
    public static final int refresh = 2131297021;
    public static final int right_area = 2131297037;
    public static final int rl_back = 2131297045;
    public static final int rl_channel = 2131297047;
    public static final int rl_close = 2131297048;
    public static final int rl_delete = 2131297049;
    public static final int rl_empty = 2131297050;
    public static final int rl_search = 2131297051;
    public static final int rl_search_result = 2131297052;
    public static final int rl_soso = 2131297053;
    public static final int seekbar = 2131297101;
    public static final int select_bar = 2131297104;
    public static final int share_area = 2131297116;
    public static final int status_bar = 2131297180;
    public static final int status_bar_height = 2131297181;
    public static final int swipe_layout = 2131297192;
    public static final int tab = 2131297193;
    public static final int tab_recy = 2131297198;
    public static final int tip_view = 2131297245;
    public static final int title = 2131297246;
    public static final int title_head = 2131297250;
    public static final int title_view = 2131297252;
    public static final int top = 2131297258;
    public static final int total_time = 2131297266;
    public static final int touchArea = 2131297267;
    public static final int tv_cancel = 2131297292;
    public static final int tv_clear = 2131297295;
    public static final int tv_load_more_load_complete_view = 2131297313;
    public static final int tv_load_more_load_end_view = 2131297314;
    public static final int tv_load_more_load_fail_view = 2131297315;
    public static final int tv_load_more_loading_view = 2131297316;
    public static final int vp = 2131297392;
  }

  public static final class string {
    private string() {}
    public static final int app_name = 2131886135;
    public static final int clear = 2131886190;
    public static final int empty = 2131886247;
    public static final int empty_channel = 2131886248;
    public static final int error = 2131886250;
    public static final int load_complete = 2131886302;
    public static final int load_end = 2131886303;
    public static final int load_failed = 2131886304;
    public static final int loading = 2131886305;
    public static final int no_channel_introduction = 2131886456;
    public static final int radio_anchor = 2131886579;
    public static final int radio_column = 2131886580;
    public static final int radio_detail = 2131886581;
    public static final int radio_hot = 2131886582;
    public static final int radio_list = 2131886583;
    public static final int radio_live = 2131886584;
    public static final int radio_name = 2131886585;
    public static final int radio_none = 2131886586;
    public static final int radio_program = 2131886587;
    public static final int refresh = 2131886591;
    public static final int search_histroy = 2131886609;
  }

  public static final class layout {
    private layout() {}
    public static final int activity_music_detail = 2131492906;
    public static final int activity_music_list = 2131492907;
    public static final int activity_music_man = 2131492908;
    public static final int activity_music_search = 2131492909;
    public static final int activity_radio = 2131492914;
    public static final int empty_channel_view = 2131492958;
    public static final int fragment_search_list = 2131492963;
    public static final int item_radio_channel = 2131492984;
    public static final int item_radio_channel_search = 2131492985;
    public static final int item_radio_list = 2131492986;
    public static final int item_radio_live = 2131492987;
    public static final int item_radio_search_list = 2131492988;
    public static final int item_tab_history = 2131492992;
    public static final int list_empty = 2131493014;
    public static final int list_empty_music_list = 2131493015;
    public static final int list_error = 2131493016;
    public static final int list_error_music_list = 2131493017;
    public static final int music_bottom_view = 2131493077;
    public static final int notification_big_layout = 2131493082;
    public static final int notification_small_layout = 2131493085;
    public static final int ptr_view_footer = 2131493136;
    public static final int ptr_view_footer_horizontal = 2131493138;
    public static final int topbar = 2131493146;
  }

  public static final class drawable {
    private drawable() {}
    public static final int bg_seekbar = 2131230841;
    public static final int bg_thumb = 2131230842;
    public static final int blur_background = 2131230843;
    public static final int full_horizontal = 2131230883;
    public static final int full_vertical = 2131230884;
    public static final int ic_back = 2131230888;
    public static final int ic_back_white = 2131230889;
    public static final int ic_list_empty = 2131230920;
    public static final int ic_search = 2131230952;
    public static final int ic_server_wrong = 2131230954;
    public static final int ic_share_white = 2131230957;
    public static final int ico_bar = 2131230980;
    public static final int ico_big_big_background = 2131230981;
    public static final int ico_channel_cover = 2131230982;
    public static final int ico_close_no = 2131230983;
    public static final int ico_disk_big = 2131230984;
    public static final int ico_disk_big_shape = 2131230985;
    public static final int ico_disk_small = 2131230986;
    public static final int ico_kkkk = 2131230987;
    public static final int ico_list_play = 2131230988;
    public static final int ico_list_stop = 2131230989;
    public static final int ico_menulist_cut = 2131230990;
    public static final int ico_next_play = 2131230991;
    public static final int ico_not_play = 2131230992;
    public static final int ico_pause_big = 2131230996;
    public static final int ico_pause_no = 2131230997;
    public static final int ico_play_big = 2131230998;
    public static final int ico_play_no = 2131230999;
    public static final int ico_playing_red = 2131231000;
    public static final int ico_restart = 2131231001;
    public static final int ico_shang_play = 2131231002;
    public static final int ico_shangyishou = 2131231003;
    public static final int ico_share_icooo = 2131231004;
    public static final int ico_xiayishou = 2131231006;
    public static final int icon_close = 2131231010;
    public static final int icon_history_x = 2131231013;
    public static final int icon_pause = 2131231021;
    public static final int icon_play_music = 2131231022;
    public static final int jpush_notification_icon = 2131231037;
    public static final int logo_512 = 2131231087;
    public static final int play_pause_bottom = 2131231187;
    public static final int play_pause_channel = 2131231188;
    public static final int play_pause_detail = 2131231189;
    public static final int shape_conner_15dp_white = 2131231270;
    public static final int shape_corner_17dp_gray = 2131231282;
    public static final int shape_corner_20dp_white_no_stroke = 2131231289;
    public static final int shape_corner_6dp_blue = 2131231301;
    public static final int shape_flowlayout_bg = 2131231306;
    public static final int shape_playbtn_background = 2131231308;
    public static final int shape_seekbar_btn = 2131231309;
  }

  public static final class color {
    private color() {}
    public static final int back_ground = 2131099677;
    public static final int color_black_11 = 2131099713;
    public static final int color_blue_03 = 2131099714;
    public static final int color_gray_93 = 2131099715;
    public static final int color_gray_f4 = 2131099716;
    public static final int color_pink_ff = 2131099717;
    public static final int color_red_d12 = 2131099721;
    public static final int color_white_ff = 2131099725;
    public static final int music_detail_channel_title = 2131100617;
    public static final int music_progress = 2131100618;
    public static final int music_progress_background = 2131100619;
    public static final int music_secondary_progress = 2131100620;
    public static final int music_time = 2131100621;
    public static final int music_title = 2131100622;
    public static final int radio_notifacation_poster_color = 2131100681;
    public static final int radio_notifacation_title_color = 2131100682;
  }

  public static final class attr {
    private attr() {}
    public static final int backgroundResource = 2130772048;
    public static final int horizontalSpacing = 2130772668;
    public static final int itemColor = 2130772713;
    public static final int itemSize = 2130772735;
    public static final int textPaddingH = 2130773412;
    public static final int textPaddingV = 2130773413;
    public static final int verticalSpacing = 2130773574;
  }

  public static final class styleable {
    private styleable() {}
    public static final int[] FlowLayoutAttrs = {
      2130772048, 2130772406, 2130772668, 2130772713, 2130772735,
      2130773412, 2130773413, 2130773574
    };
    public static final int FlowLayoutAttrs_backgroundResource = 0;
    public static final int FlowLayoutAttrs_deleteResource = 1;
    public static final int FlowLayoutAttrs_horizontalSpacing = 2;
    public static final int FlowLayoutAttrs_itemColor = 3;
    public static final int FlowLayoutAttrs_itemSize = 4;
    public static final int FlowLayoutAttrs_textPaddingH = 5;
    public static final int FlowLayoutAttrs_textPaddingV = 6;
    public static final int FlowLayoutAttrs_verticalSpacing = 7;
  }
}
