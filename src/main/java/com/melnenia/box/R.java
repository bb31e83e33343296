package com.melnenia.box;

public final class R {
    public static final class layout {

        public static final int _xpopup_adapter_text = 2131492864;

        public static final int _xpopup_attach_impl_list = 2131492865;

        public static final int _xpopup_attach_popup_view = 2131492866;

        public static final int _xpopup_bottom_popup_view = 2131492867;

        public static final int _xpopup_center_impl_confirm = 2131492868;

        public static final int _xpopup_center_impl_list = 2131492869;

        public static final int _xpopup_center_impl_loading = 2131492870;

        public static final int _xpopup_center_popup_view = 2131492871;

        public static final int _xpopup_divider = 2131492872;

        public static final int _xpopup_drawer_popup_view = 2131492873;

        public static final int _xpopup_image_viewer_popup_view = 2131492874;

        public static final int _xpopup_part_shadow_popup_view = 2131492875;

        public static final int abc_action_bar_title_item = 2131492876;

        public static final int abc_action_bar_up_container = 2131492877;

        public static final int abc_action_menu_item_layout = 2131492878;

        public static final int abc_action_menu_layout = 2131492879;

        public static final int abc_action_mode_bar = 2131492880;

        public static final int abc_action_mode_close_item_material = 2131492881;

        public static final int abc_activity_chooser_view = 2131492882;

        public static final int abc_activity_chooser_view_list_item = 2131492883;

        public static final int abc_alert_dialog_button_bar_material = 2131492884;

        public static final int abc_alert_dialog_material = 2131492885;

        public static final int abc_alert_dialog_title_material = 2131492886;

        public static final int abc_cascading_menu_item_layout = 2131492887;

        public static final int abc_dialog_title_material = 2131492888;

        public static final int abc_expanded_menu_layout = 2131492889;

        public static final int abc_list_menu_item_checkbox = 2131492890;

        public static final int abc_list_menu_item_icon = 2131492891;

        public static final int abc_list_menu_item_layout = 2131492892;

        public static final int abc_list_menu_item_radio = 2131492893;

        public static final int abc_popup_menu_header_item_layout = 2131492894;

        public static final int abc_popup_menu_item_layout = 2131492895;

        public static final int abc_screen_content_include = 2131492896;

        public static final int abc_screen_simple = 2131492897;

        public static final int abc_screen_simple_overlay_action_mode = 2131492898;

        public static final int abc_screen_toolbar = 2131492899;

        public static final int abc_search_dropdown_item_icons_2line = 2131492900;

        public static final int abc_search_view = 2131492901;

        public static final int abc_select_dialog_material = 2131492902;

        public static final int abc_tooltip = 2131492903;

        public static final int activity_about = 2131492904;

        public static final int activity_bind = 2131492905;

        public static final int activity_certification = 2131492906;

        public static final int activity_change_password = 2131492907;

        public static final int activity_coin = 2131492908;

        public static final int activity_coin_recharge = 2131492909;

        public static final int activity_container = 2131492910;

        public static final int activity_details_goods = 2131492911;

        public static final int activity_discount = 2131492912;

        public static final int activity_game_detail = 2131492913;

        public static final int activity_key_log = 2131492914;

        public static final int activity_login = 2131492915;

        public static final int activity_main = 2131492916;

        public static final int activity_matisse = 2131492917;

        public static final int activity_media_preview = 2131492918;

        public static final int activity_my_gift = 2131492919;

        public static final int activity_payment = 2131492920;

        public static final int activity_personal_info = 2131492921;

        public static final int activity_phone_ex = 2131492922;

        public static final int activity_phone_ex_validate = 2131492923;

        public static final int activity_recycler_view = 2131492924;

        public static final int activity_retrieve_pwd = 2131492925;

        public static final int activity_search = 2131492926;

        public static final int activity_sendsms_login = 2131492927;

        public static final int activity_setting = 2131492928;

        public static final int activity_splash = 2131492929;

        public static final int activity_web = 2131492930;

        public static final int activity_web_view_game = 2131492931;

        public static final int agentweb_error_page = 2131492932;

        public static final int album_list_item = 2131492933;

        public static final int banner = 2131492934;

        public static final int bottom_navigation_bar_container = 2131492935;

        public static final int brvah_quick_view_load_more = 2131492936;

        public static final int custom_login = 2131492937;

        public static final int customactivityoncrash_default_error_activity = 2131492938;

        public static final int design_bottom_navigation_item = 2131492939;

        public static final int design_bottom_sheet_dialog = 2131492940;

        public static final int design_layout_snackbar = 2131492941;

        public static final int design_layout_snackbar_include = 2131492942;

        public static final int design_layout_tab_icon = 2131492943;

        public static final int design_layout_tab_text = 2131492944;

        public static final int design_menu_item_action_area = 2131492945;

        public static final int design_navigation_item = 2131492946;

        public static final int design_navigation_item_header = 2131492947;

        public static final int design_navigation_item_separator = 2131492948;

        public static final int design_navigation_item_subheader = 2131492949;

        public static final int design_navigation_menu = 2131492950;

        public static final int design_navigation_menu_item = 2131492951;

        public static final int design_text_input_password_icon = 2131492952;

        public static final int dialog_gift = 2131492953;

        public static final int dialog_gift_cdkey = 2131492954;

        public static final int dialog_hint = 2131492955;

        public static final int dialog_photo = 2131492956;

        public static final int dialog_popup_detail = 2131492957;

        public static final int dialog_popup_game = 2131492958;

        public static final int downloading_layout = 2131492959;

        public static final int empty_view = 2131492960;

        public static final int fixed_bottom_navigation_item = 2131492961;

        public static final int float_view = 2131492962;

        public static final int fragment_detail_game = 2131492963;

        public static final int fragment_game = 2131492964;

        public static final int fragment_gift = 2131492965;

        public static final int fragment_gift_game = 2131492966;

        public static final int fragment_information = 2131492967;

        public static final int fragment_integral = 2131492968;

        public static final int fragment_media_selection = 2131492969;

        public static final int fragment_personal_center = 2131492970;

        public static final int fragment_physical = 2131492971;

        public static final int fragment_preview_item = 2131492972;

        public static final int fragment_rule = 2131492973;

        public static final int fragment_search = 2131492974;

        public static final int fragment_service_game = 2131492975;

        public static final int fragment_virtual = 2131492976;

        public static final int gt_activity_one_login = 2131492977;

        public static final int gt_activity_one_login_web = 2131492978;

        public static final int gt_one_login_nav = 2131492979;

        public static final int include_pickerview_topbar = 2131492980;

        public static final int include_title_bar = 2131492981;

        public static final int item_dialog_gift = 2131492982;

        public static final int item_discount = 2131492983;

        public static final int item_gift_banner = 2131492984;

        public static final int item_gift_cdkey = 2131492985;

        public static final int item_goods_list = 2131492986;

        public static final int item_list_game_search = 2131492987;

        public static final int item_list_pament = 2131492988;

        public static final int item_rv_coin = 2131492989;

        public static final int item_rv_coin_credit = 2131492990;

        public static final int item_rv_customer_service = 2131492991;

        public static final int item_rv_frag_game_part1 = 2131492992;

        public static final int item_rv_frag_game_part2 = 2131492993;

        public static final int item_rv_frag_game_part3 = 2131492994;

        public static final int item_rv_frag_gift_part1 = 2131492995;

        public static final int item_rv_frag_gift_part2 = 2131492996;

        public static final int item_rv_frag_information = 2131492997;

        public static final int item_rv_frag_service = 2131492998;

        public static final int item_rv_game_detail = 2131492999;

        public static final int item_rv_game_frag_information = 2131493000;

        public static final int item_rv_gift_dialog = 2131493001;

        public static final int item_rv_item_game_detail_iamge = 2131493002;

        public static final int item_rv_item_game_history = 2131493003;

        public static final int item_rv_item_game_horizontal = 2131493004;

        public static final int item_rv_item_game_recommend = 2131493005;

        public static final int item_rv_item_gift_new = 2131493006;

        public static final int item_rv_item_gift_recommend = 2131493007;

        public static final int item_rv_my_gift = 2131493008;

        public static final int item_rv_search_part1 = 2131493009;

        public static final int item_rv_search_part2 = 2131493010;

        public static final int item_rv_search_part3 = 2131493011;

        public static final int item_rv_search_part_tabhost = 2131493012;

        public static final int item_skeleton_gift = 2131493013;

        public static final int item_skeleton_information = 2131493014;

        public static final int item_skeleton_recommend = 2131493015;

        public static final int layout_banner_custome = 2131493016;

        public static final int layout_basepickerview = 2131493017;

        public static final int layout_default_item_skeleton = 2131493018;

        public static final int layout_shimmer = 2131493019;

        public static final int layout_tab_game_title = 2131493020;

        public static final int layout_tab_title = 2131493021;

        public static final int md_dialog_basic = 2131493022;

        public static final int md_dialog_basic_check = 2131493023;

        public static final int md_dialog_colorchooser = 2131493024;

        public static final int md_dialog_custom = 2131493025;

        public static final int md_dialog_input = 2131493026;

        public static final int md_dialog_input_check = 2131493027;

        public static final int md_dialog_list = 2131493028;

        public static final int md_dialog_list_check = 2131493029;

        public static final int md_dialog_progress = 2131493030;

        public static final int md_dialog_progress_indeterminate = 2131493031;

        public static final int md_dialog_progress_indeterminate_horizontal = 2131493032;

        public static final int md_listitem = 2131493033;

        public static final int md_listitem_multichoice = 2131493034;

        public static final int md_listitem_singlechoice = 2131493035;

        public static final int md_preference_custom = 2131493036;

        public static final int md_simplelist_item = 2131493037;

        public static final int md_stub_actionbuttons = 2131493038;

        public static final int md_stub_colorchooser_custom = 2131493039;

        public static final int md_stub_colorchooser_grid = 2131493040;

        public static final int md_stub_inputpref = 2131493041;

        public static final int md_stub_progress = 2131493042;

        public static final int md_stub_progress_indeterminate = 2131493043;

        public static final int md_stub_progress_indeterminate_horizontal = 2131493044;

        public static final int md_stub_titleframe = 2131493045;

        public static final int md_stub_titleframe_lesspadding = 2131493046;

        public static final int media_grid_content = 2131493047;

        public static final int media_grid_item = 2131493048;

        public static final int mtrl_layout_snackbar = 2131493049;

        public static final int mtrl_layout_snackbar_include = 2131493050;

        public static final int notification_action = 2131493051;

        public static final int notification_action_tombstone = 2131493052;

        public static final int notification_media_action = 2131493053;

        public static final int notification_media_cancel_action = 2131493054;

        public static final int notification_template_big_media = 2131493055;

        public static final int notification_template_big_media_custom = 2131493056;

        public static final int notification_template_big_media_narrow = 2131493057;

        public static final int notification_template_big_media_narrow_custom = 2131493058;

        public static final int notification_template_custom_big = 2131493059;

        public static final int notification_template_icon_group = 2131493060;

        public static final int notification_template_lines_media = 2131493061;

        public static final int notification_template_media = 2131493062;

        public static final int notification_template_media_custom = 2131493063;

        public static final int notification_template_part_chronometer = 2131493064;

        public static final int notification_template_part_time = 2131493065;

        public static final int photo_capture_item = 2131493066;

        public static final int pickerview_options = 2131493067;

        public static final int pickerview_time = 2131493068;

        public static final int qmui_bottom_sheet_grid = 2131493069;

        public static final int qmui_bottom_sheet_grid_item = 2131493070;

        public static final int qmui_bottom_sheet_grid_item_subscript = 2131493071;

        public static final int qmui_bottom_sheet_list = 2131493072;

        public static final int qmui_bottom_sheet_list_item = 2131493073;

        public static final int qmui_bottom_sheet_list_item_mark = 2131493074;

        public static final int qmui_common_list_item = 2131493075;

        public static final int qmui_common_list_item_tip_new_layout = 2131493076;

        public static final int qmui_dialog_layout = 2131493077;

        public static final int qmui_empty_view = 2131493078;

        public static final int qmui_group_list_section_layout = 2131493079;

        public static final int qmui_popup_layout = 2131493080;

        public static final int qmui_tip_dialog_layout = 2131493081;

        public static final int refresh_header = 2131493082;

        public static final int select_dialog_item_material = 2131493083;

        public static final int select_dialog_multichoice_material = 2131493084;

        public static final int select_dialog_singlechoice_material = 2131493085;

        public static final int shifting_bottom_navigation_item = 2131493086;

        public static final int socialize_share_menu_item = 2131493087;

        public static final int srl_classics_footer = 2131493088;

        public static final int srl_classics_header = 2131493089;

        public static final int support_simple_spinner_dropdown_item = 2131493090;

        public static final int tv_search_history = 2131493091;

        public static final int tv_search_hot = 2131493092;

        public static final int umeng_socialize_oauth_dialog = 2131493093;

        public static final int umeng_socialize_share = 2131493094;

        public static final int xbanner_item_image = 2131493095;

        public static final int yp_activity_sms_veryfication = 2131493096;
    }

    public static final class mipmap {
        public static final int ic_launcher_logo = 2131558400;

        public static final int ic_launcher_logo_round = 2131558401;

        public static final int splash = 2131558402;
    }
}
