package com.pelnotro.label;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds Android resource identifiers as static final int fields set from literals. Each one is a
 * compile-time constant, so javac copies the number into every class that uses it. That lets these
 * fields appear where a constant expression is required, such as annotation arguments and switch
 * labels. It also means a changed value reaches a caller only after that caller is recompiled.
 */
public final class R2 {
    /**
     * String resource ids. Each value follows the Android 0xPPTTEEEE layout: package byte 0x7f,
     * type byte 0x10, then a 16-bit entry index. Every field in this class therefore starts with
     * 0x7f10.
     */
    public static final class string {
        @StringRes
        public static final int player_age = 0x7f100132;
        /**
         * Entries rise by exactly one per field in name order, so player_anniversary follows
         * player_age at 0x0133.
         */
        @StringRes
        public static final int player_anniversary = 0x7f100133;
        @StringRes
        public static final int player_height = 0x7f100134;
        @StringRes
        public static final int player_number = 0x7f100135;
        @StringRes
        public static final int player_past_title = 0x7f100136;
        @StringRes
        public static final int player_position = 0x7f100137;
        @StringRes
        public static final int player_weight = 0x7f100138;
        @StringRes
        public static final int points_earned_body_admin_fav = 0x7f100139;
        @StringRes
        public static final int points_earned_body_admin_save = 0x7f10013a;
        @StringRes
        public static final int points_earned_body_check_in = 0x7f10013b;
        @StringRes
        public static final int points_earned_body_early_check_in = 0x7f10013c;
        @StringRes
        public static final int points_earned_body_prediction_win_by_score = 0x7f10013d;
        @StringRes
        public static final int points_earned_body_prediction_win_by_spread = 0x7f10013e;
        @StringRes
        public static final int points_earned_body_prediction_win_by_team = 0x7f10013f;
        @StringRes
        public static final int points_earned_body_question_correct_answer = 0x7f100140;
        @StringRes
        public static final int points_earned_body_question_participated = 0x7f100141;
        @StringRes
        public static final int points_earned_body_upload = 0x7f100142;
        @StringRes
        public static final int points_earned_body_vote_up = 0x7f100143;
        @StringRes
        public static final int points_earned_title = 0x7f100144;
        @StringRes
        public static final int points_lost_body_admin_report_delete = 0x7f100145;
        @StringRes
        public static final int points_lost_title = 0x7f100146;
        @StringRes
        public static final int post_filter_all = 0x7f100147;
        @StringRes
        public static final int post_filter_facebook = 0x7f100148;
        @StringRes
        public static final int post_filter_instagram = 0x7f100149;
        @StringRes
        public static final int post_filter_twitter = 0x7f10014a;
        @StringRes
        public static final int post_filter_youtube = 0x7f10014b;
        @StringRes
        public static final int powered_by = 0x7f10014c;
        @StringRes
        public static final int powered_by_bfan = 0x7f10014d;
        @StringRes
        public static final int predictions_empty_fields = 0x7f10014e;
        @StringRes
        public static final int predictions_final_score = 0x7f10014f;
        @StringRes
        public static final int predictions_info_score_status = 0x7f100150;
        @StringRes
        public static final int predictions_info_status = 0x7f100151;
        @StringRes
        public static final int predictions_play_button = 0x7f100152;
        @StringRes
        public static final int predictions_title = 0x7f100153;
        @StringRes
        public static final int profile_address_one = 0x7f100154;
        @StringRes
        public static final int profile_city = 0x7f100155;
        @StringRes
        public static final int profile_completed_status = 0x7f100156;
        @StringRes
        public static final int profile_country = 0x7f100157;
        @StringRes
        public static final int profile_date_of_birth = 0x7f100158;
        @StringRes
        public static final int profile_email = 0x7f100159;
        @StringRes
        public static final int profile_first_name = 0x7f10015a;
        @StringRes
        public static final int profile_gender = 0x7f10015b;
        @StringRes
        public static final int profile_last_name = 0x7f10015c;
        @StringRes
        public static final int profile_status = 0x7f10015d;
        @StringRes
        public static final int profile_update_failed = 0x7f10015e;
        @StringRes
        public static final int profile_username = 0x7f10015f;
        @StringRes
        public static final int profile_zip_code = 0x7f100160;
        @StringRes
        public static final int project_id = 0x7f100161;
        @StringRes
        public static final int put_users_avatars_failed = 0x7f100162;
        @StringRes
        public static final int query_action_points_failed = 0x7f100163;
        @StringRes
        public static final int query_assets_failed = 0x7f100164;
        @StringRes
        public static final int query_events_failed = 0x7f100165;
        @StringRes
        public static final int query_organizations_failed = 0x7f100166;
        @StringRes
        public static final int query_questions_failed = 0x7f100167;
        @StringRes
        public static final int query_rankings_failed = 0x7f100168;
        @StringRes
        public static final int query_redeem_get_failed = 0x7f100169;
        @StringRes
        public static final int query_redeem_post_failed = 0x7f10016a;
        @StringRes
        public static final int query_rewards_failed = 0x7f10016b;
        @StringRes
        public static final int query_social_posts_failed = 0x7f10016c;
        @StringRes
        public static final int question_expired = 0x7f10016d;
        @StringRes
        public static final int question_expired_in = 0x7f10016e;
        @StringRes
        public static final int question_number_err = 0x7f10016f;
        @StringRes
        public static final int question_points = 0x7f100170;
        @StringRes
        public static final int quit_app = 0x7f100171;
        @StringRes
        public static final int redeem_activate_failed = 0x7f100172;
        @StringRes
        public static final int redeem_category_historical = 0x7f100173;
        @StringRes
        public static final int redeem_category_no_active = 0x7f100174;
        @StringRes
        public static final int redeem_expired = 0x7f100175;
        @StringRes
        public static final int redeem_not_found = 0x7f100176;
        @StringRes
        public static final int redeem_status_expired = 0x7f100177;
        @StringRes
        public static final int redeem_status_invalid = 0x7f100178;
        @StringRes
        public static final int redeem_status_used = 0x7f100179;
        @StringRes
        public static final int redeem_update_body = 0x7f10017a;
        @StringRes
        public static final int redeem_update_title = 0x7f10017b;
        @StringRes
        public static final int redeem_used_at = 0x7f10017c;
        @StringRes
        public static final int report_failed = 0x7f10017d;
        @StringRes
        public static final int requiredfield_message = 0x7f10017e;
        @StringRes
        public static final int requiredfield_title = 0x7f10017f;
        @StringRes
        public static final int reset_password = 0x7f100180;
        @StringRes
        public static final int reset_password_code = 0x7f100181;
        @StringRes
        public static final int reset_password_conf_password = 0x7f100182;
        @StringRes
        public static final int reset_password_confirm = 0x7f100183;
        @StringRes
        public static final int reset_password_info = 0x7f100184;
        @StringRes
        public static final int reset_password_title = 0x7f100185;
        /**
         * A name that is a prefix of another sorts first, so reward_activate comes before
         * reward_activate_close_info.
         */
        @StringRes
        public static final int reward_activate = 0x7f100186;
        @StringRes
        public static final int reward_activate_close_info = 0x7f100187;
        @StringRes
        public static final int reward_activate_confirm = 0x7f100188;
        @StringRes
        public static final int reward_activate_confirm_info = 0x7f100189;
        @StringRes
        public static final int reward_activate_confirm_title = 0x7f10018a;
        @StringRes
        public static final int reward_activate_warning_info_1 = 0x7f10018b;
        @StringRes
        public static final int reward_activate_warning_info_2 = 0x7f10018c;
        @StringRes
        public static final int reward_activate_warning_title = 0x7f10018d;
        @StringRes
        public static final int reward_buy = 0x7f10018e;
        @StringRes
        public static final int reward_buy_success_info = 0x7f10018f;
        @StringRes
        public static final int reward_buy_success_title = 0x7f100190;
        @StringRes
        public static final int reward_choose_payment = 0x7f100191;
        @StringRes
        public static final int reward_description = 0x7f100192;
        @StringRes
        public static final int reward_expired = 0x7f100193;
        @StringRes
        public static final int reward_expired_date = 0x7f100194;
        @StringRes
        public static final int reward_expired_in_date = 0x7f100195;
        @StringRes
        public static final int reward_help_support = 0x7f100196;
        @StringRes
        public static final int reward_inventory_empty = 0x7f100197;
        @StringRes
        public static final int reward_is_new = 0x7f100198;
        @StringRes
        public static final int reward_not_enough_points = 0x7f100199;
        @StringRes
        public static final int reward_other_category = 0x7f10019a;
        @StringRes
        public static final int reward_redeem_limit_reached = 0x7f10019b;
        @StringRes
        public static final int reward_use = 0x7f10019c;
        @StringRes
        public static final int reward_used_at = 0x7f10019d;
        @StringRes
        public static final int score_update_title = 0x7f10019e;
        @StringRes
        public static final int search_menu_title = 0x7f10019f;
        @StringRes
        public static final int session_message = 0x7f1001a0;
        @StringRes
        public static final int session_resume = 0x7f1001a1;
        @StringRes
        public static final int session_title = 0x7f1001a2;
        @StringRes
        public static final int settings = 0x7f1001a3;
        @StringRes
        public static final int share_event_location_message = 0x7f1001a4;
        @StringRes
        public static final int share_event_location_title = 0x7f1001a5;
        @StringRes
        public static final int share_invite_friend = 0x7f1001a6;
        @StringRes
        public static final int share_invite_friend_subject = 0x7f1001a7;
        /**
         * Names compare by character code. '_' (0x5f) is below 's' (0x73), so
         * share_invite_friend_subject comes before share_invite_friends_message_logged.
         */
        @StringRes
        public static final int share_invite_friends_message_logged = 0x7f1001a8;
        @StringRes
        public static final int share_invite_friends_message_un_logged = 0x7f1001a9;
        @StringRes
        public static final int share_news_message = 0x7f1001aa;
        @StringRes
        public static final int share_play_store_url = 0x7f1001ab;
        @StringRes
        public static final int share_post_message = 0x7f1001ac;
        @StringRes
        public static final int sign_in = 0x7f1001ad;
        @StringRes
        public static final int sign_in_conf_password = 0x7f1001ae;
        @StringRes
        public static final int sign_in_email = 0x7f1001af;
        @StringRes
        public static final int sign_in_password = 0x7f1001b0;
        @StringRes
        public static final int sign_in_success = 0x7f1001b1;
        /**
         * Again '_' (0x5f) sorts below 'i' (0x69), so sign_in_success comes before signin_failed.
         */
        @StringRes
        public static final int signin_failed = 0x7f1001b2;
        @StringRes
        public static final int signup_failed = 0x7f1001b3;
        @StringRes
        public static final int sponsor_presented_by = 0x7f1001b4;
        @StringRes
        public static final int ssl_dialog_cancel = 0x7f1001b5;
        @StringRes
        public static final int ssl_dialog_continue = 0x7f1001b6;
        @StringRes
        public static final int ssl_dialog_title = 0x7f1001b7;
        @StringRes
        public static final int ssl_err_expired = 0x7f1001b8;
        @StringRes
        public static final int ssl_err_id_mismatch = 0x7f1001b9;
        @StringRes
        public static final int ssl_err_not_yet_valid = 0x7f1001ba;
        @StringRes
        public static final int ssl_err_untrusted = 0x7f1001bb;
        @StringRes
        public static final int ssl_message = 0x7f1001bc;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f1001bd;
        @StringRes
        public static final int submitinfo = 0x7f1001be;
        @StringRes
        public static final int subscription_delete_failed = 0x7f1001bf;
        @StringRes
        public static final int subscription_failed = 0x7f1001c0;
        @StringRes
        public static final int tab_reward = 0x7f1001c1;
        @StringRes
        public static final int tab_reward_redeemed = 0x7f1001c2;
        @StringRes
        public static final int team_action_events = 0x7f1001c3;
        @StringRes
        public static final int team_action_games = 0x7f1001c4;
        @StringRes
        public static final int team_action_home = 0x7f1001c5;
        @StringRes
        public static final int team_action_social = 0x7f1001c6;
        @StringRes
        public static final int title_activity_cgu = 0x7f1001c7;
        @StringRes
        public static final int upload_restricted_message = 0x7f1001c8;
        @StringRes
        public static final int upload_success_info = 0x7f1001c9;
        @StringRes
        public static final int uploading = 0x7f1001ca;
        @StringRes
        public static final int user_already_exists = 0x7f1001cb;
        @StringRes
        public static final int user_details_level = 0x7f1001cc;
        @StringRes
        public static final int user_details_missing_info = 0x7f1001cd;
        @StringRes
        public static final int user_not_following_org = 0x7f1001ce;
        /**
         * user_not_following_org comes before username_exists because '_' (0x5f) is below 'n'
         * (0x6e).
         */
        @StringRes
        public static final int username_exists = 0x7f1001cf;
        @StringRes
        public static final int validate_username_dialog_title = 0x7f1001d0;
        @StringRes
        public static final int validate_username_error_msg = 0x7f1001d1;
        @StringRes
        public static final int validate_username_failed = 0x7f1001d2;
        @StringRes
        public static final int validate_username_limit_info = 0x7f1001d3;
        @StringRes
        public static final int video_live = 0x7f1001d4;
        @StringRes
        public static final int video_pause = 0x7f1001d5;
        @StringRes
        public static final int video_slowmotion = 0x7f1001d6;
        @StringRes
        public static final int vote_up_failed = 0x7f1001d7;
        @StringRes
        public static final int yes = 0x7f1001d8;
        /**
         * This is the last string entry. 0x01d9 − 0x0132 = 0xa7 = 167, so the class holds 168
         * consecutive entries with no gaps.
         */
        @StringRes
        public static final int zipcode = 0x7f1001d9;
    }

    /**
     * Integer resource ids use type byte 0x0b and start at entry 0. Each value is 0x7f0b0000 plus
     * the field's position in name order.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0b0000;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0b0001;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0b0003;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0b0004;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0b0005;
        @IntegerRes
        public static final int default_circle_indicator_orientation = 0x7f0b0006;
        @IntegerRes
        public static final int default_title_indicator_footer_indicator_style = 0x7f0b0007;
        @IntegerRes
        public static final int default_title_indicator_line_position = 0x7f0b0008;
        @IntegerRes
        public static final int default_underline_indicator_fade_delay = 0x7f0b0009;
        @IntegerRes
        public static final int default_underline_indicator_fade_length = 0x7f0b000a;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0b000b;
        @IntegerRes
        public static final int google_play_services_version = 0x7f0b000c;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0b000d;
        @IntegerRes
        public static final int nr_bold_shadow_radius = 0x7f0b000e;
        @IntegerRes
        public static final int nr_bold_shadow_x = 0x7f0b000f;
        @IntegerRes
        public static final int nr_bold_shadow_y = 0x7f0b0010;
        @IntegerRes
        public static final int show_password_duration = 0x7f0b0011;
        /**
         * This is the last integer entry at index 0x12, or 18, so the class holds 19 entries.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0b0012;
    }

    /**
     * View ids use type byte 0x0a. The classes in this file run string, integer, id, while their
     * type bytes run 0x10, 0x0b, 0x0a. Code reaches each field by its name, so the order of the
     * classes here has no effect.
     */
    public static final class id {
        /**
         * Ordering is by character code, not case-insensitive. Uppercase letters (0x41–0x5a) sort
         * before all lowercase ones. So ALT takes entry 0, and the first lowercase name,
         * about_bfan_logo, takes entry 0x000b.
         */
        @IdRes
        public static final int ALT = 0x7f0a0000;
        @IdRes
        public static final int CGUTitle = 0x7f0a0001;
        @IdRes
        public static final int CTRL = 0x7f0a0002;
        @IdRes
        public static final int FUNCTION = 0x7f0a0003;
        @IdRes
        public static final int HeaderAppID = 0x7f0a0004;
        @IdRes
        public static final int META = 0x7f0a0005;
        @IdRes
        public static final int SHIFT = 0x7f0a0006;
        @IdRes
        public static final int SYM = 0x7f0a0007;
        /**
         * SYM comes before ScrollView because 'Y' (0x59) is below 'c' (0x63).
         */
        @IdRes
        public static final int ScrollView = 0x7f0a0008;
        @IdRes
        public static final int SideBarID = 0x7f0a0009;
        @IdRes
        public static final int VignetteParent = 0x7f0a000a;
        @IdRes
        public static final int about_bfan_logo = 0x7f0a000b;
        /**
         * Digits (0x30–0x39) sort below '_' and lowercase letters, so action0 comes before
         * action_bar.
         */
        @IdRes
        public static final int action0 = 0x7f0a000c;
        @IdRes
        public static final int action_bar = 0x7f0a000d;
        @IdRes
        public static final int action_bar_activity_content = 0x7f0a000e;
        @IdRes
        public static final int action_bar_container = 0x7f0a000f;
        @IdRes
        public static final int action_bar_root = 0x7f0a0010;
        @IdRes
        public static final int action_bar_spinner = 0x7f0a0011;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0a0012;
        @IdRes
        public static final int action_bar_title = 0x7f0a0013;
        @IdRes
        public static final int action_capture_btn = 0x7f0a0014;
        @IdRes
        public static final int action_container = 0x7f0a0015;
        @IdRes
        public static final int action_context_bar = 0x7f0a0016;
        @IdRes
        public static final int action_divider = 0x7f0a0017;
        @IdRes
        public static final int action_image = 0x7f0a0018;
        @IdRes
        public static final int action_menu_divider = 0x7f0a0019;
        @IdRes
        public static final int action_menu_presenter = 0x7f0a001a;
        @IdRes
        public static final int action_mode_bar = 0x7f0a001b;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f0a001c;
        @IdRes
        public static final int action_mode_close_button = 0x7f0a001d;
        @IdRes
        public static final int action_retry_btn = 0x7f0a001e;
        @IdRes
        public static final int action_settings = 0x7f0a001f;
        @IdRes
        public static final int action_submit_btn = 0x7f0a0020;
        @IdRes
        public static final int action_text = 0x7f0a0021;
        @IdRes
        public static final int actions = 0x7f0a0022;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0a0023;
        @IdRes
        public static final int add = 0x7f0a0024;
        @IdRes
        public static final int adjust_height = 0x7f0a0025;
        @IdRes
        public static final int adjust_width = 0x7f0a0026;
        @IdRes
        public static final int age = 0x7f0a0027;
        @IdRes
        public static final int alertTitle = 0x7f0a0028;
        @IdRes
        public static final int all = 0x7f0a0029;
        @IdRes
        public static final int always = 0x7f0a002a;
        @IdRes
        public static final int app_bar_layout = 0x7f0a002b;
        @IdRes
        public static final int arrow = 0x7f0a002c;
        @IdRes
        public static final int async = 0x7f0a002d;
        @IdRes
        public static final int attachement_nb = 0x7f0a002e;
        @IdRes
        public static final int attachment_img = 0x7f0a002f;
        @IdRes
        public static final int auto = 0x7f0a0030;
        @IdRes
        public static final int automatic = 0x7f0a0031;
        @IdRes
        public static final int avatar = 0x7f0a0032;
        @IdRes
        public static final int back = 0x7f0a0033;
        @IdRes
        public static final int background = 0x7f0a0034;
        @IdRes
        public static final int basic = 0x7f0a0035;
        @IdRes
        public static final int beginning = 0x7f0a0036;
        @IdRes
        public static final int blocking = 0x7f0a0037;
        @IdRes
        public static final int blur_logo = 0x7f0a0038;
        @IdRes
        public static final int bottom = 0x7f0a0039;
        @IdRes
        public static final int bottomContainer = 0x7f0a003a;
        @IdRes
        public static final int bottom_end = 0x7f0a003b;
        @IdRes
        public static final int bottom_navigation = 0x7f0a003c;
        @IdRes
        public static final int bottom_navigation_image = 0x7f0a003d;
        @IdRes
        public static final int bottom_separator = 0x7f0a003e;
        @IdRes
        public static final int bottom_start = 0x7f0a003f;
        @IdRes
        public static final int bottom_view = 0x7f0a0040;
        @IdRes
        public static final int box_count = 0x7f0a0041;
        @IdRes
        public static final int button = 0x7f0a0042;
        @IdRes
        public static final int buttonPanel = 0x7f0a0043;
        @IdRes
        public static final int buy_ticket = 0x7f0a0044;
        @IdRes
        public static final int camera = 0x7f0a0045;
        @IdRes
        public static final int camera_preview = 0x7f0a0046;
        @IdRes
        public static final int cancel_action = 0x7f0a0047;
        @IdRes
        public static final int cancel_button = 0x7f0a0048;
        @IdRes
        public static final int card_view = 0x7f0a0049;
        @IdRes
        public static final int center = 0x7f0a004a;
        @IdRes
        public static final int center_horizontal = 0x7f0a004b;
        @IdRes
        public static final int center_vertical = 0x7f0a004c;
        @IdRes
        public static final int cguview = 0x7f0a004d;
        @IdRes
        public static final int chains = 0x7f0a004e;
        @IdRes
        public static final int chat_container = 0x7f0a004f;
        @IdRes
        public static final int chat_input = 0x7f0a0050;
        @IdRes
        public static final int check_in = 0x7f0a0051;
        @IdRes
        public static final int check_in_feature = 0x7f0a0052;
        @IdRes
        public static final int check_in_image = 0x7f0a0053;
        @IdRes
        public static final int checkbox = 0x7f0a0054;
        @IdRes
        public static final int choose_username_button = 0x7f0a0055;
        @IdRes
        public static final int choose_username_input = 0x7f0a0056;
        @IdRes
        public static final int chronometer = 0x7f0a0057;
        @IdRes
        public static final int clip_horizontal = 0x7f0a0058;
        @IdRes
        public static final int clip_vertical = 0x7f0a0059;
        @IdRes
        public static final int close_icon = 0x7f0a005a;
        /**
         * collapseActionView comes before collapsing_toolbar_layout because 'e' (0x65) is below
         * 'i' (0x69). The uppercase 'A' inside the name does not affect that comparison.
         */
        @IdRes
        public static final int collapseActionView = 0x7f0a005b;
        @IdRes
        public static final int collapsing_toolbar_layout = 0x7f0a005c;
        @IdRes
        public static final int com_facebook_body_frame = 0x7f0a005d;
        @IdRes
        public static final int com_facebook_button_xout = 0x7f0a005e;
        @IdRes
        public static final int com_facebook_device_auth_instructions = 0x7f0a005f;
        @IdRes
        public static final int com_facebook_fragment_container = 0x7f0a0060;
        @IdRes
        public static final int com_facebook_login_activity_progress_bar = 0x7f0a0061;
        @IdRes
        public static final int com_facebook_smart_instructions_0 = 0x7f0a0062;
        @IdRes
        public static final int com_facebook_smart_instructions_or = 0x7f0a0063;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0064;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0065;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0066;
        @IdRes
        public static final int confirmation_code = 0x7f0a0067;
        @IdRes
        public static final int container = 0x7f0a0068;
        @IdRes
        public static final int container_age = 0x7f0a0069;
        @IdRes
        public static final int container_anniversary = 0x7f0a006a;
        @IdRes
        public static final int container_chat_control = 0x7f0a006b;
        @IdRes
        public static final int container_data = 0x7f0a006c;
        @IdRes
        public static final int container_footer = 0x7f0a006d;
        @IdRes
        public static final int container_height = 0x7f0a006e;
        @IdRes
        public static final int container_normal_event = 0x7f0a006f;
        @IdRes
        public static final int container_number = 0x7f0a0070;
        @IdRes
        public static final int container_picture = 0x7f0a0071;
        @IdRes
        public static final int container_position = 0x7f0a0072;
        @IdRes
        public static final int container_services = 0x7f0a0073;
        @IdRes
        public static final int container_shoots = 0x7f0a0074;
        @IdRes
        public static final int container_stats = 0x7f0a0075;
        @IdRes
        public static final int container_tabs = 0x7f0a0076;
        @IdRes
        public static final int container_top_view = 0x7f0a0077;
        @IdRes
        public static final int container_user = 0x7f0a0078;
        @IdRes
        public static final int container_weight = 0x7f0a0079;
        @IdRes
        public static final int contentPanel = 0x7f0a007a;
        @IdRes
        public static final int content_box = 0x7f0a007b;
        @IdRes
        public static final int coordinator = 0x7f0a007c;
        @IdRes
        public static final int coordinatorLayout = 0x7f0a007d;
        @IdRes
        public static final int custom = 0x7f0a007e;
        @IdRes
        public static final int customPanel = 0x7f0a007f;
        @IdRes
        public static final int dark = 0x7f0a0080;
        @IdRes
        public static final int dash_line = 0x7f0a0081;
        @IdRes
        public static final int decor_content_parent = 0x7f0a0082;
        @IdRes
        public static final int default_activity_button = 0x7f0a0083;
        @IdRes
        public static final int default_state = 0x7f0a0084;
        @IdRes
        public static final int description = 0x7f0a0085;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0a0086;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0a0087;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0a0088;
        /**
         * This is the last id entry at index 0x89, or 137, so the class holds 138 consecutive ids.
         */
        @IdRes
        public static final int design_menu_item_text = 0x7f0a0089;
    }
}
