/*
 * Maps drawable resource names to the int IDs that Android resource lookups such as
 * Resources.getDrawable or ImageView.setImageResource take; no image data is held here. Each field
 * is a compile-time constant, so javac copies its value into every class that reads it, and a
 * class compiled against an older table keeps the old number until it is rebuilt. The values run
 * from 2131230726 to 2131231054 and rise by one per field, so the 329 fields form one unbroken
 * block of IDs.
 */
package com.melnenia.box;

/**
 * Holds only static constants, so nothing needs an instance; read fields as R$drawable.name
 * wherever an int drawable ID is expected.
 */
public final class R$drawable
{
    /**
     * 2131230726 is 0x7F080006 in hex: the top byte 0x7F is the package byte, the second byte 0x08
     * is shared by every field in this class and marks the drawable type, and the low 16 bits
     * 0x0006 are the entry index.
     */
    public final static int _xpopup_round3_bg = 2131230726;

    public final static int _xpopup_round3_dark_bg = 2131230727;

    public final static int _xpopup_shadow = 2131230728;

    /**
     * Subtracting 2131230720, the value of 0x7F080000, gives the entry index; here 2131230729 -
     * 2131230720 = 9, so this ID is 0x7F080009.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230729;

    public final static int abc_action_bar_item_background_material = 2131230730;

    public final static int abc_btn_borderless_material = 2131230731;

    public final static int abc_btn_check_material = 2131230732;

    public final static int abc_btn_check_to_on_mtrl_000 = 2131230733;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131230734;

    public final static int abc_btn_colored_material = 2131230735;

    public final static int abc_btn_default_mtrl_shape = 2131230736;

    public final static int abc_btn_radio_material = 2131230737;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public final static int abc_cab_background_internal_bg = 2131230742;

    public final static int abc_cab_background_top_material = 2131230743;

    public final static int abc_cab_background_top_mtrl_alpha = 2131230744;

    public final static int abc_control_background_material = 2131230745;

    public final static int abc_dialog_material_background = 2131230746;

    public final static int abc_edit_text_material = 2131230747;

    /**
     * Entry 28, or 0x7F08001C; a field holds only an ID, so code must resolve it through Resources
     * or a compat helper before it has a Drawable to draw.
     */
    public final static int abc_ic_ab_back_material = 2131230748;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public final static int abc_ic_clear_material = 2131230750;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public final static int abc_ic_go_search_api_material = 2131230752;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public final static int abc_ic_menu_overflow_material = 2131230755;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public final static int abc_ic_search_api_material = 2131230759;

    public final static int abc_ic_star_black_16dp = 2131230760;

    public final static int abc_ic_star_black_36dp = 2131230761;

    public final static int abc_ic_star_black_48dp = 2131230762;

    public final static int abc_ic_star_half_black_16dp = 2131230763;

    public final static int abc_ic_star_half_black_36dp = 2131230764;

    public final static int abc_ic_star_half_black_48dp = 2131230765;

    public final static int abc_ic_voice_search_api_material = 2131230766;

    public final static int abc_item_background_holo_dark = 2131230767;

    public final static int abc_item_background_holo_light = 2131230768;

    public final static int abc_list_divider_material = 2131230769;

    public final static int abc_list_divider_mtrl_alpha = 2131230770;

    public final static int abc_list_focused_holo = 2131230771;

    public final static int abc_list_longpressed_holo = 2131230772;

    /**
     * Entry 53 (2131230773 - 2131230720), 0x7F080035; the dark and light variants around it are
     * separate IDs, and nothing in this table picks one of them by theme.
     */
    public final static int abc_list_pressed_holo_dark = 2131230773;

    public final static int abc_list_pressed_holo_light = 2131230774;

    public final static int abc_list_selector_background_transition_holo_dark = 2131230775;

    public final static int abc_list_selector_background_transition_holo_light = 2131230776;

    public final static int abc_list_selector_disabled_holo_dark = 2131230777;

    public final static int abc_list_selector_disabled_holo_light = 2131230778;

    public final static int abc_list_selector_holo_dark = 2131230779;

    public final static int abc_list_selector_holo_light = 2131230780;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

    public final static int abc_popup_background_mtrl_mult = 2131230782;

    public final static int abc_ratingbar_indicator_material = 2131230783;

    public final static int abc_ratingbar_material = 2131230784;

    public final static int abc_ratingbar_small_material = 2131230785;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230786;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131230789;

    public final static int abc_scrubber_track_mtrl_alpha = 2131230790;

    public final static int abc_seekbar_thumb_material = 2131230791;

    public final static int abc_seekbar_tick_mark_material = 2131230792;

    public final static int abc_seekbar_track_material = 2131230793;

    public final static int abc_spinner_mtrl_am_alpha = 2131230794;

    public final static int abc_spinner_textfield_background_material = 2131230795;

    public final static int abc_switch_thumb_material = 2131230796;

    public final static int abc_switch_track_mtrl_alpha = 2131230797;

    /**
     * Entry 78, 0x7F08004E, halfway through the block of abc_ names that runs from 2131230729 to
     * 2131230812.
     */
    public final static int abc_tab_indicator_material = 2131230798;

    public final static int abc_tab_indicator_mtrl_alpha = 2131230799;

    public final static int abc_text_cursor_material = 2131230800;

    public final static int abc_text_select_handle_left_mtrl_dark = 2131230801;

    public final static int abc_text_select_handle_left_mtrl_light = 2131230802;

    public final static int abc_text_select_handle_middle_mtrl_dark = 2131230803;

    public final static int abc_text_select_handle_middle_mtrl_light = 2131230804;

    public final static int abc_text_select_handle_right_mtrl_dark = 2131230805;

    public final static int abc_text_select_handle_right_mtrl_light = 2131230806;

    public final static int abc_textfield_activated_mtrl_alpha = 2131230807;

    public final static int abc_textfield_default_mtrl_alpha = 2131230808;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131230810;

    public final static int abc_textfield_search_material = 2131230811;

    public final static int abc_vector_test = 2131230812;

    /**
     * Entry 93 (0x7F08005D), the first field after the abc_ run; the next fields use names without
     * that prefix.
     */
    public final static int about_logo = 2131230813;

    public final static int arrow_down_black_down = 2131230814;

    public final static int arrow_down_black_up = 2131230815;

    public final static int avd_hide_password = 2131230816;

    public final static int avd_show_password = 2131230817;

    public final static int backtrack = 2131230818;

    public final static int bind_phone = 2131230819;

    public final static int black_background = 2131230820;

    public final static int brvah_sample_footer_loading = 2131230821;

    public final static int brvah_sample_footer_loading_progress = 2131230822;

    /**
     * Entry 103, 0x7F080067; because the ID is a constant expression it may also appear as a case
     * label in a switch on a drawable ID.
     */
    public final static int calendar = 2131230823;

    public final static int certification = 2131230824;

    /**
     * checkbox_checked and checkbox_normal are two entries, 105 and 106, so each state has its own
     * ID and a caller that wants both must name both.
     */
    public final static int checkbox_checked = 2131230825;

    public final static int checkbox_normal = 2131230826;

    public final static int close_gray = 2131230827;

    public final static int coin_recharge = 2131230828;

    public final static int contact_service = 2131230829;

    public final static int customactivityoncrash_error_image = 2131230830;

    public final static int date = 2131230831;

    public final static int delete = 2131230832;

    public final static int design_bottom_navigation_item_background = 2131230833;

    public final static int design_fab_background = 2131230834;

    public final static int design_ic_visibility = 2131230835;

    public final static int design_ic_visibility_off = 2131230836;

    public final static int design_password_eye = 2131230837;

    public final static int design_snackbar_background = 2131230838;

    public final static int dialog_popup_game_bg = 2131230839;

    public final static int fiery = 2131230840;

    public final static int float_box = 2131230841;

    public final static int float_logo = 2131230842;

    public final static int gift_activity = 2131230843;

    public final static int gift_bag = 2131230844;

    public final static int gift_flush = 2131230845;

    public final static int gift_share = 2131230846;

    public final static int gray_circle = 2131230847;

    public final static int gray_radius = 2131230848;

    /**
     * Entry 129, 0x7F080081, the start of six gt_one_login_ IDs that end at 2131230854.
     */
    public final static int gt_one_login_bg = 2131230849;

    public final static int gt_one_login_btn_normal = 2131230850;

    public final static int gt_one_login_checked = 2131230851;

    public final static int gt_one_login_ic_chevron_left_black = 2131230852;

    public final static int gt_one_login_logo = 2131230853;

    public final static int gt_one_login_unchecked = 2131230854;

    public final static int hidden = 2131230855;

    public final static int history_bg = 2131230856;

    public final static int ic_arrow_drop_down_white_24dp = 2131230857;

    public final static int ic_check_white_18dp = 2131230858;

    public final static int ic_empty_dracula = 2131230859;

    public final static int ic_empty_zhihu = 2131230860;

    public final static int ic_gif = 2131230861;

    public final static int ic_login_onelogin = 2131230862;

    public final static int ic_login_qq = 2131230863;

    public final static int ic_login_sms = 2131230864;

    public final static int ic_login_user = 2131230865;

    public final static int ic_login_wechat = 2131230866;

    public final static int ic_mtrl_chip_checked_black = 2131230867;

    public final static int ic_mtrl_chip_checked_circle = 2131230868;

    public final static int ic_mtrl_chip_close_circle = 2131230869;

    public final static int ic_photo_camera_white_24dp = 2131230870;

    public final static int ic_play_circle_outline_white_48dp = 2131230871;

    public final static int ic_preview_radio_off = 2131230872;

    /**
     * Entry 153 (0x7F080099), paired with ic_preview_radio_off one ID below it at entry 152.
     */
    public final static int ic_preview_radio_on = 2131230873;

    public final static int ic_qp_logo = 2131230874;

    public final static int icon_more_operation_share_friend = 2131230875;

    public final static int icon_more_operation_share_moment = 2131230876;

    public final static int icon_more_operation_share_qq = 2131230877;

    public final static int information_banner_bg = 2131230878;

    public final static int integral_store = 2131230879;

    public final static int is_refreshing = 2131230880;

    public final static int keyboard_backspace = 2131230881;

    public final static int layer_list_progressbar = 2131230882;

    public final static int loading = 2131230883;

    public final static int loading_error = 2131230884;

    public final static int login_anonymity = 2131230885;

    public final static int login_phone = 2131230886;

    public final static int login_qq = 2131230887;

    public final static int login_visitor = 2131230888;

    public final static int login_wechat = 2131230889;

    /**
     * Entry 170, 0x7F0800AA, the start of thirteen md_ IDs that end at md_transparent, 2131230902.
     */
    public final static int md_btn_selected = 2131230890;

    public final static int md_btn_selected_dark = 2131230891;

    public final static int md_btn_selector = 2131230892;

    public final static int md_btn_selector_dark = 2131230893;

    public final static int md_btn_selector_ripple = 2131230894;

    public final static int md_btn_selector_ripple_dark = 2131230895;

    public final static int md_btn_shape = 2131230896;

    public final static int md_item_selected = 2131230897;

    public final static int md_item_selected_dark = 2131230898;

    public final static int md_nav_back = 2131230899;

    public final static int md_selector = 2131230900;

    public final static int md_selector_dark = 2131230901;

    public final static int md_transparent = 2131230902;

    public final static int message = 2131230903;

    public final static int more = 2131230904;

    public final static int more_white = 2131230905;

    public final static int mtrl_snackbar_background = 2131230906;

    public final static int mtrl_tabs_default_indicator = 2131230907;

    public final static int navigation_empty_icon = 2131230908;

    public final static int no_banner = 2131230909;

    /**
     * Entry 190 (0x7F0800BE); the notification_ names from here through 2131230920 are eleven
     * separate IDs, one per resource.
     */
    public final static int notification_action_background = 2131230910;

    public final static int notification_bg = 2131230911;

    public final static int notification_bg_low = 2131230912;

    public final static int notification_bg_low_normal = 2131230913;

    public final static int notification_bg_low_pressed = 2131230914;

    public final static int notification_bg_normal = 2131230915;

    public final static int notification_bg_normal_pressed = 2131230916;

    public final static int notification_icon_background = 2131230917;

    public final static int notification_template_icon_bg = 2131230918;

    public final static int notification_template_icon_low_bg = 2131230919;

    public final static int notification_tile_bg = 2131230920;

    public final static int notify_panel_notification_icon_bg = 2131230921;

    /**
     * Entry 202, 0x7F0800CA; pay_alipay, pay_coin and pay_wechat take three consecutive IDs, 202
     * to 204.
     */
    public final static int pay_alipay = 2131230922;

    public final static int pay_coin = 2131230923;

    public final static int pay_wechat = 2131230924;

    public final static int personal_center_header_bg = 2131230925;

    public final static int point_line_left = 2131230926;

    public final static int point_line_right = 2131230927;

    public final static int progressbar_horizontal = 2131230928;

    /**
     * Entry 209 (2131230929 - 2131230720), 0x7F0800D1, the first of the qmui_ names, which run up
     * to qmui_tips_point at 2131230982.
     */
    public final static int qmui_dialog_bg = 2131230929;

    public final static int qmui_divider = 2131230930;

    public final static int qmui_divider_bottom_bitmap = 2131230931;

    public final static int qmui_divider_top_bitmap = 2131230932;

    public final static int qmui_edittext_bg_border_bottom = 2131230933;

    public final static int qmui_icon_checkbox_checked = 2131230934;

    public final static int qmui_icon_checkbox_normal = 2131230935;

    public final static int qmui_icon_checkmark = 2131230936;

    public final static int qmui_icon_chevron = 2131230937;

    public final static int qmui_icon_notify_done = 2131230938;

    public final static int qmui_icon_notify_error = 2131230939;

    public final static int qmui_icon_notify_info = 2131230940;

    public final static int qmui_icon_scroll_bar = 2131230941;

    public final static int qmui_icon_switch_checked = 2131230942;

    public final static int qmui_icon_switch_normal = 2131230943;

    public final static int qmui_icon_tip_new = 2131230944;

    public final static int qmui_icon_topbar_back = 2131230945;

    /**
     * The twelve qmui_list_item_bg_ IDs from 2131230946 to 2131230959 include pressed and
     * unpressed forms as separate entries.
     */
    public final static int qmui_list_item_bg_with_border_bottom = 2131230946;

    public final static int qmui_list_item_bg_with_border_bottom_inset = 2131230947;

    public final static int qmui_list_item_bg_with_border_bottom_inset_left = 2131230948;

    public final static int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131230949;

    public final static int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131230950;

    public final static int qmui_list_item_bg_with_border_bottom_pressed = 2131230951;

    public final static int qmui_list_item_bg_with_border_top = 2131230952;

    public final static int qmui_list_item_bg_with_border_top_inset = 2131230953;

    public final static int qmui_list_item_bg_with_border_top_inset_left = 2131230954;

    public final static int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131230955;

    public final static int qmui_list_item_bg_with_border_top_inset_pressed = 2131230956;

    public final static int qmui_list_item_bg_with_border_top_pressed = 2131230957;

    public final static int qmui_list_item_bg_with_double_border = 2131230958;

    public final static int qmui_list_item_bg_with_double_border_pressed = 2131230959;

    public final static int qmui_popup_arrow_down = 2131230960;

    public final static int qmui_popup_arrow_up = 2131230961;

    public final static int qmui_popup_bg = 2131230962;

    /**
     * Entry 243, 0x7F0800F3; the qmui_s_ names from here to 2131230975 have IDs of their own,
     * distinct from the qmui_ names without the s_.
     */
    public final static int qmui_s_checkbox = 2131230963;

    public final static int qmui_s_dialog_check_mark = 2131230964;

    public final static int qmui_s_icon_switch = 2131230965;

    public final static int qmui_s_list_item_bg_with_border_bottom = 2131230966;

    public final static int qmui_s_list_item_bg_with_border_bottom_inset = 2131230967;

    public final static int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131230968;

    public final static int qmui_s_list_item_bg_with_border_double = 2131230969;

    public final static int qmui_s_list_item_bg_with_border_none = 2131230970;

    public final static int qmui_s_list_item_bg_with_border_top = 2131230971;

    public final static int qmui_s_list_item_bg_with_border_top_inset = 2131230972;

    public final static int qmui_s_list_item_bg_with_border_top_inset_left = 2131230973;

    public final static int qmui_s_switch_thumb = 2131230974;

    public final static int qmui_s_switch_track = 2131230975;

    public final static int qmui_sign_count_view_bg = 2131230976;

    public final static int qmui_switch_thumb = 2131230977;

    public final static int qmui_switch_thumb_checked = 2131230978;

    public final static int qmui_switch_track = 2131230979;

    public final static int qmui_switch_track_checked = 2131230980;

    public final static int qmui_tip_dialog_bg = 2131230981;

    public final static int qmui_tips_point = 2131230982;

    /**
     * Entry 263 (0x7F080107); from here on the entry index needs more than one byte, and the IDs
     * still fit in the low 16 bits.
     */
    public final static int qp_confirm_active_bg = 2131230983;

    public final static int qp_confirm_in_active_bg = 2131230984;

    public final static int qp_edit_bg = 2131230985;

    public final static int qp_ic_arrow_back = 2131230986;

    public final static int refresh_arrow = 2131230987;

    public final static int rmb = 2131230988;

    public final static int rule_integral = 2131230989;

    public final static int search = 2131230990;

    public final static int selector_cb_payment = 2131230991;

    public final static int selector_pickerview_btn = 2131230992;

    public final static int selector_recharge = 2131230993;

    public final static int selector_slideshow = 2131230994;

    public final static int setting = 2131230995;

    public final static int shape_blue_line = 2131230996;

    public final static int shape_bt_blue_bg = 2131230997;

    public final static int shape_bt_gift_num_not_bg = 2131230998;

    public final static int shape_bt_gray_bg = 2131230999;

    /**
     * Entry 280, 0x7F080118; 2131231000 is the first ID in this table with seven digits after
     * 2131, which changes nothing about how it is used.
     */
    public final static int shape_bt_orange_bg = 2131231000;

    public final static int shape_dialog_photo_bg1 = 2131231001;

    public final static int shape_dialog_photo_bg2 = 2131231002;

    public final static int shape_dialog_photo_bg3 = 2131231003;

    public final static int shape_divider = 2131231004;

    public final static int shape_gray_line = 2131231005;

    public final static int shape_ll_game_search_bg = 2131231006;

    public final static int shape_ll_white_bg = 2131231007;

    public final static int shape_noraml = 2131231008;

    public final static int shape_point_normal = 2131231009;

    public final static int shape_point_select = 2131231010;

    public final static int shape_selected = 2131231011;

    public final static int shape_shade_white = 2131231012;

    public final static int shape_tv_recharge = 2131231013;

    public final static int shape_tv_recharge_select = 2131231014;

    public final static int shape_tv_search_history_bg = 2131231015;

    public final static int share = 2131231016;

    public final static int sign_bg = 2131231017;

    public final static int sign_in = 2131231018;

    public final static int sign_main = 2131231019;

    public final static int subscript_line = 2131231020;

    /**
     * Entry 301, 0x7F08012D; the tab_ fields from here to 2131231030 alternate between an active
     * and an inactive ID for each tab.
     */
    public final static int tab_game = 2131231021;

    public final static int tab_game_inactive = 2131231022;

    public final static int tab_gift = 2131231023;

    public final static int tab_gift_inactive = 2131231024;

    public final static int tab_information = 2131231025;

    public final static int tab_information_inactive = 2131231026;

    public final static int tab_personal_center = 2131231027;

    public final static int tab_personal_inactive = 2131231028;

    public final static int tab_store = 2131231029;

    public final static int tab_store_inactive = 2131231030;

    public final static int time_clock = 2131231031;

    public final static int timeline = 2131231032;

    public final static int timing = 2131231033;

    public final static int tooltip_frame_dark = 2131231034;

    public final static int tooltip_frame_light = 2131231035;

    /**
     * Entry 316 (2131231036 - 2131230720), 0x7F08013C; the umeng_socialize_ block after it takes
     * entries 317 to 332.
     */
    public final static int umcsdk_load_dot_white = 2131231036;

    public final static int umeng_socialize_back_icon = 2131231037;

    public final static int umeng_socialize_btn_bg = 2131231038;

    public final static int umeng_socialize_copy = 2131231039;

    public final static int umeng_socialize_copyurl = 2131231040;

    public final static int umeng_socialize_delete = 2131231041;

    public final static int umeng_socialize_edit_bg = 2131231042;

    public final static int umeng_socialize_fav = 2131231043;

    public final static int umeng_socialize_menu_default = 2131231044;

    public final static int umeng_socialize_more = 2131231045;

    public final static int umeng_socialize_qq = 2131231046;

    public final static int umeng_socialize_qzone = 2131231047;

    public final static int umeng_socialize_share_music = 2131231048;

    public final static int umeng_socialize_share_video = 2131231049;

    public final static int umeng_socialize_share_web = 2131231050;

    public final static int umeng_socialize_wechat = 2131231051;

    public final static int umeng_socialize_wxcircle = 2131231052;

    /**
     * Entry 333, 0x7F08014D, the second-to-last ID in the table.
     */
    public final static int user_default_icon = 2131231053;

    /**
     * Entry 334, 0x7F08014E, the highest drawable ID here; the top byte 0x7F keeps the sign bit
     * clear, so every ID in the table is a positive int.
     */
    public final static int white_radius = 2131231054;
}
