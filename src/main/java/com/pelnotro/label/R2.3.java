package com.pelnotro.label;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int with a literal value, so each one is a compile-time
 * constant. That lets it appear where Java demands constants, such as annotation arguments and
 * switch case labels. Callers inline the number when they compile, so changing a value here has no
 * effect on a class until that class is recompiled.
 */
public final class R2 {
    public static final class drawable {
        /**
         * Android resource ids pack three fields into one int as 0xPPTTEEEE: package byte, type
         * byte, entry index. Here 0x7f080006 is package 0x7f, type 0x08, entry 0x0006. Every value
         * in this class shares the 0x7f08 prefix, and the entry rises by one per line in name
         * order, so a mistyped or skipped value stands out against its neighbours.
         */
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha=0x7f080006;
        @DrawableRes public static final int abc_action_bar_item_background_material=0x7f080007;
        @DrawableRes public static final int abc_btn_borderless_material=0x7f080008;
        @DrawableRes public static final int abc_btn_check_material=0x7f080009;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000=0x7f08000a;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015=0x7f08000b;
        @DrawableRes public static final int abc_btn_colored_material=0x7f08000c;
        @DrawableRes public static final int abc_btn_default_mtrl_shape=0x7f08000d;
        @DrawableRes public static final int abc_btn_radio_material=0x7f08000e;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000=0x7f08000f;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015=0x7f080010;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080011;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080012;
        @DrawableRes public static final int abc_cab_background_internal_bg=0x7f080013;
        @DrawableRes public static final int abc_cab_background_top_material=0x7f080014;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha=0x7f080015;
        @DrawableRes public static final int abc_control_background_material=0x7f080016;
        @DrawableRes public static final int abc_dialog_material_background=0x7f080017;
        @DrawableRes public static final int abc_edit_text_material=0x7f080018;
        @DrawableRes public static final int abc_ic_ab_back_material=0x7f080019;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001a;
        @DrawableRes public static final int abc_ic_clear_material=0x7f08001b;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001c;
        @DrawableRes public static final int abc_ic_go_search_api_material=0x7f08001d;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001e;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08001f;
        @DrawableRes public static final int abc_ic_menu_overflow_material=0x7f080020;
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080021;
        @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080022;
        @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha=0x7f080023;
        @DrawableRes public static final int abc_ic_search_api_material=0x7f080024;
        @DrawableRes public static final int abc_ic_star_black_16dp=0x7f080025;
        @DrawableRes public static final int abc_ic_star_black_36dp=0x7f080026;
        @DrawableRes public static final int abc_ic_star_black_48dp=0x7f080027;
        @DrawableRes public static final int abc_ic_star_half_black_16dp=0x7f080028;
        @DrawableRes public static final int abc_ic_star_half_black_36dp=0x7f080029;
        @DrawableRes public static final int abc_ic_star_half_black_48dp=0x7f08002a;
        @DrawableRes public static final int abc_ic_voice_search_api_material=0x7f08002b;
        @DrawableRes public static final int abc_item_background_holo_dark=0x7f08002c;
        @DrawableRes public static final int abc_item_background_holo_light=0x7f08002d;
        @DrawableRes public static final int abc_list_divider_mtrl_alpha=0x7f08002e;
        @DrawableRes public static final int abc_list_focused_holo=0x7f08002f;
        @DrawableRes public static final int abc_list_longpressed_holo=0x7f080030;
        @DrawableRes public static final int abc_list_pressed_holo_dark=0x7f080031;
        @DrawableRes public static final int abc_list_pressed_holo_light=0x7f080032;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_dark=0x7f080033;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_light=0x7f080034;
        @DrawableRes public static final int abc_list_selector_disabled_holo_dark=0x7f080035;
        @DrawableRes public static final int abc_list_selector_disabled_holo_light=0x7f080036;
        @DrawableRes public static final int abc_list_selector_holo_dark=0x7f080037;
        @DrawableRes public static final int abc_list_selector_holo_light=0x7f080038;
        @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080039;
        @DrawableRes public static final int abc_popup_background_mtrl_mult=0x7f08003a;
        @DrawableRes public static final int abc_ratingbar_indicator_material=0x7f08003b;
        @DrawableRes public static final int abc_ratingbar_material=0x7f08003c;
        @DrawableRes public static final int abc_ratingbar_small_material=0x7f08003d;
        @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003e;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003f;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080040;
        @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha=0x7f080041;
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha=0x7f080042;
        @DrawableRes public static final int abc_seekbar_thumb_material=0x7f080043;
        @DrawableRes public static final int abc_seekbar_tick_mark_material=0x7f080044;
        @DrawableRes public static final int abc_seekbar_track_material=0x7f080045;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha=0x7f080046;
        @DrawableRes public static final int abc_spinner_textfield_background_material=0x7f080047;
        @DrawableRes public static final int abc_switch_thumb_material=0x7f080048;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha=0x7f080049;
        @DrawableRes public static final int abc_tab_indicator_material=0x7f08004a;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
        @DrawableRes public static final int abc_text_cursor_material=0x7f08004c;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004d;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_light=0x7f08004e;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark=0x7f08004f;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light=0x7f080050;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark=0x7f080051;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_light=0x7f080052;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha=0x7f080053;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha=0x7f080054;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080055;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha=0x7f080056;
        @DrawableRes public static final int abc_textfield_search_material=0x7f080057;
        /**
         * Entries follow name order across prefixes too. abc_vector_test is entry 0x58 and
         * about_logo, next alphabetically, is 0x59. A name placed out of order here would break
         * the one-step sequence.
         */
        @DrawableRes public static final int abc_vector_test=0x7f080058;
        @DrawableRes public static final int about_logo=0x7f080059;
        @DrawableRes public static final int arrow_down_black=0x7f08005a;
        @DrawableRes public static final int arrow_right_icon=0x7f08005b;
        @DrawableRes public static final int avatar_lock_icon=0x7f08005c;
        @DrawableRes public static final int avatar_selected=0x7f08005d;
        @DrawableRes public static final int avd_hide_password=0x7f08005e;
        @DrawableRes public static final int avd_show_password=0x7f08005f;
        @DrawableRes public static final int background=0x7f080060;
        @DrawableRes public static final int background_profile=0x7f080061;
        @DrawableRes public static final int bouton_live1=0x7f080062;
        @DrawableRes public static final int bouton_live1_off=0x7f080063;
        @DrawableRes public static final int bouton_live1_on=0x7f080064;
        @DrawableRes public static final int calendar_round_icon=0x7f080065;
        @DrawableRes public static final int call_icon=0x7f080066;
        @DrawableRes public static final int camera=0x7f080067;
        @DrawableRes public static final int camera_capture_icon=0x7f080068;
        @DrawableRes public static final int camera_flash_auto_icon=0x7f080069;
        @DrawableRes public static final int camera_flash_off_icon=0x7f08006a;
        @DrawableRes public static final int camera_flash_on_icon=0x7f08006b;
        @DrawableRes public static final int camera_retry_icon=0x7f08006c;
        @DrawableRes public static final int camera_submit_icon=0x7f08006d;
        @DrawableRes public static final int camera_switch_icon=0x7f08006e;
        @DrawableRes public static final int camfixe=0x7f08006f;
        @DrawableRes public static final int centered=0x7f080070;
        @DrawableRes public static final int chat_button_selector=0x7f080071;
        @DrawableRes public static final int chat_input_background=0x7f080072;
        @DrawableRes public static final int chat_input_disabled_background=0x7f080073;
        /**
         * Last drawable in this table, entry 0x0074. Counting 0x0006 through 0x0074 inclusive
         * gives 111 constants, one per line.
         */
        @DrawableRes public static final int chat_left_bubble=0x7f080074;
    }

    public static final class id {
        /**
         * 2131362274 is 0x7f0a01e2: package 0x7f, type 0x0a, entry 0x01e2. The type byte differs
         * from the 0x08 used by the drawable table, so a drawable id and a view id can never share
         * a value even when their entry numbers match.
         */
        @IdRes public static final int reward_action_txt = 2131362274;
        @IdRes public static final int reward_activate_confirm_info = 2131362275;
        @IdRes public static final int reward_blur_image = 2131362276;
        @IdRes public static final int reward_call_container = 2131362277;
        @IdRes public static final int reward_call_image = 2131362278;
        @IdRes public static final int reward_call_info = 2131362279;
        @IdRes public static final int reward_category_container = 2131362280;
        @IdRes public static final int reward_category_name = 2131362281;
        @IdRes public static final int reward_container_info = 2131362282;
        @IdRes public static final int reward_container_top_view = 2131362283;
        @IdRes public static final int reward_count_time = 2131362284;
        @IdRes public static final int reward_description = 2131362285;
        @IdRes public static final int reward_description_container = 2131362286;
        @IdRes public static final int reward_email_container = 2131362287;
        @IdRes public static final int reward_email_image = 2131362288;
        @IdRes public static final int reward_email_info = 2131362289;
        @IdRes public static final int reward_expired_date = 2131362290;
        @IdRes public static final int reward_expired_time = 2131362291;
        @IdRes public static final int reward_help_support = 2131362292;
        @IdRes public static final int reward_image = 2131362293;
        @IdRes public static final int reward_is_new = 2131362294;
        @IdRes public static final int reward_location = 2131362295;
        @IdRes public static final int reward_location_container = 2131362296;
        @IdRes public static final int reward_location_image = 2131362297;
        @IdRes public static final int reward_location_info = 2131362298;
        @IdRes public static final int reward_name = 2131362299;
        @IdRes public static final int reward_points = 2131362300;
        @IdRes public static final int reward_price = 2131362301;
        @IdRes public static final int reward_sponsor = 2131362302;
        @IdRes public static final int reward_thumbnail = 2131362303;
        @IdRes public static final int reward_type = 2131362304;
        @IdRes public static final int rewards_container = 2131362305;
        /**
         * Mixed-case and camelCase names such as right, scrollIndicatorDown and showCustom sort by
         * plain character order with the rest. Ids still rise by one per line, so right is one
         * more than rewards_container.
         */
        @IdRes public static final int right = 2131362306;
        @IdRes public static final int right_icon = 2131362307;
        @IdRes public static final int right_side = 2131362308;
        @IdRes public static final int root_view = 2131362309;
        @IdRes public static final int satellite = 2131362310;
        @IdRes public static final int save_image_matrix = 2131362311;
        @IdRes public static final int save_non_transition_alpha = 2131362312;
        @IdRes public static final int save_scale_type = 2131362313;
        @IdRes public static final int screen = 2131362314;
        @IdRes public static final int scroll = 2131362315;
        @IdRes public static final int scrollIndicatorDown = 2131362316;
        @IdRes public static final int scrollIndicatorUp = 2131362317;
        @IdRes public static final int scrollView = 2131362318;
        @IdRes public static final int scrollable = 2131362319;
        @IdRes public static final int search_badge = 2131362320;
        @IdRes public static final int search_bar = 2131362321;
        @IdRes public static final int search_button = 2131362322;
        @IdRes public static final int search_close_btn = 2131362323;
        @IdRes public static final int search_edit_frame = 2131362324;
        @IdRes public static final int search_go_btn = 2131362325;
        @IdRes public static final int search_mag_icon = 2131362326;
        @IdRes public static final int search_plate = 2131362327;
        @IdRes public static final int search_src_text = 2131362328;
        @IdRes public static final int search_voice_btn = 2131362329;
        @IdRes public static final int seek1 = 2131362330;
        @IdRes public static final int select_dialog_listview = 2131362331;
        @IdRes public static final int send_button = 2131362332;
        @IdRes public static final int send_icon = 2131362333;
        @IdRes public static final int sex = 2131362334;
        @IdRes public static final int shortcut = 2131362335;
        @IdRes public static final int showCustom = 2131362336;
        @IdRes public static final int showHome = 2131362337;
        @IdRes public static final int showTitle = 2131362338;
        @IdRes public static final int sign_in_branding_image = 2131362339;
        @IdRes public static final int sign_in_button = 2131362340;
        @IdRes public static final int sign_in_input_conf_password = 2131362341;
        @IdRes public static final int sign_in_input_email = 2131362342;
        @IdRes public static final int sign_in_input_password = 2131362343;
        @IdRes public static final int sign_in_team_logo = 2131362344;
        @IdRes public static final int skip = 2131362345;
        @IdRes public static final int small = 2131362346;
        @IdRes public static final int smallLabel = 2131362347;
        @IdRes public static final int snackbar_action = 2131362348;
        @IdRes public static final int snackbar_text = 2131362349;
        @IdRes public static final int snap = 2131362350;
        @IdRes public static final int social_facebook = 2131362351;
        @IdRes public static final int social_instagram = 2131362352;
        @IdRes public static final int social_twitter = 2131362353;
        @IdRes public static final int spacer = 2131362354;
        @IdRes public static final int splash_branding_image = 2131362355;
        @IdRes public static final int split_action_bar = 2131362356;
        @IdRes public static final int sponsor_banner = 2131362357;
        @IdRes public static final int spread = 2131362358;
        @IdRes public static final int spread_inside = 2131362359;
        @IdRes public static final int src_atop = 2131362360;
        @IdRes public static final int src_in = 2131362361;
        @IdRes public static final int src_over = 2131362362;
        @IdRes public static final int standard = 2131362363;
        @IdRes public static final int standing_container_remaining_points = 2131362364;
        @IdRes public static final int standing_current_lvl = 2131362365;
        @IdRes public static final int standing_info_branding = 2131362366;
        @IdRes public static final int standing_lvl_max = 2131362367;
        @IdRes public static final int standing_missing_profile_info = 2131362368;
        @IdRes public static final int standing_next_lvl = 2131362369;
        @IdRes public static final int standing_parent_view = 2131362370;
        @IdRes public static final int standing_profile_edit = 2131362371;
        @IdRes public static final int standing_profile_image = 2131362372;
        @IdRes public static final int standing_progress_bar = 2131362373;
        @IdRes public static final int standing_progress_info = 2131362374;
        @IdRes public static final int standing_progress_layout = 2131362375;
        @IdRes public static final int standing_remaining_points = 2131362376;
        @IdRes public static final int standing_user_name = 2131362377;
        @IdRes public static final int start = 2131362378;
        @IdRes public static final int stat_icon = 2131362379;
        @IdRes public static final int stat_points = 2131362380;
        @IdRes public static final int stat_title = 2131362381;
        @IdRes public static final int status_bar_latest_event_content = 2131362382;
        @IdRes public static final int status_icon = 2131362383;
        @IdRes public static final int status_info = 2131362384;
        @IdRes public static final int submenuarrow = 2131362385;
        @IdRes public static final int submit_area = 2131362386;
        @IdRes public static final int submitinfo = 2131362387;
        @IdRes public static final int subtitle = 2131362388;
        @IdRes public static final int surface_video = 2131362389;
        @IdRes public static final int surface_view = 2131362390;
        @IdRes public static final int switch_camera = 2131362391;
        @IdRes public static final int switch_flash = 2131362392;
        @IdRes public static final int tabMode = 2131362393;
        @IdRes public static final int tab_count = 2131362394;
        @IdRes public static final int tab_title = 2131362395;
        @IdRes public static final int tabs = 2131362396;
        @IdRes public static final int tag_transition_group = 2131362397;
        @IdRes public static final int take_pic_feature = 2131362398;
        @IdRes public static final int team_logo = 2131362399;
        @IdRes public static final int terrain = 2131362400;
        @IdRes public static final int text = 2131362401;
        @IdRes public static final int text2 = 2131362402;
        @IdRes public static final int textSpacerNoButtons = 2131362403;
        @IdRes public static final int textSpacerNoTitle = 2131362404;
        @IdRes public static final int textView = 2131362405;
        @IdRes public static final int text_input_password_toggle = 2131362406;
        @IdRes public static final int textinput_counter = 2131362407;
        @IdRes public static final int textinput_error = 2131362408;
        @IdRes public static final int texture_view = 2131362409;
        @IdRes public static final int thumb = 2131362410;
        @IdRes public static final int time = 2131362411;
        @IdRes public static final int timeline_info = 2131362412;
        @IdRes public static final int timeline_title = 2131362413;
        @IdRes public static final int title = 2131362414;
        @IdRes public static final int titleDividerNoCustom = 2131362415;
        @IdRes public static final int title_template = 2131362416;
        @IdRes public static final int title_view = 2131362417;
        @IdRes public static final int toolbar = 2131362418;
        @IdRes public static final int toolbar_branding_image = 2131362419;
        @IdRes public static final int toolbar_team_logo = 2131362420;
        @IdRes public static final int top = 2131362421;
        @IdRes public static final int topPanel = 2131362422;
        @IdRes public static final int top_end = 2131362423;
        @IdRes public static final int top_start = 2131362424;
        @IdRes public static final int torch = 2131362425;
        @IdRes public static final int touch_outside = 2131362426;
        @IdRes public static final int transition_current_scene = 2131362427;
        @IdRes public static final int transition_layout_save = 2131362428;
        @IdRes public static final int transition_position = 2131362429;
        @IdRes public static final int transition_scene_layoutid_cache = 2131362430;
        @IdRes public static final int transition_transform = 2131362431;
        /**
         * triange and triangle are separate constants with consecutive ids, 2131362432 and
         * 2131362433. Code that names one does not reach the view tagged with the other.
         */
        @IdRes public static final int triange = 2131362432;
        @IdRes public static final int triangle = 2131362433;
        @IdRes public static final int tv_content = 2131362434;
        @IdRes public static final int tv_dismiss = 2131362435;
        @IdRes public static final int tv_title = 2131362436;
        @IdRes public static final int type = 2131362437;
        @IdRes public static final int underline = 2131362438;
        @IdRes public static final int uniform = 2131362439;
        @IdRes public static final int unknown = 2131362440;
        @IdRes public static final int up = 2131362441;
        @IdRes public static final int upload_button = 2131362442;
        @IdRes public static final int useLogo = 2131362443;
        @IdRes public static final int user_logo = 2131362444;
        @IdRes public static final int user_menu = 2131362445;
        @IdRes public static final int user_points = 2131362446;
        @IdRes public static final int username = 2131362447;
        @IdRes public static final int videoView = 2131362448;
        @IdRes public static final int video_description = 2131362449;
        @IdRes public static final int video_image = 2131362450;
        @IdRes public static final int video_parent_info = 2131362451;
        @IdRes public static final int video_play_icon = 2131362452;
        @IdRes public static final int video_title = 2131362453;
        @IdRes public static final int view_offset_helper = 2131362454;
        @IdRes public static final int view_pager = 2131362455;
        @IdRes public static final int view_pager_indicator = 2131362456;
        @IdRes public static final int viewpager = 2131362457;
        @IdRes public static final int viewstub = 2131362458;
        @IdRes public static final int visible = 2131362459;
        @IdRes public static final int vogo_feature = 2131362460;
        @IdRes public static final int webview = 2131362461;
        @IdRes public static final int wide = 2131362462;
        @IdRes public static final int withText = 2131362463;
        @IdRes public static final int wrap = 2131362464;
        @IdRes public static final int wrap_content = 2131362465;
        @IdRes public static final int yppa_feature = 2131362466;
        /**
         * Last view id, 2131362467, which is 0x7f0a02a3. From 0x01e2 to 0x02a3 is 193 steps, so
         * this table holds 194 constants with no gaps or repeats. Two fields with equal values
         * here would make two names resolve to the same view.
         */
        @IdRes public static final int zipcode = 2131362467;
    }
}
