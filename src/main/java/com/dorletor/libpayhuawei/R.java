package com.dorletor.libpayhuawei;

public final class R {

    public static final class attr {
        public static int hwid_button_theme = 2130771969;
        public static int hwid_color_policy = 2130771968;
        public static int hwid_corner_radius = 2130771970;
    }
    public static final class color {

        public static int emui_color_gray_1 = 2131034112;
        public static int emui_color_gray_10 = 2131034113;
        public static int emui_color_gray_7 = 2131034114;
        public static int hwid_auth_button_color_black = 2131034118;
        public static int hwid_auth_button_color_blue = 2131034119;
        public static int hwid_auth_button_color_border = 2131034120;
        public static int hwid_auth_button_color_gray = 2131034121;
        public static int hwid_auth_button_color_red = 2131034122;
        public static int hwid_auth_button_color_text_black = 2131034123;
        public static int hwid_auth_button_color_text_white = 2131034124;
        public static int hwid_auth_button_color_white = 2131034125;
        public static int upsdk_blue_text_007dff = 2131034115;
        public static int upsdk_category_button_select_pressed = 2131034116;
        public static int upsdk_white = 2131034117;
    }

    public static final class dimen {
        public static int emui_master_body_2 = 2131099648;
        public static int emui_master_subtitle = 2131099649;
        public static int margin_l = 2131099650;
        public static int margin_m = 2131099651;
        public static int margin_xs = 2131099652;
    }

    public static final class drawable {
        public static int c_buoycircle_hide_float_eye_off_gray = 2130837504;
        public static int c_buoycircle_hide_float_top = 2130837505;
        public static int c_buoycircle_hide_guide = 2130837506;
        public static int c_buoycircle_hide_shape = 2130837507;
        public static int c_buoycircle_hide_shape_red = 2130837508;
        public static int c_buoycircle_icon = 2130837509;
        public static int c_buoycircle_icon_normal = 2130837510;
        public static int c_buoycircle_red_dot = 2130837511;
        public static int hms_game_achievement_bg_shape = 2130837512;
        public static int hms_game_achievement_finish = 2130837513;
        public static int hwid_auth_button_background = 2130837514;
        public static int hwid_auth_button_normal = 2130837515;
        public static int hwid_auth_button_round_black = 2130837516;
        public static int hwid_auth_button_round_normal = 2130837517;
        public static int hwid_auth_button_round_white = 2130837518;
        public static int hwid_auth_button_white = 2130837519;
        public static int upsdk_btn_emphasis_normal_layer = 2130837520;
        public static int upsdk_cancel_bg = 2130837521;
        public static int upsdk_cancel_normal = 2130837522;
        public static int upsdk_cancel_pressed_bg = 2130837523;
        public static int upsdk_third_download_bg = 2130837524;
        public static int upsdk_update_all_button = 2130837525;
    }

    public static final class id {
        public static int achievement_finish_text = 2131230752;
        public static int achievemnet_notice_view = 2131230751;
        public static int action = 2131230754;
        public static int allsize_textview = 2131230768;
        public static int appsize_textview = 2131230767;
        public static int cancel_bg = 2131230757;
        public static int cancel_imageview = 2131230758;
        public static int content_layout = 2131230769;
        public static int content_textview = 2131230770;
        public static int divider = 2131230761;
        public static int download_info_progress = 2131230735;
        public static int enable_service_text = 2131230731;
        public static int game_id_buoy_hide_guide_checklayout = 2131230738;
        public static int game_id_buoy_hide_guide_gif = 2131230737;
        public static int game_id_buoy_hide_guide_remind = 2131230739;
        public static int game_id_buoy_hide_guide_text = 2131230736;
        public static int game_id_buoy_hide_notice_bg = 2131230743;
        public static int game_id_buoy_hide_notice_view = 2131230740;
        public static int half_hide_small_icon = 2131230746;
        public static int hms_message_text = 2131230748;
        public static int hms_progress_bar = 2131230750;
        public static int hms_progress_text = 2131230749;
        public static int hwid_button_theme_full_title = 2131230726;
        public static int hwid_button_theme_no_title = 2131230727;
        public static int hwid_color_policy_black = 2131230720;
        public static int hwid_color_policy_blue = 2131230721;
        public static int hwid_color_policy_gray = 2131230722;
        public static int hwid_color_policy_red = 2131230723;
        public static int hwid_color_policy_white = 2131230724;
        public static int hwid_color_policy_white_with_border = 2131230725;
        public static int hwid_corner_radius_large = 2131230728;
        public static int hwid_corner_radius_medium = 2131230729;
        public static int hwid_corner_radius_small = 2131230730;
        public static int login_notice_view = 2131230753;
        public static int message_text = 2131230732;
        public static int name_layout = 2131230762;
        public static int name_textview = 2131230763;
        public static int progress_bar = 2131230734;
        public static int progress_text = 2131230733;
        public static int rl_top_notice = 2131230742;
        public static int scroll_layout = 2131230760;
        public static int size_layout = 2131230766;
        public static int small_icon = 2131230747;
        public static int small_window_layout = 2131230745;
        public static int third_app_dl_progress_text = 2131230755;
        public static int third_app_dl_progressbar = 2131230759;
        public static int third_app_warn_text = 2131230756;
        public static int top_notice_bg = 2131230741;
        public static int top_notice_text = 2131230744;
        public static int version_layout = 2131230764;
        public static int version_textview = 2131230765;
    }
    public static final class layout {
        public static int activity_endisable_service = 2130903040;
        public static int c_buoycircle_download_progress = 2130903041;
        public static int c_buoycircle_hide_guide_dialog = 2130903042;
        public static int c_buoycircle_hide_notice = 2130903043;
        public static int c_buoycircle_window_small = 2130903044;
        public static int hms_download_progress = 2130903045;
        public static int hms_game_achievement_finish = 2130903046;
        public static int hms_game_top_async_login = 2130903047;
        public static int upsdk_app_dl_progress_dialog = 2130903048;
        public static int upsdk_ota_update_view = 2130903049;
    }

    public static final class string {
        public static int c_buoycircle_abort = 2130968624;
        public static int c_buoycircle_abort_message = 2130968625;
        public static int c_buoycircle_appmarket_name = 2130968626;
        public static int c_buoycircle_auto_hide_notice = 2130968627;
        public static int c_buoycircle_cancel = 2130968628;
        public static int c_buoycircle_check_failure = 2130968629;
        public static int c_buoycircle_checking = 2130968630;
        public static int c_buoycircle_confirm = 2130968631;
        public static int c_buoycircle_download_failure = 2130968632;
        public static int c_buoycircle_download_no_space = 2130968633;
        public static int c_buoycircle_download_retry = 2130968634;
        public static int c_buoycircle_downloading_loading = 2130968635;
        public static int c_buoycircle_floatwindow_click_fail_toast = 2130968636;
        public static int c_buoycircle_hide_guide_btn_cancel = 2130968637;
        public static int c_buoycircle_hide_guide_btn_confirm = 2130968638;
        public static int c_buoycircle_hide_guide_content_nosensor = 2130968639;
        public static int c_buoycircle_hide_guide_content_sensor = 2130968640;
        public static int c_buoycircle_hide_guide_noremind = 2130968641;
        public static int c_buoycircle_hide_guide_title = 2130968642;
        public static int c_buoycircle_install = 2130968643;
        public static int c_buoycircle_no = 2130968644;
        public static int c_buoycircle_retry = 2130968645;
        public static int c_buoycircle_update_message_new = 2130968646;
        public static int hms_abort = 2130968576;
        public static int hms_abort_message = 2130968577;
        public static int hms_base_google = 2130968651;
        public static int hms_base_vmall = 2130968652;
        public static int hms_bindfaildlg_message = 2130968578;
        public static int hms_bindfaildlg_title = 2130968653;
        public static int hms_cancel = 2130968579;
        public static int hms_check_failure = 2130968580;
        public static int hms_check_no_update = 2130968581;
        public static int hms_checking = 2130968582;
        public static int hms_confirm = 2130968583;
        public static int hms_download_failure = 2130968584;
        public static int hms_download_no_space = 2130968585;
        public static int hms_download_retry = 2130968586;
        public static int hms_downloading = 2130968587;
        public static int hms_downloading_loading = 2130968588;
        public static int hms_downloading_new = 2130968589;
        public static int hms_game_achievement_finish_notice = 2130968647;
        public static int hms_game_check_update_failed_content = 2130968648;
        public static int hms_game_check_update_success_content = 2130968649;
        public static int hms_game_login_notice = 2130968650;
        public static int hms_gamebox_name = 2130968590;
        public static int hms_install = 2130968591;
        public static int hms_install_message = 2130968592;
        public static int hms_retry = 2130968593;
        public static int hms_update = 2130968594;
        public static int hms_update_continue = 2130968595;
        public static int hms_update_message = 2130968596;
        public static int hms_update_message_new = 2130968597;
        public static int hms_update_nettype = 2130968598;
        public static int hms_update_title = 2130968599;
        public static int hwid_huawei_login_button_text = 2130968623;
        public static int upsdk_app_dl_installing = 2130968600;
        public static int upsdk_app_download_info_new = 2130968601;
        public static int upsdk_app_size = 2130968602;
        public static int upsdk_app_version = 2130968603;
        public static int upsdk_cancel = 2130968604;
        public static int upsdk_checking_update_prompt = 2130968605;
        public static int upsdk_choice_update = 2130968606;
        public static int upsdk_connect_server_fail_prompt_toast = 2130968607;
        public static int upsdk_detail = 2130968608;
        public static int upsdk_getting_message_fail_prompt_toast = 2130968609;
        public static int upsdk_install = 2130968610;
        public static int upsdk_no_available_network_prompt_toast = 2130968611;
        public static int upsdk_ota_app_name = 2130968612;
        public static int upsdk_ota_cancel = 2130968613;
        public static int upsdk_ota_force_cancel_new = 2130968614;
        public static int upsdk_ota_notify_updatebtn = 2130968615;
        public static int upsdk_ota_title = 2130968616;
        public static int upsdk_storage_utils = 2130968617;
        public static int upsdk_store_url = 2130968654;
        public static int upsdk_third_app_dl_cancel_download_prompt_ex = 2130968618;
        public static int upsdk_third_app_dl_install_failed = 2130968619;
        public static int upsdk_third_app_dl_sure_cancel_download = 2130968620;
        public static int upsdk_update_check_no_new_version = 2130968621;
        public static int upsdk_updating = 2130968622;
    }

    public static final class style {
        public static int upsdkDlDialog = 2131165184;
    }

    public static final class styleable {
        public static final int[] HuaweiIdAuthButton = new int[]{2130771968, 2130771969, 2130771970};
        public static int HuaweiIdAuthButton_hwid_button_theme = 1;
        public static int HuaweiIdAuthButton_hwid_color_policy = 0;
        public static int HuaweiIdAuthButton_hwid_corner_radius = 2;
    }
}
