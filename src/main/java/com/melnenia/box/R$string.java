/*
 * Maps each string resource name of the app package to the Android resource id that calls such as
 * Context.getString and Resources.getString take. Each id packs three fields. The top byte 0x7f is
 * the package, the next byte 0x0f is the resource type, and the low 16 bits are the entry index
 * within that type. The 379 fields use indices 0x0000 through 0x017a with no gap or repeat. They
 * appear in ascending ASCII order of their names, so each field's index is one more than the one
 * above it. The class holds no state besides these constants.
 */
package com.melnenia.box;

/**
 * Every field is a static final int with a constant initializer, so Java inlines the number into
 * each class that reads it. A class compiled against this table keeps the old number if a value
 * here changes, so callers must name the field instead of copying the literal, and readers must be
 * rebuilt together with this class. Passing an id that the resource table does not hold makes
 * Resources.getString throw Resources.NotFoundException, and 0 is not a valid resource id.
 */
public final class R$string {
  /**
   * This field takes entry index 0 because an uppercase first letter sorts before every lowercase
   * name in ASCII. In decimal the id is 0x7f000000 + 0x0f0000 = 2130706432 + 983040 = 2131689472,
   * which is how a log printing the int in base ten shows it.
   */
  public static final int Change_binding_phone = 0x7f0f0000;

  /**
   * Decoding this id: (id >>> 24) gives 0x7f, (id >>> 16) & 0xff gives 0x0f, and id & 0xffff gives
   * 1, the index right after Change_binding_phone.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0001;

  public static final int abc_action_bar_up_description = 0x7f0f0002;

  public static final int abc_action_menu_overflow_description = 0x7f0f0003;

  public static final int abc_action_mode_done = 0x7f0f0004;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0006;

  public static final int abc_capital_off = 0x7f0f0007;

  public static final int abc_capital_on = 0x7f0f0008;

  public static final int abc_font_family_body_1_material = 0x7f0f0009;

  public static final int abc_font_family_body_2_material = 0x7f0f000a;

  public static final int abc_font_family_button_material = 0x7f0f000b;

  public static final int abc_font_family_caption_material = 0x7f0f000c;

  public static final int abc_font_family_display_1_material = 0x7f0f000d;

  public static final int abc_font_family_display_2_material = 0x7f0f000e;

  public static final int abc_font_family_display_3_material = 0x7f0f000f;

  public static final int abc_font_family_display_4_material = 0x7f0f0010;

  public static final int abc_font_family_headline_material = 0x7f0f0011;

  public static final int abc_font_family_menu_material = 0x7f0f0012;

  public static final int abc_font_family_subhead_material = 0x7f0f0013;

  public static final int abc_font_family_title_material = 0x7f0f0014;

  public static final int abc_menu_alt_shortcut_label = 0x7f0f0015;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0016;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f0017;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f0018;

  public static final int abc_menu_function_shortcut_label = 0x7f0f0019;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f001a;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f001b;

  public static final int abc_menu_space_shortcut_label = 0x7f0f001c;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f001d;

  public static final int abc_prepend_shortcut_label = 0x7f0f001e;

  public static final int abc_search_hint = 0x7f0f001f;

  public static final int abc_searchview_description_clear = 0x7f0f0020;

  public static final int abc_searchview_description_query = 0x7f0f0021;

  public static final int abc_searchview_description_search = 0x7f0f0022;

  public static final int abc_searchview_description_submit = 0x7f0f0023;

  public static final int abc_searchview_description_voice = 0x7f0f0024;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0025;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0026;

  /**
   * Last of the 39 abc_ entries, indices 0x0001 to 0x0027. The next prefix continues at 0x0028, so
   * prefixes share one index sequence and do not restart at zero.
   */
  public static final int abc_toolbar_collapse_description = 0x7f0f0027;

  /**
   * The agentweb_ fields take 0x0028 through 0x003a, 19 entries. agreement follows them because
   * "agr" sorts after "age".
   */
  public static final int agentweb_camera = 0x7f0f0028;

  public static final int agentweb_cancel = 0x7f0f0029;

  public static final int agentweb_click_open = 0x7f0f002a;

  public static final int agentweb_coming_soon_download = 0x7f0f002b;

  public static final int agentweb_current_downloaded_length = 0x7f0f002c;

  public static final int agentweb_current_downloading_progress = 0x7f0f002d;

  public static final int agentweb_default_page_error = 0x7f0f002e;

  public static final int agentweb_download = 0x7f0f002f;

  public static final int agentweb_download_fail = 0x7f0f0030;

  public static final int agentweb_download_task_has_been_exist = 0x7f0f0031;

  public static final int agentweb_file_chooser = 0x7f0f0032;

  public static final int agentweb_file_download = 0x7f0f0033;

  public static final int agentweb_honeycomblow = 0x7f0f0034;

  public static final int agentweb_leave = 0x7f0f0035;

  public static final int agentweb_leave_app_and_go_other_page = 0x7f0f0036;

  public static final int agentweb_loading = 0x7f0f0037;

  public static final int agentweb_max_file_length_limit = 0x7f0f0038;

  public static final int agentweb_tips = 0x7f0f0039;

  public static final int agentweb_trickter = 0x7f0f003a;

  public static final int agreement = 0x7f0f003b;

  public static final int album_name_all = 0x7f0f003c;

  public static final int anonymity_hint = 0x7f0f003d;

  /**
   * app_name is entry 0x003e, decimal 62, so its id in base ten is 2131689472 + 62 = 2131689534.
   */
  public static final int app_name = 0x7f0f003e;

  /**
   * Names are compared character by character. app_name precedes appbar_scrolling_view_behavior
   * because underscore (0x5f) is below 'b' (0x62).
   */
  public static final int appbar_scrolling_view_behavior = 0x7f0f003f;

  public static final int application_introduced = 0x7f0f0040;

  /**
   * asset_statements is entry 0x0041, 65. Masking with 0xffff recovers 65, and shifting right by
   * 16 and masking with 0xff recovers the type byte 0x0f.
   */
  public static final int asset_statements = 0x7f0f0041;

  public static final int authentication_bound_mobile_phone = 0x7f0f0042;

  public static final int bind_phone_hint = 0x7f0f0043;

  public static final int bind_phone_tips = 0x7f0f0044;

  public static final int bind_send_message = 0x7f0f0045;

  public static final int bind_success = 0x7f0f0046;

  public static final int bind_title1 = 0x7f0f0047;

  public static final int bind_title2 = 0x7f0f0048;

  public static final int bind_validation_code_hint = 0x7f0f0049;

  public static final int bind_validation_code_success = 0x7f0f004a;

  public static final int bottom_sheet_behavior = 0x7f0f004b;

  /**
   * The brvah_ fields take four consecutive indices, 0x004c to 0x004f.
   */
  public static final int brvah_app_name = 0x7f0f004c;

  public static final int brvah_load_end = 0x7f0f004d;

  public static final int brvah_load_failed = 0x7f0f004e;

  public static final int brvah_loading = 0x7f0f004f;

  public static final int button_apply = 0x7f0f0050;

  public static final int button_apply_default = 0x7f0f0051;

  public static final int button_back = 0x7f0f0052;

  public static final int button_ok = 0x7f0f0053;

  public static final int button_original = 0x7f0f0054;

  public static final int button_preview = 0x7f0f0055;

  public static final int button_sure = 0x7f0f0056;

  public static final int button_sure_default = 0x7f0f0057;

  /**
   * cancel is entry 0x0058. Fields such as agentweb_cancel, md_cancel_label, pickerview_cancel and
   * versionchecklib_cancel hold separate ids, so each name resolves only to its own entry.
   */
  public static final int cancel = 0x7f0f0058;

  public static final int certification_id_num = 0x7f0f0059;

  public static final int certification_id_num_hint = 0x7f0f005a;

  public static final int certification_id_num_tip = 0x7f0f005b;

  public static final int certification_real_name = 0x7f0f005c;

  public static final int certification_real_name_hint = 0x7f0f005d;

  public static final int certification_real_name_tip = 0x7f0f005e;

  public static final int certification_success = 0x7f0f005f;

  public static final int certification_tips = 0x7f0f0060;

  public static final int certification_tips_achieve = 0x7f0f0061;

  public static final int certification_title = 0x7f0f0062;

  public static final int certified_mobile_phone = 0x7f0f0063;

  public static final int character_counter_content_description = 0x7f0f0064;

  public static final int character_counter_pattern = 0x7f0f0065;

  public static final int coin_residual = 0x7f0f0066;

  public static final int commended_gift = 0x7f0f0067;

  public static final int commended_hot = 0x7f0f0068;

  public static final int commended_new = 0x7f0f0069;

  public static final int commit = 0x7f0f006a;

  public static final int commodity_details = 0x7f0f006b;

  public static final int confirm = 0x7f0f006c;

  public static final int confirm_password = 0x7f0f006d;

  public static final int confirm_payment = 0x7f0f006e;

  public static final int content_integral = 0x7f0f006f;

  /**
   * content_integral2 follows content_integral directly, because a name that is a prefix of
   * another sorts first. The numbered siblings 2, 3 and 4 fill indices 0x0070 to 0x0072.
   */
  public static final int content_integral2 = 0x7f0f0070;

  public static final int content_integral3 = 0x7f0f0071;

  public static final int content_integral4 = 0x7f0f0072;

  public static final int copy_exchange_code = 0x7f0f0073;

  public static final int copy_gift_code_success = 0x7f0f0074;

  public static final int copy_qq_success = 0x7f0f0075;

  public static final int custom_amount = 0x7f0f0076;

  /**
   * The customactivityoncrash_ fields run 0x0077 to 0x007f, nine entries. They sit between
   * custom_amount and customer_service_contact because, after "custom", underscore sorts below 'a'
   * and 'a' sorts below 'e'.
   */
  public static final int customactivityoncrash_error_activity_close_app = 0x7f0f0077;

  public static final int customactivityoncrash_error_activity_error_details = 0x7f0f0078;

  public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f0f0079;

  public static final int customactivityoncrash_error_activity_error_details_close = 0x7f0f007a;

  public static final int customactivityoncrash_error_activity_error_details_copied = 0x7f0f007b;

  public static final int customactivityoncrash_error_activity_error_details_copy = 0x7f0f007c;

  public static final int customactivityoncrash_error_activity_error_details_title = 0x7f0f007d;

  public static final int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f0f007e;

  public static final int customactivityoncrash_error_activity_restart_app = 0x7f0f007f;

  /**
   * The customer_service_ group starts at 0x0080, decimal 128. It runs five entries to 0x0084.
   */
  public static final int customer_service_contact = 0x7f0f0080;

  public static final int customer_service_qq = 0x7f0f0081;

  public static final int customer_service_qq_number = 0x7f0f0082;

  public static final int customer_service_time = 0x7f0f0083;

  public static final int customer_service_title = 0x7f0f0084;

  public static final int dialog_exit_and_install_app = 0x7f0f0085;

  public static final int discount_coupon = 0x7f0f0086;

  public static final int discounts = 0x7f0f0087;

  /**
   * empty_text precedes empty_view_tips because 't' (0x74) is below 'v' (0x76). This holds
   * although the second name is longer.
   */
  public static final int empty_text = 0x7f0f0088;

  public static final int empty_view_tips = 0x7f0f0089;

  public static final int error_file_type = 0x7f0f008a;

  public static final int error_no_video_activity = 0x7f0f008b;

  public static final int error_over_count = 0x7f0f008c;

  public static final int error_over_count_default = 0x7f0f008d;

  public static final int error_over_original_count = 0x7f0f008e;

  public static final int error_over_original_size = 0x7f0f008f;

  public static final int error_over_quality = 0x7f0f0090;

  public static final int error_type_conflict = 0x7f0f0091;

  public static final int error_under_quality = 0x7f0f0092;

  public static final int examine = 0x7f0f0093;

  public static final int exit_app_tips = 0x7f0f0094;

  public static final int exit_game_tips = 0x7f0f0095;

  public static final int fab_transformation_scrim_behavior = 0x7f0f0096;

  public static final int fab_transformation_sheet_behavior = 0x7f0f0097;

  public static final int fill_character = 0x7f0f0098;

  public static final int force_update_tips = 0x7f0f0099;

  public static final int forget_password = 0x7f0f009a;

  public static final int forget_password_question = 0x7f0f009b;

  public static final int game_detail_error_game_id = 0x7f0f009c;

  public static final int game_detail_title = 0x7f0f009d;

  public static final int game_detail_title_share = 0x7f0f009e;

  public static final int game_detail_title_start_game = 0x7f0f009f;

  public static final int game_fragment_item_playing_history = 0x7f0f00a0;

  public static final int game_fragment_search_title = 0x7f0f00a1;

  public static final int game_fragment_title = 0x7f0f00a2;

  public static final int gift_code_null = 0x7f0f00a3;

  public static final int gift_dialog_customer = 0x7f0f00a4;

  public static final int gift_dialog_exit = 0x7f0f00a5;

  public static final int gift_dialog_get = 0x7f0f00a6;

  public static final int gift_dialog_refresh = 0x7f0f00a7;

  public static final int gift_dialog_share = 0x7f0f00a8;

  public static final int gift_fragment_item_copy = 0x7f0f00a9;

  public static final int gift_fragment_search_title = 0x7f0f00aa;

  public static final int gift_fragment_title = 0x7f0f00ab;

  public static final int gt_one_login_description_number = 0x7f0f00ac;

  public static final int gt_one_login_switch_tv = 0x7f0f00ad;

  public static final int hand_tour = 0x7f0f00ae;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00af;

  public static final int home_page = 0x7f0f00b0;

  /**
   * icon is entry 0x00b1. A name is unique only within its type, so another resource type may also
   * use icon, and the type byte (0x0f here) keeps the two ids apart.
   */
  public static final int icon = 0x7f0f00b1;

  public static final int id_login = 0x7f0f00b2;

  public static final int information_details = 0x7f0f00b3;

  public static final int information_fragment_title = 0x7f0f00b4;

  public static final int input_again = 0x7f0f00b5;

  public static final int input_location = 0x7f0f00b6;

  public static final int input_name = 0x7f0f00b7;

  public static final int input_password_hint = 0x7f0f00b8;

  public static final int input_passwork = 0x7f0f00b9;

  public static final int input_passwork_old = 0x7f0f00ba;

  public static final int input_region = 0x7f0f00bb;

  public static final int integral_store = 0x7f0f00bc;

  public static final int latest_version = 0x7f0f00bd;

  public static final int liu_bi_detail_title = 0x7f0f00be;

  /**
   * login is entry 0x00bf. Every login_ field comes after it because login is a prefix of each of
   * them.
   */
  public static final int login = 0x7f0f00bf;

  public static final int login_account = 0x7f0f00c0;

  public static final int login_account_hint = 0x7f0f00c1;

  public static final int login_login_type = 0x7f0f00c2;

  public static final int login_overdue = 0x7f0f00c3;

  public static final int login_password = 0x7f0f00c4;

  public static final int login_password_hint = 0x7f0f00c5;

  public static final int login_phone = 0x7f0f00c6;

  public static final int login_phone_hint = 0x7f0f00c7;

  public static final int login_send_successful = 0x7f0f00c8;

  public static final int login_send_verify = 0x7f0f00c9;

  public static final int login_send_verify_code = 0x7f0f00ca;

  public static final int login_tips_account_empty = 0x7f0f00cb;

  public static final int login_tips_password_empty = 0x7f0f00cc;

  public static final int login_title = 0x7f0f00cd;

  public static final int login_verify_hint = 0x7f0f00ce;

  /**
   * The main_tab_ fields take 0x00cf to 0x00d3, five entries in a row.
   */
  public static final int main_tab_game = 0x7f0f00cf;

  public static final int main_tab_gift = 0x7f0f00d0;

  public static final int main_tab_information = 0x7f0f00d1;

  public static final int main_tab_integral = 0x7f0f00d2;

  public static final int main_tab_personal_center = 0x7f0f00d3;

  /**
   * The md_ fields span 0x00d4 to 0x00db, eight entries.
   */
  public static final int md_back_label = 0x7f0f00d4;

  public static final int md_cancel_label = 0x7f0f00d5;

  public static final int md_choose_label = 0x7f0f00d6;

  public static final int md_custom_label = 0x7f0f00d7;

  public static final int md_done_label = 0x7f0f00d8;

  public static final int md_error_label = 0x7f0f00d9;

  public static final int md_presets_label = 0x7f0f00da;

  public static final int md_storage_perm_error = 0x7f0f00db;

  public static final int merchandise_news = 0x7f0f00dc;

  public static final int modified_data = 0x7f0f00dd;

  public static final int more = 0x7f0f00de;

  public static final int more_recharge = 0x7f0f00df;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0f00e0;

  public static final int my_gift_title = 0x7f0f00e1;

  public static final int network_connection_reminder = 0x7f0f00e2;

  public static final int new_folder = 0x7f0f00e3;

  public static final int new_password = 0x7f0f00e4;

  public static final int next_step = 0x7f0f00e5;

  public static final int obtain_verification_code = 0x7f0f00e6;

  public static final int ok = 0x7f0f00e7;

  public static final int old_password = 0x7f0f00e8;

  public static final int password_hint = 0x7f0f00e9;

  public static final int password_least_digits = 0x7f0f00ea;

  public static final int password_maximum_digits = 0x7f0f00eb;

  public static final int password_toggle_content_description = 0x7f0f00ec;

  public static final int password_unanimous = 0x7f0f00ed;

  public static final int path_password_eye = 0x7f0f00ee;

  public static final int path_password_eye_mask_strike_through = 0x7f0f00ef;

  public static final int path_password_eye_mask_visible = 0x7f0f00f0;

  public static final int path_password_strike_through = 0x7f0f00f1;

  public static final int payment_account_title = 0x7f0f00f2;

  public static final int payment_cancel = 0x7f0f00f3;

  public static final int payment_confirm = 0x7f0f00f4;

  public static final int payment_confirm_dialog_content = 0x7f0f00f5;

  public static final int payment_confirm_dialog_title = 0x7f0f00f6;

  public static final int payment_failure = 0x7f0f00f7;

  public static final int payment_liu_bi_remain_title = 0x7f0f00f8;

  public static final int payment_liu_bi_tips_title = 0x7f0f00f9;

  public static final int payment_liu_bi_unit_title = 0x7f0f00fa;

  public static final int payment_money_title = 0x7f0f00fb;

  public static final int payment_success = 0x7f0f00fc;

  public static final int payment_title = 0x7f0f00fd;

  public static final int payment_way_alipay = 0x7f0f00fe;

  /**
   * Index 0x00ff, 255, is the largest that fits in one byte. payment_way_title below moves to
   * 0x0100, 256. That is still inside the 16-bit entry field, so the type byte stays 0x0f.
   */
  public static final int payment_way_coin = 0x7f0f00ff;

  public static final int payment_way_title = 0x7f0f0100;

  public static final int payment_way_wechat = 0x7f0f0101;

  /**
   * The personal_center_fragment_ fields take 0x0102 to 0x010a, nine entries, ahead of
   * personal_info_ because 'c' sorts below 'i'.
   */
  public static final int personal_center_fragment_bind = 0x7f0f0102;

  public static final int personal_center_fragment_certification_false = 0x7f0f0103;

  public static final int personal_center_fragment_certification_true = 0x7f0f0104;

  public static final int personal_center_fragment_coins = 0x7f0f0105;

  public static final int personal_center_fragment_contact = 0x7f0f0106;

  public static final int personal_center_fragment_gift = 0x7f0f0107;

  public static final int personal_center_fragment_integral = 0x7f0f0108;

  public static final int personal_center_fragment_not_login = 0x7f0f0109;

  public static final int personal_center_fragment_sign_in = 0x7f0f010a;

  public static final int personal_info_account = 0x7f0f010b;

  public static final int personal_info_modify_icon = 0x7f0f010c;

  public static final int personal_info_modify_nick_name_tip = 0x7f0f010d;

  public static final int personal_info_name = 0x7f0f010e;

  public static final int photo_grid_capture = 0x7f0f010f;

  /**
   * The pickerview_ fields span 0x0110 to 0x0117, eight entries.
   */
  public static final int pickerview_cancel = 0x7f0f0110;

  public static final int pickerview_day = 0x7f0f0111;

  public static final int pickerview_hours = 0x7f0f0112;

  public static final int pickerview_minutes = 0x7f0f0113;

  public static final int pickerview_month = 0x7f0f0114;

  public static final int pickerview_seconds = 0x7f0f0115;

  public static final int pickerview_submit = 0x7f0f0116;

  public static final int pickerview_year = 0x7f0f0117;

  public static final int points_detail_title = 0x7f0f0118;

  public static final int privacy_policy = 0x7f0f0119;

  public static final int qmui_tool_fixellipsize = 0x7f0f011a;

  /**
   * The qp_ fields span 0x011b to 0x0120, six entries, stepping from 0x011f to 0x0120 with no gap.
   */
  public static final int qp_get_verification = 0x7f0f011b;

  public static final int qp_get_verification_count_down = 0x7f0f011c;

  public static final int qp_hint_input_phone = 0x7f0f011d;

  public static final int qp_hint_input_verification = 0x7f0f011e;

  public static final int qp_ok = 0x7f0f011f;

  public static final int qp_sms_verification_title = 0x7f0f0120;

  public static final int quit_game = 0x7f0f0121;

  public static final int rationale_ask = 0x7f0f0122;

  public static final int rationale_ask_again = 0x7f0f0123;

  public static final int recharge = 0x7f0f0124;

  public static final int recharge_coin = 0x7f0f0125;

  public static final int register = 0x7f0f0126;

  public static final int register_phone = 0x7f0f0127;

  public static final int request_permission = 0x7f0f0128;

  public static final int request_permission_denied = 0x7f0f0129;

  public static final int retrieve_password = 0x7f0f012a;

  public static final int right_play = 0x7f0f012b;

  public static final int save = 0x7f0f012c;

  public static final int search = 0x7f0f012d;

  public static final int search_history = 0x7f0f012e;

  public static final int search_hot = 0x7f0f012f;

  public static final int search_menu_title = 0x7f0f0130;

  public static final int set_login_password = 0x7f0f0131;

  /**
   * set_password follows set_login_password because 'l' sorts below 'p'. setting_about comes next
   * because "set_" sorts before "sett".
   */
  public static final int set_password = 0x7f0f0132;

  public static final int setting_about = 0x7f0f0133;

  public static final int setting_check_for_update = 0x7f0f0134;

  public static final int setting_clear_cache = 0x7f0f0135;

  public static final int setting_login_out = 0x7f0f0136;

  public static final int setting_login_out_not_login = 0x7f0f0137;

  public static final int setting_login_out_success = 0x7f0f0138;

  /**
   * settings_title follows every setting_ field because underscore (0x5f) is below 's' (0x73).
   */
  public static final int settings_title = 0x7f0f0139;

  public static final int share_cancel = 0x7f0f013a;

  public static final int share_failure = 0x7f0f013b;

  public static final int share_success = 0x7f0f013c;

  public static final int sign_in_points = 0x7f0f013d;

  public static final int slogan = 0x7f0f013e;

  /**
   * The srl_ fields span 0x013f to 0x014f, seventeen entries: two leading ones, seven footer_ and
   * eight header_. footer_ sorts first since 'f' is below 'h'.
   */
  public static final int srl_component_falsify = 0x7f0f013f;

  public static final int srl_content_empty = 0x7f0f0140;

  public static final int srl_footer_failed = 0x7f0f0141;

  public static final int srl_footer_finish = 0x7f0f0142;

  public static final int srl_footer_loading = 0x7f0f0143;

  public static final int srl_footer_nothing = 0x7f0f0144;

  public static final int srl_footer_pulling = 0x7f0f0145;

  public static final int srl_footer_refreshing = 0x7f0f0146;

  public static final int srl_footer_release = 0x7f0f0147;

  public static final int srl_header_failed = 0x7f0f0148;

  public static final int srl_header_finish = 0x7f0f0149;

  public static final int srl_header_loading = 0x7f0f014a;

  public static final int srl_header_pulling = 0x7f0f014b;

  public static final int srl_header_refreshing = 0x7f0f014c;

  public static final int srl_header_release = 0x7f0f014d;

  public static final int srl_header_secondary = 0x7f0f014e;

  public static final int srl_header_update = 0x7f0f014f;

  public static final int start = 0x7f0f0150;

  public static final int status_bar_notification_info_overflow = 0x7f0f0151;

  /**
   * Comparison reaches "su" versus "st" before the uppercase part, so this name lands after
   * status_bar_notification_info_overflow.
   */
  public static final int successful_SMS_verification = 0x7f0f0152;

  public static final int tips = 0x7f0f0153;

  public static final int title_activity_forget = 0x7f0f0154;

  public static final int title_activity_retrieve_pwd = 0x7f0f0155;

  public static final int title_activity_sendsms_login = 0x7f0f0156;

  public static final int title_activity_sms_login = 0x7f0f0157;

  public static final int title_activity_verify_phone = 0x7f0f0158;

  /**
   * title_integral and its numbered siblings 2 to 5 take 0x0159 to 0x015d. The unnumbered name
   * comes first as the shared prefix.
   */
  public static final int title_integral = 0x7f0f0159;

  public static final int title_integral2 = 0x7f0f015a;

  public static final int title_integral3 = 0x7f0f015b;

  public static final int title_integral4 = 0x7f0f015c;

  public static final int title_integral5 = 0x7f0f015d;

  public static final int title_settings_dialog = 0x7f0f015e;

  /**
   * The umeng_socialize_ fields span 0x015f to 0x0164, six entries.
   */
  public static final int umeng_socialize_sharetodouban = 0x7f0f015f;

  public static final int umeng_socialize_sharetolinkin = 0x7f0f0160;

  public static final int umeng_socialize_sharetorenren = 0x7f0f0161;

  public static final int umeng_socialize_sharetosina = 0x7f0f0162;

  public static final int umeng_socialize_sharetotencent = 0x7f0f0163;

  public static final int umeng_socialize_sharetotwitter = 0x7f0f0164;

  public static final int url_hint = 0x7f0f0165;

  public static final int user_agreement = 0x7f0f0166;

  public static final int user_location = 0x7f0f0167;

  public static final int user_name = 0x7f0f0168;

  public static final int user_phone = 0x7f0f0169;

  public static final int user_region = 0x7f0f016a;

  /**
   * The versionchecklib_ fields span 0x016b to 0x0177, thirteen entries.
   */
  public static final int versionchecklib_cancel = 0x7f0f016b;

  public static final int versionchecklib_check_new_version = 0x7f0f016c;

  public static final int versionchecklib_confirm = 0x7f0f016d;

  public static final int versionchecklib_download_apkname = 0x7f0f016e;

  public static final int versionchecklib_download_fail = 0x7f0f016f;

  public static final int versionchecklib_download_fail_retry = 0x7f0f0170;

  public static final int versionchecklib_download_finish = 0x7f0f0171;

  public static final int versionchecklib_download_progress = 0x7f0f0172;

  /**
   * versionchecklib_downloading comes after every versionchecklib_download_ field because
   * underscore is below 'i'.
   */
  public static final int versionchecklib_downloading = 0x7f0f0173;

  public static final int versionchecklib_progress = 0x7f0f0174;

  public static final int versionchecklib_retry = 0x7f0f0175;

  public static final int versionchecklib_version_service_runing = 0x7f0f0176;

  public static final int versionchecklib_write_permission_deny = 0x7f0f0177;

  public static final int virtual_coin = 0x7f0f0178;

  public static final int wechat_not_support = 0x7f0f0179;

  /**
   * This is the last index, 0x017a or 378, so the table holds 379 strings. Its decimal id is
   * 2131689472 + 378 = 2131689850.
   */
  public static final int wechat_uninstall = 0x7f0f017a;
}
