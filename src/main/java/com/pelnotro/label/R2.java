/*
 * Holds Android resource identifiers as compile-time int constants, with one nested class per
 * resource kind: strings, integers, view ids, drawables, dimensions, booleans, theme attributes
 * and arrays. Each nested class has its own fixed upper 16 bits, and within a class the lower 16
 * bits rise by one in declaration order. So a name that appears in two classes, such as player_age
 * as a string and as a view id, maps to two different ints. Every field is static final with a
 * literal initializer, so javac copies the value into the calling code. Callers can therefore use
 * these ids in switch labels and annotation arguments, but they must be recompiled when a value
 * here changes. Nothing here does any work; an id resolves to content only when it is passed to
 * Android's Resources or view lookup APIs.
 */
package com.pelnotro.label;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource ids mirroring the generated R class.
 */
/**
 * Resource ID constants for booleans and attributes.
 */
public final class R2 {
    /**
     * String resource ids, all in the 0x7f10xxxx range, from 0x7f100132 up to 0x7f1001d9: 168
     * entries, each one greater than the previous. A constant holds the id of a string, not its
     * text, so callers get the text through Context.getString or Resources.getString.
     */
    public static final class string {
        @StringRes
        public static final int player_age = 0x7f100132;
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
        /**
         * Worked example of the step-by-one layout: player_age is 0x7f100132 and player_weight is
         * six entries later, so 0x7f100132 + 6 = 0x7f100138, which matches its declared value.
         */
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
        /**
         * Only the id of a string resource is stored here; the project value itself is whatever
         * text that resource holds at runtime.
         */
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
        @StringRes
        public static final int share_invite_friends_message_logged = 0x7f1001a8;
        @StringRes
        public static final int share_invite_friends_message_un_logged = 0x7f1001a9;
        @StringRes
        public static final int share_news_message = 0x7f1001aa;
        /**
         * Like every entry in this class, this is an id, so the link text is read from resources
         * and never appears in this class.
         */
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
        /**
         * The same name also exists in the id class with the value 2131362387. The two are
         * unrelated ints, and the enclosing class chosen, string or id, decides which one a caller
         * gets.
         */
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
         * Last string entry. 0x7f1001d9 - 0x7f100132 = 0xa7 = 167 steps, which confirms 168
         * consecutive ids. A new entry placed between existing ones would move every later value
         * by one.
         */
        @StringRes
        public static final int zipcode = 0x7f1001d9;
    }

    /**
     * Integer resource ids, 0x7f0b0000 through 0x7f0b0012, 19 entries in order. Each constant
     * names an integer resource; the number itself is read with Resources.getInteger and does not
     * appear here.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0b0000;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0b0001;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
        /**
         * This is the id 0x7f0b0003 for the slide duration, not a duration. Passing it straight to
         * an animation as milliseconds would use the id value instead of the configured length.
         */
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
        /**
         * As with the other entries here, this holds the id of an integer resource and not the
         * number stored in it. Code that needs the number must read it through
         * Resources.getInteger.
         */
        @IntegerRes
        public static final int google_play_services_version = 0x7f0b000c;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0b000d;
        /**
         * These three ids sit next to each other (0x7f0b000e, 0x7f0b000f, 0x7f0b0010) only because
         * of their sort order. Their resolved values are read separately and are unrelated to
         * these ids.
         */
        @IntegerRes
        public static final int nr_bold_shadow_radius = 0x7f0b000e;
        @IntegerRes
        public static final int nr_bold_shadow_x = 0x7f0b000f;
        @IntegerRes
        public static final int nr_bold_shadow_y = 0x7f0b0010;
        /**
         * Pairs by name with hide_password_duration above. Both are resource ids, and the
         * durations come from resources at runtime.
         */
        @IntegerRes
        public static final int show_password_duration = 0x7f0b0011;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0b0012;
    }

    /**
     * View ids for findViewById and layout lookup. All share the 0x7f0a prefix and run from
     * 0x7f0a0000 to 0x7f0a02a3, 676 entries. They are written in hex up to reward_action_button
     * and in decimal from reward_action_txt on, but the sequence continues unbroken across the
     * change of notation.
     */
    public static final class id {
        /**
         * Upper-case names sort before lower-case ones, so ALT through VignetteParent take the
         * lowest id values, 0x7f0a0000 to 0x7f0a000a, ahead of the lower-case entries.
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
        @IdRes
        public static final int ScrollView = 0x7f0a0008;
        @IdRes
        public static final int SideBarID = 0x7f0a0009;
        @IdRes
        public static final int VignetteParent = 0x7f0a000a;
        @IdRes
        public static final int about_bfan_logo = 0x7f0a000b;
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
        /**
         * The name background also appears in the drawable class (0x7f080060) and the attr class
         * (0x7f040034). Each of the three is a distinct int, so the enclosing class decides which
         * one a caller gets.
         */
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
        /**
         * camera is also declared as a drawable (0x7f080067). This constant is the view id
         * 0x7f0a0045, and handing it to a drawable API would name a different resource kind.
         */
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
        /**
         * check_in is also a drawable name (0x7f080077); this entry is the view id 0x7f0a0051.
         */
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
        @IdRes
        public static final int design_menu_item_text = 0x7f0a0089;
        @IdRes
        public static final int design_navigation_view = 0x7f0a008a;
        @IdRes
        public static final int digi_food_feature = 0x7f0a008b;
        @IdRes
        public static final int disableHome = 0x7f0a008c;
        @IdRes
        public static final int display_always = 0x7f0a008d;
        @IdRes
        public static final int done = 0x7f0a008e;
        @IdRes
        public static final int drawer_layout = 0x7f0a008f;
        @IdRes
        public static final int edit_query = 0x7f0a0090;
        @IdRes
        public static final int email = 0x7f0a0091;
        @IdRes
        public static final int empty_data = 0x7f0a0092;
        @IdRes
        public static final int end = 0x7f0a0093;
        @IdRes
        public static final int end_padder = 0x7f0a0094;
        @IdRes
        public static final int enterAlways = 0x7f0a0095;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0a0096;
        @IdRes
        public static final int event_add_calendar = 0x7f0a0097;
        @IdRes
        public static final int event_branding_image = 0x7f0a0098;
        @IdRes
        public static final int event_branding_overlay = 0x7f0a0099;
        @IdRes
        public static final int event_buy_ticket = 0x7f0a009a;
        @IdRes
        public static final int event_container_actions = 0x7f0a009b;
        @IdRes
        public static final int event_header_view = 0x7f0a009c;
        @IdRes
        public static final int event_thumb = 0x7f0a009d;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0a009e;
        @IdRes
        public static final int expand_activities_button = 0x7f0a009f;
        @IdRes
        public static final int expanded_menu = 0x7f0a00a0;
        @IdRes
        public static final int fab = 0x7f0a00a1;
        @IdRes
        public static final int face_root = 0x7f0a00a2;
        @IdRes
        public static final int fan_image = 0x7f0a00a3;
        @IdRes
        public static final int fan_level = 0x7f0a00a4;
        @IdRes
        public static final int fan_name = 0x7f0a00a5;
        @IdRes
        public static final int fan_points = 0x7f0a00a6;
        @IdRes
        public static final int fan_pos = 0x7f0a00a7;
        @IdRes
        public static final int femme = 0x7f0a00a8;
        @IdRes
        public static final int fill = 0x7f0a00a9;
        @IdRes
        public static final int fill_horizontal = 0x7f0a00aa;
        @IdRes
        public static final int fill_vertical = 0x7f0a00ab;
        @IdRes
        public static final int fixed = 0x7f0a00ac;
        @IdRes
        public static final int footer_progress_load = 0x7f0a00ad;
        @IdRes
        public static final int forever = 0x7f0a00ae;
        @IdRes
        public static final int forgot_password_branding_image = 0x7f0a00af;
        @IdRes
        public static final int forgot_password_button = 0x7f0a00b0;
        @IdRes
        public static final int forgot_password_input_email = 0x7f0a00b1;
        @IdRes
        public static final int forgot_password_team_logo = 0x7f0a00b2;
        @IdRes
        public static final int front = 0x7f0a00b3;
        @IdRes
        public static final int frozen_channel = 0x7f0a00b4;
        @IdRes
        public static final int game_add_to_calendar = 0x7f0a00b5;
        @IdRes
        public static final int game_address = 0x7f0a00b6;
        @IdRes
        public static final int game_buy_ticket = 0x7f0a00b7;
        @IdRes
        public static final int game_container_actions = 0x7f0a00b8;
        @IdRes
        public static final int game_description = 0x7f0a00b9;
        @IdRes
        public static final int game_event_address = 0x7f0a00ba;
        @IdRes
        public static final int game_event_date = 0x7f0a00bb;
        @IdRes
        public static final int game_event_description = 0x7f0a00bc;
        @IdRes
        public static final int game_event_image_team_1 = 0x7f0a00bd;
        @IdRes
        public static final int game_event_image_team_2 = 0x7f0a00be;
        @IdRes
        public static final int game_event_info = 0x7f0a00bf;
        @IdRes
        public static final int game_event_name_team_1 = 0x7f0a00c0;
        @IdRes
        public static final int game_event_name_team_2 = 0x7f0a00c1;
        @IdRes
        public static final int game_image_team_1 = 0x7f0a00c2;
        @IdRes
        public static final int game_image_team_2 = 0x7f0a00c3;
        @IdRes
        public static final int game_time = 0x7f0a00c4;
        @IdRes
        public static final int ghost_view = 0x7f0a00c5;
        @IdRes
        public static final int gridView = 0x7f0a00c6;
        @IdRes
        public static final int gridlayout = 0x7f0a00c7;
        @IdRes
        public static final int home = 0x7f0a00c8;
        @IdRes
        public static final int homeAsUp = 0x7f0a00c9;
        @IdRes
        public static final int home_events = 0x7f0a00ca;
        @IdRes
        public static final int home_games = 0x7f0a00cb;
        @IdRes
        public static final int home_social = 0x7f0a00cc;
        @IdRes
        public static final int home_team = 0x7f0a00cd;
        @IdRes
        public static final int homme = 0x7f0a00ce;
        @IdRes
        public static final int hybrid = 0x7f0a00cf;
        @IdRes
        public static final int icon = 0x7f0a00d0;
        @IdRes
        public static final int icon_group = 0x7f0a00d1;
        @IdRes
        public static final int icon_only = 0x7f0a00d2;
        @IdRes
        public static final int ifRoom = 0x7f0a00d3;
        @IdRes
        public static final int image = 0x7f0a00d4;
        @IdRes
        public static final int imageVogo = 0x7f0a00d5;
        @IdRes
        public static final int image_full = 0x7f0a00d6;
        @IdRes
        public static final int image_source = 0x7f0a00d7;
        @IdRes
        public static final int image_team_1 = 0x7f0a00d8;
        @IdRes
        public static final int image_team_2 = 0x7f0a00d9;
        @IdRes
        public static final int indicator_container = 0x7f0a00da;
        @IdRes
        public static final int info = 0x7f0a00db;
        @IdRes
        public static final int inline = 0x7f0a00dc;
        @IdRes
        public static final int input_container = 0x7f0a00dd;
        @IdRes
        public static final int input_message = 0x7f0a00de;
        @IdRes
        public static final int input_user = 0x7f0a00df;
        @IdRes
        public static final int is_checked_in = 0x7f0a00e0;
        @IdRes
        public static final int italic = 0x7f0a00e1;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0a00e2;
        @IdRes
        public static final int large = 0x7f0a00e3;
        @IdRes
        public static final int largeLabel = 0x7f0a00e4;
        @IdRes
        public static final int left = 0x7f0a00e5;
        @IdRes
        public static final int light = 0x7f0a00e6;
        @IdRes
        public static final int line1 = 0x7f0a00e7;
        @IdRes
        public static final int line3 = 0x7f0a00e8;
        @IdRes
        public static final int link = 0x7f0a00e9;
        @IdRes
        public static final int listMode = 0x7f0a00ea;
        @IdRes
        public static final int list_item = 0x7f0a00eb;
        @IdRes
        public static final int listview = 0x7f0a00ec;
        @IdRes
        public static final int lock_icon = 0x7f0a00ed;
        @IdRes
        public static final int login_branding_image = 0x7f0a00ee;
        @IdRes
        public static final int login_connect_button = 0x7f0a00ef;
        @IdRes
        public static final int login_facebook_button = 0x7f0a00f0;
        @IdRes
        public static final int login_forgot_action = 0x7f0a00f1;
        @IdRes
        public static final int login_google_button = 0x7f0a00f2;
        @IdRes
        public static final int login_input_password = 0x7f0a00f3;
        @IdRes
        public static final int login_input_user = 0x7f0a00f4;
        @IdRes
        public static final int login_register_action = 0x7f0a00f5;
        @IdRes
        public static final int login_sign_in_container = 0x7f0a00f6;
        @IdRes
        public static final int login_sign_out_button = 0x7f0a00f7;
        @IdRes
        public static final int login_sign_out_container = 0x7f0a00f8;
        @IdRes
        public static final int login_team_logo = 0x7f0a00f9;
        @IdRes
        public static final int logo_evenement = 0x7f0a00fa;
        @IdRes
        public static final int logo_partner1 = 0x7f0a00fb;
        @IdRes
        public static final int logo_partner2 = 0x7f0a00fc;
        @IdRes
        public static final int logo_partner3 = 0x7f0a00fd;
        @IdRes
        public static final int logo_partner4 = 0x7f0a00fe;
        @IdRes
        public static final int lvl_image = 0x7f0a00ff;
        @IdRes
        public static final int main = 0x7f0a0100;
        @IdRes
        public static final int mainLogo = 0x7f0a0101;
        @IdRes
        public static final int main_layout = 0x7f0a0102;
        @IdRes
        public static final int map = 0x7f0a0103;
        @IdRes
        public static final int masked = 0x7f0a0104;
        @IdRes
        public static final int match_center = 0x7f0a0105;
        @IdRes
        public static final int media = 0x7f0a0106;
        @IdRes
        public static final int media_actions = 0x7f0a0107;
        @IdRes
        public static final int menu_items_layout = 0x7f0a0108;
        @IdRes
        public static final int menu_option_more = 0x7f0a0109;
        @IdRes
        public static final int menu_points = 0x7f0a010a;
        @IdRes
        public static final int message = 0x7f0a010b;
        @IdRes
        public static final int message_date = 0x7f0a010c;
        @IdRes
        public static final int messenger_send_button = 0x7f0a010d;
        @IdRes
        public static final int middle = 0x7f0a010e;
        @IdRes
        public static final int mini = 0x7f0a010f;
        @IdRes
        public static final int mini_fab = 0x7f0a0110;
        @IdRes
        public static final int multiply = 0x7f0a0111;
        @IdRes
        public static final int mvp_done_parent = 0x7f0a0112;
        @IdRes
        public static final int mvp_finished_event_info = 0x7f0a0113;
        @IdRes
        public static final int mvp_finished_expired = 0x7f0a0114;
        @IdRes
        public static final int mvp_finished_info_section = 0x7f0a0115;
        @IdRes
        public static final int mvp_finished_partner = 0x7f0a0116;
        @IdRes
        public static final int mvp_finished_result = 0x7f0a0117;
        @IdRes
        public static final int mvp_finished_statement = 0x7f0a0118;
        @IdRes
        public static final int mvp_finished_team_1_image = 0x7f0a0119;
        @IdRes
        public static final int mvp_finished_team_2_image = 0x7f0a011a;
        @IdRes
        public static final int mvp_gridview = 0x7f0a011b;
        @IdRes
        public static final int mvp_header_image = 0x7f0a011c;
        @IdRes
        public static final int mvp_ongoing_event_info = 0x7f0a011d;
        @IdRes
        public static final int mvp_ongoing_expired = 0x7f0a011e;
        @IdRes
        public static final int mvp_ongoing_info_section = 0x7f0a011f;
        @IdRes
        public static final int mvp_ongoing_parent = 0x7f0a0120;
        @IdRes
        public static final int mvp_ongoing_partner = 0x7f0a0121;
        @IdRes
        public static final int mvp_ongoing_question = 0x7f0a0122;
        @IdRes
        public static final int mvp_ongoing_team_1_image = 0x7f0a0123;
        @IdRes
        public static final int mvp_ongoing_team_2_image = 0x7f0a0124;
        @IdRes
        public static final int mvp_player_image = 0x7f0a0125;
        @IdRes
        public static final int mvp_player_name = 0x7f0a0126;
        @IdRes
        public static final int mvp_player_number = 0x7f0a0127;
        @IdRes
        public static final int mvp_player_parent = 0x7f0a0128;
        @IdRes
        public static final int mvp_player_percent = 0x7f0a0129;
        @IdRes
        public static final int mvp_player_progress_view = 0x7f0a012a;
        @IdRes
        public static final int name = 0x7f0a012b;
        @IdRes
        public static final int nav_about = 0x7f0a012c;
        @IdRes
        public static final int nav_digifood = 0x7f0a012d;
        @IdRes
        public static final int nav_header_branding_image = 0x7f0a012e;
        @IdRes
        public static final int nav_header_container = 0x7f0a012f;
        @IdRes
        public static final int nav_header_icon = 0x7f0a0130;
        @IdRes
        public static final int nav_header_info = 0x7f0a0131;
        @IdRes
        public static final int nav_header_profile = 0x7f0a0132;
        @IdRes
        public static final int nav_header_ranking = 0x7f0a0133;
        @IdRes
        public static final int nav_home = 0x7f0a0134;
        @IdRes
        public static final int nav_info = 0x7f0a0135;
        @IdRes
        public static final int nav_invite = 0x7f0a0136;
        @IdRes
        public static final int nav_login = 0x7f0a0137;
        @IdRes
        public static final int nav_media = 0x7f0a0138;
        @IdRes
        public static final int nav_news = 0x7f0a0139;
        @IdRes
        public static final int nav_notif = 0x7f0a013a;
        @IdRes
        public static final int nav_partners = 0x7f0a013b;
        @IdRes
        public static final int nav_players = 0x7f0a013c;
        @IdRes
        public static final int nav_ranking = 0x7f0a013d;
        @IdRes
        public static final int nav_rewards = 0x7f0a013e;
        @IdRes
        public static final int nav_section_1 = 0x7f0a013f;
        @IdRes
        public static final int nav_section_2 = 0x7f0a0140;
        @IdRes
        public static final int nav_section_3 = 0x7f0a0141;
        @IdRes
        public static final int nav_store = 0x7f0a0142;
        @IdRes
        public static final int nav_tickets = 0x7f0a0143;
        @IdRes
        public static final int nav_view = 0x7f0a0144;
        @IdRes
        public static final int nav_vogo = 0x7f0a0145;
        @IdRes
        public static final int nav_yppa = 0x7f0a0146;
        @IdRes
        public static final int navigation_header_container = 0x7f0a0147;
        @IdRes
        public static final int never = 0x7f0a0148;
        @IdRes
        public static final int never_display = 0x7f0a0149;
        @IdRes
        public static final int next = 0x7f0a014a;
        @IdRes
        public static final int none = 0x7f0a014b;
        @IdRes
        public static final int normal = 0x7f0a014c;
        @IdRes
        public static final int normal_add_to_calendar = 0x7f0a014d;
        @IdRes
        public static final int normal_buy_ticket = 0x7f0a014e;
        @IdRes
        public static final int normal_container_actions = 0x7f0a014f;
        @IdRes
        public static final int normal_event_address = 0x7f0a0150;
        @IdRes
        public static final int normal_event_date = 0x7f0a0151;
        @IdRes
        public static final int normal_event_image = 0x7f0a0152;
        @IdRes
        public static final int normal_event_text_layout = 0x7f0a0153;
        @IdRes
        public static final int normal_event_title = 0x7f0a0154;
        @IdRes
        public static final int normal_image = 0x7f0a0155;
        @IdRes
        public static final int notification_background = 0x7f0a0156;
        @IdRes
        public static final int notification_date = 0x7f0a0157;
        @IdRes
        public static final int notification_main_column = 0x7f0a0158;
        @IdRes
        public static final int notification_main_column_container = 0x7f0a0159;
        @IdRes
        public static final int notification_message = 0x7f0a015a;
        @IdRes
        public static final int notification_switch = 0x7f0a015b;
        @IdRes
        public static final int notification_title = 0x7f0a015c;
        @IdRes
        public static final int number = 0x7f0a015d;
        @IdRes
        public static final int off = 0x7f0a015e;
        @IdRes
        public static final int on = 0x7f0a015f;
        @IdRes
        public static final int open_graph = 0x7f0a0160;
        @IdRes
        public static final int option_image = 0x7f0a0161;
        @IdRes
        public static final int option_label = 0x7f0a0162;
        @IdRes
        public static final int output_container = 0x7f0a0163;
        @IdRes
        public static final int output_message = 0x7f0a0164;
        @IdRes
        public static final int packed = 0x7f0a0165;
        @IdRes
        public static final int page = 0x7f0a0166;
        @IdRes
        public static final int parallax = 0x7f0a0167;
        @IdRes
        public static final int parent = 0x7f0a0168;
        @IdRes
        public static final int parentPanel = 0x7f0a0169;
        @IdRes
        public static final int parent_bottom_controls = 0x7f0a016a;
        @IdRes
        public static final int parent_container = 0x7f0a016b;
        @IdRes
        public static final int parent_data = 0x7f0a016c;
        @IdRes
        public static final int parent_matrix = 0x7f0a016d;
        @IdRes
        public static final int parent_past_teams = 0x7f0a016e;
        @IdRes
        public static final int parent_view = 0x7f0a016f;
        @IdRes
        public static final int photo_by = 0x7f0a0170;
        @IdRes
        public static final int photos_image = 0x7f0a0171;
        @IdRes
        public static final int photos_like_container = 0x7f0a0172;
        @IdRes
        public static final int photos_like_count = 0x7f0a0173;
        @IdRes
        public static final int photos_like_count_container = 0x7f0a0174;
        @IdRes
        public static final int photos_like_icon = 0x7f0a0175;
        @IdRes
        public static final int photos_share_container = 0x7f0a0176;
        @IdRes
        public static final int pic_one = 0x7f0a0177;
        @IdRes
        public static final int pic_three = 0x7f0a0178;
        @IdRes
        public static final int pic_two = 0x7f0a0179;
        @IdRes
        public static final int pin = 0x7f0a017a;
        @IdRes
        public static final int place_autocomplete_clear_button = 0x7f0a017b;
        @IdRes
        public static final int place_autocomplete_powered_by_google = 0x7f0a017c;
        @IdRes
        public static final int place_autocomplete_prediction_primary_text = 0x7f0a017d;
        @IdRes
        public static final int place_autocomplete_prediction_secondary_text = 0x7f0a017e;
        @IdRes
        public static final int place_autocomplete_progress = 0x7f0a017f;
        @IdRes
        public static final int place_autocomplete_search_button = 0x7f0a0180;
        @IdRes
        public static final int place_autocomplete_search_input = 0x7f0a0181;
        @IdRes
        public static final int place_autocomplete_separator = 0x7f0a0182;
        /**
         * These player_* view ids share names with the player_* string ids (for example player_age
         * is 0x7f100132 as a string and 0x7f0a0183 here). Code that binds a label to a field must
         * take the text from R2.string and the view from R2.id.
         */
        @IdRes
        public static final int player_age = 0x7f0a0183;
        @IdRes
        public static final int player_anniversary = 0x7f0a0184;
        @IdRes
        public static final int player_body = 0x7f0a0185;
        @IdRes
        public static final int player_height = 0x7f0a0186;
        @IdRes
        public static final int player_name = 0x7f0a0187;
        @IdRes
        public static final int player_number = 0x7f0a0188;
        @IdRes
        public static final int player_position = 0x7f0a0189;
        @IdRes
        public static final int player_teams_past = 0x7f0a018a;
        @IdRes
        public static final int player_view = 0x7f0a018b;
        @IdRes
        public static final int player_weight = 0x7f0a018c;
        @IdRes
        public static final int points = 0x7f0a018d;
        @IdRes
        public static final int points_option = 0x7f0a018e;
        @IdRes
        public static final int poll_back_container = 0x7f0a018f;
        @IdRes
        public static final int poll_back_expired = 0x7f0a0190;
        @IdRes
        public static final int poll_back_partner_image = 0x7f0a0191;
        @IdRes
        public static final int poll_back_question = 0x7f0a0192;
        @IdRes
        public static final int poll_barChartView = 0x7f0a0193;
        @IdRes
        public static final int poll_front_container = 0x7f0a0194;
        @IdRes
        public static final int poll_front_expired = 0x7f0a0195;
        @IdRes
        public static final int poll_front_partner_image = 0x7f0a0196;
        @IdRes
        public static final int poll_front_question = 0x7f0a0197;
        @IdRes
        public static final int poll_radio_group = 0x7f0a0198;
        @IdRes
        public static final int position = 0x7f0a0199;
        @IdRes
        public static final int post_container_media = 0x7f0a019a;
        @IdRes
        public static final int post_date = 0x7f0a019b;
        @IdRes
        public static final int post_message = 0x7f0a019c;
        @IdRes
        public static final int post_share_icon = 0x7f0a019d;
        @IdRes
        public static final int post_thumb = 0x7f0a019e;
        @IdRes
        public static final int post_title = 0x7f0a019f;
        @IdRes
        public static final int post_type_icon = 0x7f0a01a0;
        @IdRes
        public static final int prediction_front_container = 0x7f0a01a1;
        @IdRes
        public static final int prediction_front_date = 0x7f0a01a2;
        @IdRes
        public static final int prediction_front_expired = 0x7f0a01a3;
        @IdRes
        public static final int prediction_info = 0x7f0a01a4;
        @IdRes
        public static final int prediction_input_team_1 = 0x7f0a01a5;
        @IdRes
        public static final int prediction_input_team_2 = 0x7f0a01a6;
        @IdRes
        public static final int prediction_partner_image = 0x7f0a01a7;
        @IdRes
        public static final int prediction_play_button = 0x7f0a01a8;
        @IdRes
        public static final int prediction_team_1_icon = 0x7f0a01a9;
        @IdRes
        public static final int prediction_team_1_name = 0x7f0a01aa;
        @IdRes
        public static final int prediction_team_2_icon = 0x7f0a01ab;
        @IdRes
        public static final int prediction_team_2_name = 0x7f0a01ac;
        @IdRes
        public static final int prediction_title = 0x7f0a01ad;
        @IdRes
        public static final int pressed_state = 0x7f0a01ae;
        @IdRes
        public static final int profile_address = 0x7f0a01af;
        @IdRes
        public static final int profile_city = 0x7f0a01b0;
        @IdRes
        public static final int profile_container_completed_status = 0x7f0a01b1;
        @IdRes
        public static final int profile_country = 0x7f0a01b2;
        @IdRes
        public static final int profile_date_of_birth = 0x7f0a01b3;
        @IdRes
        public static final int profile_edit_image = 0x7f0a01b4;
        @IdRes
        public static final int profile_email = 0x7f0a01b5;
        @IdRes
        public static final int profile_first_name = 0x7f0a01b6;
        @IdRes
        public static final int profile_gender = 0x7f0a01b7;
        @IdRes
        public static final int profile_image = 0x7f0a01b8;
        @IdRes
        public static final int profile_last_name = 0x7f0a01b9;
        @IdRes
        public static final int profile_message = 0x7f0a01ba;
        @IdRes
        public static final int profile_progress = 0x7f0a01bb;
        @IdRes
        public static final int profile_progress_percent = 0x7f0a01bc;
        @IdRes
        public static final int profile_username = 0x7f0a01bd;
        @IdRes
        public static final int profile_zip_code = 0x7f0a01be;
        @IdRes
        public static final int progress = 0x7f0a01bf;
        @IdRes
        public static final int progress_bar = 0x7f0a01c0;
        @IdRes
        public static final int progress_circular = 0x7f0a01c1;
        @IdRes
        public static final int progress_horizontal = 0x7f0a01c2;
        @IdRes
        public static final int progress_load = 0x7f0a01c3;
        @IdRes
        public static final int prono_feature = 0x7f0a01c4;
        @IdRes
        public static final int pull_layout = 0x7f0a01c5;
        @IdRes
        public static final int question_container = 0x7f0a01c6;
        @IdRes
        public static final int question_container_points = 0x7f0a01c7;
        @IdRes
        public static final int question_expired = 0x7f0a01c8;
        @IdRes
        public static final int question_partner_image = 0x7f0a01c9;
        @IdRes
        public static final int question_points = 0x7f0a01ca;
        @IdRes
        public static final int question_question = 0x7f0a01cb;
        @IdRes
        public static final int question_radio_group = 0x7f0a01cc;
        @IdRes
        public static final int radio = 0x7f0a01cd;
        /**
         * recycler_view, recyclerview and recycleview are three separate ids, 0x7f0a01ce,
         * 0x7f0a01cf and 0x7f0a01d0. Each finds only the view declared with exactly that name, and
         * any of them compiles in a lookup.
         */
        @IdRes
        public static final int recycler_view = 0x7f0a01ce;
        @IdRes
        public static final int recyclerview = 0x7f0a01cf;
        @IdRes
        public static final int recycleview = 0x7f0a01d0;
        @IdRes
        public static final int redEye = 0x7f0a01d1;
        @IdRes
        public static final int redeem_arrow = 0x7f0a01d2;
        @IdRes
        public static final int redeem_category_container = 0x7f0a01d3;
        @IdRes
        public static final int redeem_category_name = 0x7f0a01d4;
        @IdRes
        public static final int redeem_container = 0x7f0a01d5;
        @IdRes
        public static final int redeem_expired_date = 0x7f0a01d6;
        @IdRes
        public static final int redeem_name = 0x7f0a01d7;
        @IdRes
        public static final int redeem_thumbnail = 0x7f0a01d8;
        @IdRes
        public static final int replace_content = 0x7f0a01d9;
        @IdRes
        public static final int replace_news_content = 0x7f0a01da;
        @IdRes
        public static final int reset_password_branding_image = 0x7f0a01db;
        @IdRes
        public static final int reset_password_button = 0x7f0a01dc;
        @IdRes
        public static final int reset_password_input_code = 0x7f0a01dd;
        @IdRes
        public static final int reset_password_input_conf_password = 0x7f0a01de;
        @IdRes
        public static final int reset_password_input_password = 0x7f0a01df;
        @IdRes
        public static final int reset_password_team_logo = 0x7f0a01e0;
        /**
         * Last id written in hex, 0x7f0a01e1, which is entry 481 counted from 0x7f0a0000.
         */
        @IdRes
        public static final int reward_action_button = 0x7f0a01e1;
        /**
         * Decimal notation starts here, but the numbering continues from the line above.
         * 0x7f0a0000 is 2131361792, and 2131361792 + 0x1e2 (482) = 2131362274 = 0x7f0a01e2, one
         * past reward_action_button. Mixed notation has no effect at runtime because both forms
         * are the same int.
         */
        @IdRes public static final int reward_action_txt = 2131362274;
        /**
         * The same name exists as a string id (0x7f100189). This one is the view id 0x7f0a01e3
         * that shows such text, and the two must not be swapped.
         */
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
        /**
         * reward_description, reward_help_support and reward_is_new below each also exist as
         * string ids. The ints here are view ids in the 0x7f0a range.
         */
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
        /**
         * snap is also an attr name (0x7f04018a); this is the unrelated view id 2131362350.
         */
        @IdRes public static final int snap = 2131362350;
        /**
         * These three social_* view ids share names with the social_* drawables, which are
         * separate ints in the 0x7f08 range.
         */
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
        /**
         * Same name as the string id submitinfo (0x7f1001be). Here it is the view id 2131362387,
         * that is 0x7f0a0253.
         */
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
        /**
         * title is also declared in the attr class (0x7f0401ca). This entry is the view id
         * 2131362414, that is 0x7f0a026e.
         */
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
         * triange and triangle are two separate view ids with consecutive values, 2131362432 and
         * 2131362433. The spelling used in a lookup decides which view is found, and both compile.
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
         * Last view id: 2131362467 - 2131361792 = 675 = 0x2a3, so this is 0x7f0a02a3. That gives
         * 482 hex-written plus 194 decimal-written entries, 676 in all.
         */
        @IdRes public static final int zipcode = 2131362467;
    }

    /**
     * Drawable resource ids in the 0x7f08 range, from 0x7f080006 to 0x7f08018e with no gaps, 393
     * entries. Callers turn them into images through ContextCompat.getDrawable,
     * ImageView.setImageResource or similar calls.
     */
    public static final class drawable {
        /**
         * Lowest drawable id in this class, 0x7f080006. Later entries each add one, so
         * abc_action_bar_item_background_material on the next line is 0x7f080007.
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
        @DrawableRes public static final int abc_vector_test=0x7f080058;
        @DrawableRes public static final int about_logo=0x7f080059;
        @DrawableRes public static final int arrow_down_black=0x7f08005a;
        @DrawableRes public static final int arrow_right_icon=0x7f08005b;
        @DrawableRes public static final int avatar_lock_icon=0x7f08005c;
        @DrawableRes public static final int avatar_selected=0x7f08005d;
        @DrawableRes public static final int avd_hide_password=0x7f08005e;
        @DrawableRes public static final int avd_show_password=0x7f08005f;
        /**
         * Drawable form of the name background. The view id and attr of the same name hold other
         * ints.
         */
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
        @DrawableRes public static final int chat_left_bubble=0x7f080074;
        @DrawableRes public static final int chat_right_bubble=0x7f080075;
        @DrawableRes public static final int chat_send_icon=0x7f080076;
        @DrawableRes public static final int check_in=0x7f080077;
        @DrawableRes public static final int check_mark_icon=0x7f080078;
        @DrawableRes public static final int circle_avatar_bellow_bg=0x7f080079;
        @DrawableRes public static final int circle_avatar_overlay_bg=0x7f08007a;
        @DrawableRes public static final int circle_reward_count_bg=0x7f08007b;
        @DrawableRes public static final int circle_reward_disable_bg=0x7f08007c;
        @DrawableRes public static final int circle_reward_enable_bg=0x7f08007d;
        @DrawableRes public static final int com_facebook_auth_dialog_background=0x7f08007e;
        @DrawableRes public static final int com_facebook_auth_dialog_cancel_background=0x7f08007f;
        @DrawableRes public static final int com_facebook_auth_dialog_header_background=0x7f080080;
        @DrawableRes public static final int com_facebook_button_background=0x7f080081;
        @DrawableRes public static final int com_facebook_button_icon=0x7f080082;
        @DrawableRes public static final int com_facebook_button_icon_blue=0x7f080083;
        @DrawableRes public static final int com_facebook_button_icon_white=0x7f080084;
        @DrawableRes public static final int com_facebook_button_like_background=0x7f080085;
        @DrawableRes public static final int com_facebook_button_like_icon_selected=0x7f080086;
        @DrawableRes public static final int com_facebook_button_login_background=0x7f080087;
        @DrawableRes public static final int com_facebook_button_login_logo=0x7f080088;
        @DrawableRes public static final int com_facebook_button_login_silver_background=0x7f080089;
        @DrawableRes public static final int com_facebook_button_send_background=0x7f08008a;
        @DrawableRes public static final int com_facebook_button_send_icon_blue=0x7f08008b;
        @DrawableRes public static final int com_facebook_button_send_icon_white=0x7f08008c;
        @DrawableRes public static final int com_facebook_close=0x7f08008d;
        @DrawableRes public static final int com_facebook_favicon_blue=0x7f08008e;
        @DrawableRes public static final int com_facebook_profile_picture_blank_portrait=0x7f08008f;
        @DrawableRes public static final int com_facebook_profile_picture_blank_square=0x7f080090;
        @DrawableRes public static final int com_facebook_send_button_icon=0x7f080091;
        @DrawableRes public static final int com_facebook_tooltip_black_background=0x7f080092;
        @DrawableRes public static final int com_facebook_tooltip_black_bottomnub=0x7f080093;
        @DrawableRes public static final int com_facebook_tooltip_black_topnub=0x7f080094;
        @DrawableRes public static final int com_facebook_tooltip_black_xout=0x7f080095;
        @DrawableRes public static final int com_facebook_tooltip_blue_background=0x7f080096;
        @DrawableRes public static final int com_facebook_tooltip_blue_bottomnub=0x7f080097;
        @DrawableRes public static final int com_facebook_tooltip_blue_topnub=0x7f080098;
        @DrawableRes public static final int com_facebook_tooltip_blue_xout=0x7f080099;
        @DrawableRes public static final int common_full_open_on_phone=0x7f08009a;
        @DrawableRes public static final int common_google_signin_btn_icon_dark=0x7f08009b;
        @DrawableRes public static final int common_google_signin_btn_icon_dark_focused=0x7f08009c;
        @DrawableRes public static final int common_google_signin_btn_icon_dark_normal=0x7f08009d;
        @DrawableRes public static final int common_google_signin_btn_icon_dark_normal_background=0x7f08009e;
        @DrawableRes public static final int common_google_signin_btn_icon_disabled=0x7f08009f;
        @DrawableRes public static final int common_google_signin_btn_icon_light=0x7f0800a0;
        @DrawableRes public static final int common_google_signin_btn_icon_light_focused=0x7f0800a1;
        @DrawableRes public static final int common_google_signin_btn_icon_light_normal=0x7f0800a2;
        @DrawableRes public static final int common_google_signin_btn_icon_light_normal_background=0x7f0800a3;
        @DrawableRes public static final int common_google_signin_btn_text_dark=0x7f0800a4;
        @DrawableRes public static final int common_google_signin_btn_text_dark_focused=0x7f0800a5;
        @DrawableRes public static final int common_google_signin_btn_text_dark_normal=0x7f0800a6;
        @DrawableRes public static final int common_google_signin_btn_text_dark_normal_background=0x7f0800a7;
        @DrawableRes public static final int common_google_signin_btn_text_disabled=0x7f0800a8;
        @DrawableRes public static final int common_google_signin_btn_text_light=0x7f0800a9;
        @DrawableRes public static final int common_google_signin_btn_text_light_focused=0x7f0800aa;
        @DrawableRes public static final int common_google_signin_btn_text_light_normal=0x7f0800ab;
        @DrawableRes public static final int common_google_signin_btn_text_light_normal_background=0x7f0800ac;
        @DrawableRes public static final int control_moins_15sec=0x7f0800ad;
        @DrawableRes public static final int control_pause=0x7f0800ae;
        @DrawableRes public static final int control_play=0x7f0800af;
        @DrawableRes public static final int control_plus_15sec=0x7f0800b0;
        @DrawableRes public static final int control_ralenti=0x7f0800b1;
        @DrawableRes public static final int cpb_background=0x7f0800b2;
        @DrawableRes public static final int curseur=0x7f0800b3;
        @DrawableRes public static final int dash_line_view=0x7f0800b4;
        @DrawableRes public static final int default_logo=0x7f0800b5;
        @DrawableRes public static final int default_round_logo=0x7f0800b6;
        @DrawableRes public static final int default_user=0x7f0800b7;
        @DrawableRes public static final int design_bottom_navigation_item_background=0x7f0800b8;
        @DrawableRes public static final int design_fab_background=0x7f0800b9;
        @DrawableRes public static final int design_ic_visibility=0x7f0800ba;
        @DrawableRes public static final int design_ic_visibility_off=0x7f0800bb;
        @DrawableRes public static final int design_password_eye=0x7f0800bc;
        @DrawableRes public static final int design_snackbar_background=0x7f0800bd;
        @DrawableRes public static final int download_icon=0x7f0800be;
        @DrawableRes public static final int email_icon=0x7f0800bf;
        @DrawableRes public static final int fab_add_clear_selector=0x7f0800c0;
        @DrawableRes public static final int file=0x7f0800c1;
        @DrawableRes public static final int footer_image_bg=0x7f0800c2;
        @DrawableRes public static final int game_button_unselected=0x7f0800c3;
        @DrawableRes public static final int game_cup_icon=0x7f0800c4;
        @DrawableRes public static final int game_expired_icon=0x7f0800c5;
        @DrawableRes public static final int game_expired_white_icon=0x7f0800c6;
        @DrawableRes public static final int game_points_icon=0x7f0800c7;
        @DrawableRes public static final int game_poll_answer=0x7f0800c8;
        @DrawableRes public static final int game_prediction_button=0x7f0800c9;
        @DrawableRes public static final int game_prediction_input_bg=0x7f0800ca;
        @DrawableRes public static final int game_question_correct_answer=0x7f0800cb;
        @DrawableRes public static final int game_question_wrong_answer=0x7f0800cc;
        @DrawableRes public static final int general_button_selector=0x7f0800cd;
        @DrawableRes public static final int general_fb_button_selector=0x7f0800ce;
        @DrawableRes public static final int general_google_button_selector=0x7f0800cf;
        @DrawableRes public static final int googleg_disabled_color_18=0x7f0800d0;
        @DrawableRes public static final int googleg_standard_color_18=0x7f0800d1;
        @DrawableRes public static final int header=0x7f0800d2;
        @DrawableRes public static final int header_center_arrow=0x7f0800d3;
        @DrawableRes public static final int headers_overlay_gradient_bg=0x7f0800d4;
        @DrawableRes public static final int headersimple=0x7f0800d5;
        @DrawableRes public static final int ic_action_team_events_tab=0x7f0800d6;
        @DrawableRes public static final int ic_action_team_games_tab=0x7f0800d7;
        @DrawableRes public static final int ic_action_team_home_tab=0x7f0800d8;
        @DrawableRes public static final int ic_action_team_social_tab=0x7f0800d9;
        /**
         * The ten ic_add_black_48dp_NN frames are consecutive, 0x7f0800da to 0x7f0800e3. Frame n
         * therefore equals ic_add_black_48dp_00 + n, for example 0x7f0800da + 5 = 0x7f0800df for
         * _05. That arithmetic holds only while no other drawable sorts between them.
         */
        @DrawableRes public static final int ic_add_black_48dp_00=0x7f0800da;
        @DrawableRes public static final int ic_add_black_48dp_01=0x7f0800db;
        @DrawableRes public static final int ic_add_black_48dp_02=0x7f0800dc;
        @DrawableRes public static final int ic_add_black_48dp_03=0x7f0800dd;
        @DrawableRes public static final int ic_add_black_48dp_04=0x7f0800de;
        @DrawableRes public static final int ic_add_black_48dp_05=0x7f0800df;
        @DrawableRes public static final int ic_add_black_48dp_06=0x7f0800e0;
        @DrawableRes public static final int ic_add_black_48dp_07=0x7f0800e1;
        @DrawableRes public static final int ic_add_black_48dp_08=0x7f0800e2;
        @DrawableRes public static final int ic_add_black_48dp_09=0x7f0800e3;
        @DrawableRes public static final int ic_add_white_24dp=0x7f0800e4;
        @DrawableRes public static final int ic_arrow_back_white=0x7f0800e5;
        @DrawableRes public static final int ic_arrow_forward_white=0x7f0800e6;
        @DrawableRes public static final int ic_close_white_24dp=0x7f0800e7;
        @DrawableRes public static final int ic_coin=0x7f0800e8;
        @DrawableRes public static final int ic_coin_white=0x7f0800e9;
        @DrawableRes public static final int ic_done_white=0x7f0800ea;
        @DrawableRes public static final int ic_drawer_w_shadow=0x7f0800eb;
        @DrawableRes public static final int ic_edit_icon=0x7f0800ec;
        @DrawableRes public static final int ic_edit_profile=0x7f0800ed;
        @DrawableRes public static final int ic_more_vert_white_24dp=0x7f0800ee;
        @DrawableRes public static final int ic_navigate_before_white=0x7f0800ef;
        @DrawableRes public static final int ic_navigate_next_white=0x7f0800f0;
        @DrawableRes public static final int ic_profile=0x7f0800f1;
        @DrawableRes public static final int ic_skip_white=0x7f0800f2;
        @DrawableRes public static final int ic_standing=0x7f0800f3;
        @DrawableRes public static final int ic_up_arrow_w_shadow=0x7f0800f4;
        @DrawableRes public static final int icon_validated=0x7f0800f5;
        @DrawableRes public static final int indicator_dot_grey=0x7f0800f6;
        @DrawableRes public static final int indicator_dot_white=0x7f0800f7;
        /**
         * level_10_icon sorts before level_1_icon, so it gets the lower value 0x7f0800f8.
         * level_1_icon through level_9_icon then run from 0x7f0800f9 to 0x7f080101. level_1_icon +
         * (n - 1) gives level n only for n from 1 to 9; level 10 must be referenced by name.
         */
        @DrawableRes public static final int level_10_icon=0x7f0800f8;
        @DrawableRes public static final int level_1_icon=0x7f0800f9;
        @DrawableRes public static final int level_2_icon=0x7f0800fa;
        @DrawableRes public static final int level_3_icon=0x7f0800fb;
        @DrawableRes public static final int level_4_icon=0x7f0800fc;
        @DrawableRes public static final int level_5_icon=0x7f0800fd;
        @DrawableRes public static final int level_6_icon=0x7f0800fe;
        @DrawableRes public static final int level_7_icon=0x7f0800ff;
        @DrawableRes public static final int level_8_icon=0x7f080100;
        @DrawableRes public static final int level_9_icon=0x7f080101;
        @DrawableRes public static final int level_progress_horizontal=0x7f080102;
        @DrawableRes public static final int level_progress_horizontal_big=0x7f080103;
        @DrawableRes public static final int like_count_icon=0x7f080104;
        @DrawableRes public static final int like_fill_icon=0x7f080105;
        @DrawableRes public static final int like_un_fill_icon=0x7f080106;
        @DrawableRes public static final int location_icon=0x7f080107;
        @DrawableRes public static final int login_bg=0x7f080108;
        @DrawableRes public static final int login_blur_background=0x7f080109;
        @DrawableRes public static final int login_button_selector=0x7f08010a;
        @DrawableRes public static final int login_facebook=0x7f08010b;
        @DrawableRes public static final int login_google=0x7f08010c;
        @DrawableRes public static final int login_input_code=0x7f08010d;
        @DrawableRes public static final int login_input_code_icon=0x7f08010e;
        @DrawableRes public static final int login_input_conf_pass=0x7f08010f;
        @DrawableRes public static final int login_input_conf_password_icon=0x7f080110;
        @DrawableRes public static final int login_input_email=0x7f080111;
        @DrawableRes public static final int login_input_email_icon=0x7f080112;
        @DrawableRes public static final int login_input_password=0x7f080113;
        @DrawableRes public static final int login_input_password_icon=0x7f080114;
        @DrawableRes public static final int menu_glissiere=0x7f080115;
        @DrawableRes public static final int menu_top_bg=0x7f080116;
        @DrawableRes public static final int messenger_bubble_large_blue=0x7f080117;
        @DrawableRes public static final int messenger_bubble_large_white=0x7f080118;
        @DrawableRes public static final int messenger_bubble_small_blue=0x7f080119;
        @DrawableRes public static final int messenger_bubble_small_white=0x7f08011a;
        @DrawableRes public static final int messenger_button_blue_bg_round=0x7f08011b;
        @DrawableRes public static final int messenger_button_blue_bg_selector=0x7f08011c;
        @DrawableRes public static final int messenger_button_send_round_shadow=0x7f08011d;
        @DrawableRes public static final int messenger_button_white_bg_round=0x7f08011e;
        @DrawableRes public static final int messenger_button_white_bg_selector=0x7f08011f;
        @DrawableRes public static final int moins15=0x7f080120;
        @DrawableRes public static final int mvp_header_question_background=0x7f080121;
        @DrawableRes public static final int mvp_number_circle=0x7f080122;
        @DrawableRes public static final int mvp_selected_background=0x7f080123;
        @DrawableRes public static final int mvp_un_selected_background=0x7f080124;
        @DrawableRes public static final int nav_about_icon=0x7f080125;
        @DrawableRes public static final int nav_digifood_icon=0x7f080126;
        @DrawableRes public static final int nav_home_icon=0x7f080127;
        @DrawableRes public static final int nav_info_icon=0x7f080128;
        @DrawableRes public static final int nav_invite_icon=0x7f080129;
        @DrawableRes public static final int nav_item_selector=0x7f08012a;
        @DrawableRes public static final int nav_login_icon=0x7f08012b;
        @DrawableRes public static final int nav_media_icon=0x7f08012c;
        @DrawableRes public static final int nav_news_icon=0x7f08012d;
        @DrawableRes public static final int nav_notifications=0x7f08012e;
        @DrawableRes public static final int nav_partners_icon=0x7f08012f;
        @DrawableRes public static final int nav_players_icon=0x7f080130;
        @DrawableRes public static final int nav_ranking_icon=0x7f080131;
        @DrawableRes public static final int nav_rewards_icon=0x7f080132;
        @DrawableRes public static final int nav_store_icon=0x7f080133;
        @DrawableRes public static final int nav_ticket_icon=0x7f080134;
        @DrawableRes public static final int nav_vogo_icon=0x7f080135;
        @DrawableRes public static final int nav_yppa_icon=0x7f080136;
        @DrawableRes public static final int navigation_empty_icon=0x7f080137;
        @DrawableRes public static final int notification_action_background=0x7f080138;
        @DrawableRes public static final int notification_bg=0x7f080139;
        @DrawableRes public static final int notification_bg_low=0x7f08013a;
        @DrawableRes public static final int notification_bg_low_normal=0x7f08013b;
        @DrawableRes public static final int notification_bg_low_pressed=0x7f08013c;
        @DrawableRes public static final int notification_bg_normal=0x7f08013d;
        @DrawableRes public static final int notification_bg_normal_pressed=0x7f08013e;
        @DrawableRes public static final int notification_icon=0x7f08013f;
        @DrawableRes public static final int notification_icon_background=0x7f080140;
        @DrawableRes public static final int notification_template_icon_bg=0x7f080141;
        @DrawableRes public static final int notification_template_icon_low_bg=0x7f080142;
        @DrawableRes public static final int notification_tile_bg=0x7f080143;
        @DrawableRes public static final int notify_panel_notification_icon_bg=0x7f080144;
        @DrawableRes public static final int pause=0x7f080145;
        @DrawableRes public static final int photo_view_gradient_bg=0x7f080146;
        @DrawableRes public static final int pic_selected=0x7f080147;
        @DrawableRes public static final int pic_unselected=0x7f080148;
        @DrawableRes public static final int places_ic_clear=0x7f080149;
        @DrawableRes public static final int places_ic_search=0x7f08014a;
        @DrawableRes public static final int play=0x7f08014b;
        @DrawableRes public static final int plus15=0x7f08014c;
        @DrawableRes public static final int powered_by_google_dark=0x7f08014d;
        @DrawableRes public static final int powered_by_google_light=0x7f08014e;
        @DrawableRes public static final int progressbar_color=0x7f08014f;
        @DrawableRes public static final int progressbar_color_bg=0x7f080150;
        @DrawableRes public static final int prono_icon=0x7f080151;
        @DrawableRes public static final int rec=0x7f080152;
        @DrawableRes public static final int recstop=0x7f080153;
        @DrawableRes public static final int redeem_status_expired=0x7f080154;
        @DrawableRes public static final int redeem_status_use_icon=0x7f080155;
        @DrawableRes public static final int report_icon=0x7f080156;
        @DrawableRes public static final int reward_activate_confirm_icon=0x7f080157;
        @DrawableRes public static final int reward_activate_warning_icon=0x7f080158;
        @DrawableRes public static final int reward_points_big_icon_shape=0x7f080159;
        @DrawableRes public static final int reward_points_icon=0x7f08015a;
        @DrawableRes public static final int reward_points_icon_shape=0x7f08015b;
        @DrawableRes public static final int reward_points_menu_shape=0x7f08015c;
        @DrawableRes public static final int reward_rectangle_view_bg=0x7f08015d;
        @DrawableRes public static final int reward_use_view_gradient_bg=0x7f08015e;
        @DrawableRes public static final int reward_view_gradient_bg=0x7f08015f;
        @DrawableRes public static final int round_accent_mask=0x7f080160;
        @DrawableRes public static final int round_black_mask=0x7f080161;
        @DrawableRes public static final int round_white_circle=0x7f080162;
        @DrawableRes public static final int round_white_mask=0x7f080163;
        @DrawableRes public static final int scroll_view_horizontal=0x7f080164;
        @DrawableRes public static final int scroll_view_vertical=0x7f080165;
        @DrawableRes public static final int share_icon=0x7f080166;
        @DrawableRes public static final int shopping_cart_icon=0x7f080167;
        @DrawableRes public static final int slow=0x7f080168;
        @DrawableRes public static final int social_bfan=0x7f080169;
        @DrawableRes public static final int social_facebook=0x7f08016a;
        @DrawableRes public static final int social_instagram=0x7f08016b;
        @DrawableRes public static final int social_round_mask=0x7f08016c;
        @DrawableRes public static final int social_tab_all=0x7f08016d;
        @DrawableRes public static final int social_tab_facebook=0x7f08016e;
        @DrawableRes public static final int social_tab_instagram=0x7f08016f;
        @DrawableRes public static final int social_tab_twitter=0x7f080170;
        @DrawableRes public static final int social_tab_youtube=0x7f080171;
        @DrawableRes public static final int social_twitter=0x7f080172;
        @DrawableRes public static final int social_youtube=0x7f080173;
        @DrawableRes public static final int splash_image=0x7f080174;
        @DrawableRes public static final int standing_total_points_border=0x7f080175;
        @DrawableRes public static final int tab_custom_title_selector=0x7f080176;
        @DrawableRes public static final int team_news_services_bg=0x7f080177;
        @DrawableRes public static final int ticket_header=0x7f080178;
        @DrawableRes public static final int ticket_round_icon=0x7f080179;
        @DrawableRes public static final int toolbar_image_bg=0x7f08017a;
        @DrawableRes public static final int tooltip_frame_dark=0x7f08017b;
        @DrawableRes public static final int tooltip_frame_light=0x7f08017c;
        /**
         * Drawable triangle is 0x7f08017d, unrelated to the view ids triange and triangle in the
         * id class.
         */
        @DrawableRes public static final int triangle=0x7f08017d;
        @DrawableRes public static final int user_stats_round_mask=0x7f08017e;
        @DrawableRes public static final int video_icon=0x7f08017f;
        @DrawableRes public static final int video_play_icon=0x7f080180;
        @DrawableRes public static final int video_recycler_view_divider=0x7f080181;
        @DrawableRes public static final int video_view_gradient_bg=0x7f080182;
        @DrawableRes public static final int vogo=0x7f080183;
        @DrawableRes public static final int vogo_logo=0x7f080184;
        @DrawableRes public static final int vogo_logo_reducted=0x7f080185;
        @DrawableRes public static final int vogo_mainlogo=0x7f080186;
        @DrawableRes public static final int vpi__tab_indicator=0x7f080187;
        @DrawableRes public static final int vpi__tab_selected_focused_holo=0x7f080188;
        @DrawableRes public static final int vpi__tab_selected_holo=0x7f080189;
        @DrawableRes public static final int vpi__tab_selected_pressed_holo=0x7f08018a;
        @DrawableRes public static final int vpi__tab_unselected_focused_holo=0x7f08018b;
        @DrawableRes public static final int vpi__tab_unselected_holo=0x7f08018c;
        @DrawableRes public static final int vpi__tab_unselected_pressed_holo=0x7f08018d;
        /**
         * Last drawable: 0x7f08018e - 0x7f080006 = 0x188 = 392 steps, which confirms the run of
         * 393 ids.
         */
        @DrawableRes public static final int web_icon=0x7f08018e;
    }

    /**
     * Dimension resource ids, written in decimal. The first, 2131165184, is 0x7f070000, and the
     * last, 2131165450, is 0x7f07010a, for 267 consecutive entries. Each is an id, and the size
     * comes from Resources.getDimension or getDimensionPixelSize at runtime.
     */
    public final static class dimen
    {
        @DimenRes public final static int abc_action_bar_content_inset_material         = 2131165184;
        @DimenRes public final static int abc_action_bar_content_inset_with_nav         = 2131165185;
        @DimenRes public final static int abc_action_bar_default_height_material         = 2131165186;
        @DimenRes public final static int abc_action_bar_default_padding_end_material         = 2131165187;
        @DimenRes public final static int abc_action_bar_default_padding_start_material         = 2131165188;
        @DimenRes public final static int abc_action_bar_elevation_material         = 2131165189;
        @DimenRes public final static int abc_action_bar_icon_vertical_padding_material         = 2131165190;
        @DimenRes public final static int abc_action_bar_overflow_padding_end_material         = 2131165191;
        @DimenRes public final static int abc_action_bar_overflow_padding_start_material         = 2131165192;
        @DimenRes public final static int abc_action_bar_progress_bar_size         = 2131165193;
        @DimenRes public final static int abc_action_bar_stacked_max_height         = 2131165194;
        @DimenRes public final static int abc_action_bar_stacked_tab_max_width         = 2131165195;
        @DimenRes public final static int abc_action_bar_subtitle_bottom_margin_material         = 2131165196;
        @DimenRes public final static int abc_action_bar_subtitle_top_margin_material         = 2131165197;
        @DimenRes public final static int abc_action_button_min_height_material         = 2131165198;
        @DimenRes public final static int abc_action_button_min_width_material         = 2131165199;
        @DimenRes public final static int abc_action_button_min_width_overflow_material         = 2131165200;
        @DimenRes public final static int abc_alert_dialog_button_bar_height         = 2131165201;
        @DimenRes public final static int abc_button_inset_horizontal_material         = 2131165202;
        @DimenRes public final static int abc_button_inset_vertical_material         = 2131165203;
        @DimenRes public final static int abc_button_padding_horizontal_material         = 2131165204;
        @DimenRes public final static int abc_button_padding_vertical_material         = 2131165205;
        @DimenRes public final static int abc_cascading_menus_min_smallest_width         = 2131165206;
        @DimenRes public final static int abc_config_prefDialogWidth         = 2131165207;
        @DimenRes public final static int abc_control_corner_material         = 2131165208;
        @DimenRes public final static int abc_control_inset_material         = 2131165209;
        @DimenRes public final static int abc_control_padding_material         = 2131165210;
        @DimenRes public final static int abc_dialog_fixed_height_major         = 2131165211;
        @DimenRes public final static int abc_dialog_fixed_height_minor         = 2131165212;
        @DimenRes public final static int abc_dialog_fixed_width_major         = 2131165213;
        @DimenRes public final static int abc_dialog_fixed_width_minor         = 2131165214;
        @DimenRes public final static int abc_dialog_list_padding_bottom_no_buttons         = 2131165215;
        @DimenRes public final static int abc_dialog_list_padding_top_no_title         = 2131165216;
        @DimenRes public final static int abc_dialog_min_width_major         = 2131165217;
        @DimenRes public final static int abc_dialog_min_width_minor         = 2131165218;
        @DimenRes public final static int abc_dialog_padding_material         = 2131165219;
        @DimenRes public final static int abc_dialog_padding_top_material         = 2131165220;
        @DimenRes public final static int abc_dialog_title_divider_material         = 2131165221;
        @DimenRes public final static int abc_disabled_alpha_material_dark         = 2131165222;
        @DimenRes public final static int abc_disabled_alpha_material_light         = 2131165223;
        @DimenRes public final static int abc_dropdownitem_icon_width         = 2131165224;
        @DimenRes public final static int abc_dropdownitem_text_padding_left         = 2131165225;
        @DimenRes public final static int abc_dropdownitem_text_padding_right         = 2131165226;
        @DimenRes public final static int abc_edit_text_inset_bottom_material         = 2131165227;
        @DimenRes public final static int abc_edit_text_inset_horizontal_material         = 2131165228;
        @DimenRes public final static int abc_edit_text_inset_top_material         = 2131165229;
        @DimenRes public final static int abc_floating_window_z         = 2131165230;
        @DimenRes public final static int abc_list_item_padding_horizontal_material         = 2131165231;
        @DimenRes public final static int abc_panel_menu_list_width         = 2131165232;
        @DimenRes public final static int abc_progress_bar_height_material         = 2131165233;
        @DimenRes public final static int abc_search_view_preferred_height         = 2131165234;
        @DimenRes public final static int abc_search_view_preferred_width         = 2131165235;
        @DimenRes public final static int abc_seekbar_track_background_height_material         = 2131165236;
        @DimenRes public final static int abc_seekbar_track_progress_height_material         = 2131165237;
        @DimenRes public final static int abc_select_dialog_padding_start_material         = 2131165238;
        @DimenRes public final static int abc_switch_padding         = 2131165239;
        @DimenRes public final static int abc_text_size_body_1_material         = 2131165240;
        @DimenRes public final static int abc_text_size_body_2_material         = 2131165241;
        @DimenRes public final static int abc_text_size_button_material         = 2131165242;
        @DimenRes public final static int abc_text_size_caption_material         = 2131165243;
        @DimenRes public final static int abc_text_size_display_1_material         = 2131165244;
        @DimenRes public final static int abc_text_size_display_2_material         = 2131165245;
        @DimenRes public final static int abc_text_size_display_3_material         = 2131165246;
        @DimenRes public final static int abc_text_size_display_4_material         = 2131165247;
        @DimenRes public final static int abc_text_size_headline_material         = 2131165248;
        @DimenRes public final static int abc_text_size_large_material         = 2131165249;
        @DimenRes public final static int abc_text_size_medium_material         = 2131165250;
        @DimenRes public final static int abc_text_size_menu_header_material         = 2131165251;
        @DimenRes public final static int abc_text_size_menu_material         = 2131165252;
        @DimenRes public final static int abc_text_size_small_material         = 2131165253;
        @DimenRes public final static int abc_text_size_subhead_material         = 2131165254;
        @DimenRes public final static int abc_text_size_subtitle_material_toolbar         = 2131165255;
        @DimenRes public final static int abc_text_size_title_material         = 2131165256;
        @DimenRes public final static int abc_text_size_title_material_toolbar         = 2131165257;
        /**
         * Shows the decimal-to-hex relation for this class: 2131165258 - 2131165184 = 74 = 0x4a,
         * so activity_horizontal_margin is 0x7f07004a.
         */
        @DimenRes public final static int activity_horizontal_margin         = 2131165258;
        @DimenRes public final static int appIntro2BottomBarHeight         = 2131165259;
        @DimenRes public final static int appIntroBottomBarHeight         = 2131165260;
        @DimenRes public final static int appIntroDefaultPaddingBottom         = 2131165261;
        @DimenRes public final static int appIntroDefaultPaddingBottomIntro1         = 2131165262;
        @DimenRes public final static int appIntroDefaultPaddingBottomIntro2         = 2131165263;
        @DimenRes public final static int appIntroDefaultPaddingLeft         = 2131165264;
        @DimenRes public final static int appIntroDefaultPaddingRight         = 2131165265;
        @DimenRes public final static int appIntroDefaultPaddingTop         = 2131165266;
        @DimenRes public final static int appIntroHeadingTextSize         = 2131165267;
        @DimenRes public final static int big_speed_font_size         = 2131165268;
        @DimenRes public final static int camera_icons_size         = 2131165269;
        @DimenRes public final static int cards_big_images_height         = 2131165270;
        @DimenRes public final static int cardview_compat_inset_shadow         = 2131165271;
        @DimenRes public final static int cardview_default_elevation         = 2131165272;
        @DimenRes public final static int cardview_default_radius         = 2131165273;
        @DimenRes public final static int chat_row_min_height         = 2131165274;
        @DimenRes public final static int chat_row_min_width         = 2131165275;
        @DimenRes public final static int chat_send_button         = 2131165276;
        @DimenRes public final static int chat_send_icon         = 2131165277;
        @DimenRes public final static int com_facebook_auth_dialog_corner_radius         = 2131165278;
        @DimenRes public final static int com_facebook_auth_dialog_corner_radius_oversized         = 2131165279;
        @DimenRes public final static int com_facebook_button_corner_radius         = 2131165280;
        @DimenRes public final static int com_facebook_button_login_corner_radius         = 2131165281;
        @DimenRes public final static int com_facebook_likeboxcountview_border_radius         = 2131165282;
        @DimenRes public final static int com_facebook_likeboxcountview_border_width         = 2131165283;
        @DimenRes public final static int com_facebook_likeboxcountview_caret_height         = 2131165284;
        @DimenRes public final static int com_facebook_likeboxcountview_caret_width         = 2131165285;
        @DimenRes public final static int com_facebook_likeboxcountview_text_padding         = 2131165286;
        @DimenRes public final static int com_facebook_likeboxcountview_text_size         = 2131165287;
        @DimenRes public final static int com_facebook_likeview_edge_padding         = 2131165288;
        @DimenRes public final static int com_facebook_likeview_internal_padding         = 2131165289;
        @DimenRes public final static int com_facebook_likeview_text_size         = 2131165290;
        @DimenRes public final static int com_facebook_profilepictureview_preset_size_large         = 2131165291;
        @DimenRes public final static int com_facebook_profilepictureview_preset_size_normal         = 2131165292;
        @DimenRes public final static int com_facebook_profilepictureview_preset_size_small         = 2131165293;
        @DimenRes public final static int com_facebook_share_button_compound_drawable_padding         = 2131165294;
        @DimenRes public final static int com_facebook_share_button_padding_bottom         = 2131165295;
        @DimenRes public final static int com_facebook_share_button_padding_left         = 2131165296;
        @DimenRes public final static int com_facebook_share_button_padding_right         = 2131165297;
        @DimenRes public final static int com_facebook_share_button_padding_top         = 2131165298;
        @DimenRes public final static int com_facebook_share_button_text_size         = 2131165299;
        @DimenRes public final static int com_facebook_tooltip_horizontal_padding         = 2131165300;
        @DimenRes public final static int compat_button_inset_horizontal_material         = 2131165301;
        @DimenRes public final static int compat_button_inset_vertical_material         = 2131165302;
        @DimenRes public final static int compat_button_padding_horizontal_material         = 2131165303;
        @DimenRes public final static int compat_button_padding_vertical_material         = 2131165304;
        @DimenRes public final static int compat_control_corner_material         = 2131165305;
        @DimenRes public final static int coordinator_layout_offset         = 2131165306;
        @DimenRes public final static int cpb_stroke_width         = 2131165307;
        @DimenRes public final static int default_circle_indicator_radius         = 2131165308;
        @DimenRes public final static int default_circle_indicator_stroke_width         = 2131165309;
        @DimenRes public final static int default_line_indicator_gap_width         = 2131165310;
        @DimenRes public final static int default_line_indicator_line_width         = 2131165311;
        @DimenRes public final static int default_line_indicator_stroke_width         = 2131165312;
        @DimenRes public final static int default_title_indicator_clip_padding         = 2131165313;
        @DimenRes public final static int default_title_indicator_footer_indicator_height         = 2131165314;
        @DimenRes public final static int default_title_indicator_footer_indicator_underline_padding         = 2131165315;
        @DimenRes public final static int default_title_indicator_footer_line_height         = 2131165316;
        @DimenRes public final static int default_title_indicator_footer_padding         = 2131165317;
        @DimenRes public final static int default_title_indicator_text_size         = 2131165318;
        @DimenRes public final static int default_title_indicator_title_padding         = 2131165319;
        @DimenRes public final static int default_title_indicator_top_padding         = 2131165320;
        @DimenRes public final static int design_appbar_elevation         = 2131165321;
        @DimenRes public final static int design_bottom_navigation_active_item_max_width         = 2131165322;
        @DimenRes public final static int design_bottom_navigation_active_text_size         = 2131165323;
        @DimenRes public final static int design_bottom_navigation_elevation         = 2131165324;
        @DimenRes public final static int design_bottom_navigation_height         = 2131165325;
        @DimenRes public final static int design_bottom_navigation_item_max_width         = 2131165326;
        @DimenRes public final static int design_bottom_navigation_item_min_width         = 2131165327;
        @DimenRes public final static int design_bottom_navigation_margin         = 2131165328;
        @DimenRes public final static int design_bottom_navigation_shadow_height         = 2131165329;
        @DimenRes public final static int design_bottom_navigation_text_size         = 2131165330;
        @DimenRes public final static int design_bottom_sheet_modal_elevation         = 2131165331;
        @DimenRes public final static int design_bottom_sheet_peek_height_min         = 2131165332;
        @DimenRes public final static int design_fab_border_width         = 2131165333;
        @DimenRes public final static int design_fab_elevation         = 2131165334;
        @DimenRes public final static int design_fab_image_size         = 2131165335;
        @DimenRes public final static int design_fab_size_mini         = 2131165336;
        @DimenRes public final static int design_fab_size_normal         = 2131165337;
        @DimenRes public final static int design_fab_translation_z_pressed         = 2131165338;
        @DimenRes public final static int design_navigation_elevation         = 2131165339;
        @DimenRes public final static int design_navigation_icon_padding         = 2131165340;
        @DimenRes public final static int design_navigation_icon_size         = 2131165341;
        @DimenRes public final static int design_navigation_max_width         = 2131165342;
        @DimenRes public final static int design_navigation_padding_bottom         = 2131165343;
        @DimenRes public final static int design_navigation_separator_vertical_padding         = 2131165344;
        @DimenRes public final static int design_snackbar_action_inline_max_width         = 2131165345;
        @DimenRes public final static int design_snackbar_background_corner_radius         = 2131165346;
        @DimenRes public final static int design_snackbar_elevation         = 2131165347;
        @DimenRes public final static int design_snackbar_extra_spacing_horizontal         = 2131165348;
        @DimenRes public final static int design_snackbar_max_width         = 2131165349;
        @DimenRes public final static int design_snackbar_min_width         = 2131165350;
        @DimenRes public final static int design_snackbar_padding_horizontal         = 2131165351;
        @DimenRes public final static int design_snackbar_padding_vertical         = 2131165352;
        @DimenRes public final static int design_snackbar_padding_vertical_2lines         = 2131165353;
        @DimenRes public final static int design_snackbar_text_size         = 2131165354;
        @DimenRes public final static int design_tab_max_width         = 2131165355;
        @DimenRes public final static int design_tab_scrollable_min_width         = 2131165356;
        @DimenRes public final static int design_tab_text_size         = 2131165357;
        @DimenRes public final static int design_tab_text_size_2line         = 2131165358;
        @DimenRes public final static int disabled_alpha_material_dark         = 2131165359;
        @DimenRes public final static int disabled_alpha_material_light         = 2131165360;
        @DimenRes public final static int fab_margin         = 2131165361;
        @DimenRes public final static int fab_menu_item_margin_top         = 2131165362;
        @DimenRes public final static int fastscroll_default_thickness         = 2131165363;
        @DimenRes public final static int fastscroll_margin         = 2131165364;
        @DimenRes public final static int fastscroll_minimum_range         = 2131165365;
        @DimenRes public final static int feed_sponsor_banner_size         = 2131165366;
        @DimenRes public final static int game_buttons_corners         = 2131165367;
        @DimenRes public final static int game_buttons_stroke         = 2131165368;
        @DimenRes public final static int game_card_corners         = 2131165369;
        @DimenRes public final static int game_card_stroke         = 2131165370;
        @DimenRes public final static int game_partner_banner_size         = 2131165371;
        @DimenRes public final static int general_arrow_size         = 2131165372;
        @DimenRes public final static int general_big_load         = 2131165373;
        @DimenRes public final static int general_buttons_corners         = 2131165374;
        @DimenRes public final static int general_buttons_stroke         = 2131165375;
        @DimenRes public final static int general_buttons_txt_size         = 2131165376;
        @DimenRes public final static int general_cards_corner         = 2131165377;
        @DimenRes public final static int general_cards_padding         = 2131165378;
        @DimenRes public final static int general_divider_height         = 2131165379;
        @DimenRes public final static int general_elevation         = 2131165380;
        @DimenRes public final static int general_greater_list_divider         = 2131165381;
        @DimenRes public final static int general_list_divider         = 2131165382;
        @DimenRes public final static int general_list_padding         = 2131165383;
        @DimenRes public final static int general_scrollbar_size         = 2131165384;
        @DimenRes public final static int general_share_icon         = 2131165385;
        @DimenRes public final static int general_small_load         = 2131165386;
        @DimenRes public final static int general_tabs_size         = 2131165387;
        @DimenRes public final static int highlight_alpha_material_colored         = 2131165388;
        @DimenRes public final static int highlight_alpha_material_dark         = 2131165389;
        @DimenRes public final static int highlight_alpha_material_light         = 2131165390;
        @DimenRes public final static int hint_alpha_material_dark         = 2131165391;
        @DimenRes public final static int hint_alpha_material_light         = 2131165392;
        @DimenRes public final static int hint_pressed_alpha_material_dark         = 2131165393;
        @DimenRes public final static int hint_pressed_alpha_material_light         = 2131165394;
        @DimenRes public final static int item_touch_helper_max_drag_scroll_per_frame         = 2131165395;
        @DimenRes public final static int item_touch_helper_swipe_escape_max_velocity         = 2131165396;
        @DimenRes public final static int item_touch_helper_swipe_escape_velocity         = 2131165397;
        @DimenRes public final static int keyline_1         = 2131165398;
        @DimenRes public final static int keyline_1_minus_8dp         = 2131165399;
        @DimenRes public final static int live_button_font         = 2131165400;
        @DimenRes public final static int live_button_title_offset         = 2131165401;
        @DimenRes public final static int live_button_width         = 2131165402;
        @DimenRes public final static int live_font_size         = 2131165403;
        /**
         * The margin_N entries sort as text, not as numbers: 10, 16, 24, 3, 32, 4, 40, 48, 5, 56,
         * 64, 72, 8. So margin_3 (2131165407) has a higher id than margin_24 (2131165406). N is
         * part of the name only; the id holds no size, and the real value is read from resources.
         */
        @DimenRes public final static int margin_10         = 2131165404;
        @DimenRes public final static int margin_16         = 2131165405;
        @DimenRes public final static int margin_24         = 2131165406;
        @DimenRes public final static int margin_3         = 2131165407;
        @DimenRes public final static int margin_32         = 2131165408;
        @DimenRes public final static int margin_4         = 2131165409;
        @DimenRes public final static int margin_40         = 2131165410;
        @DimenRes public final static int margin_48         = 2131165411;
        @DimenRes public final static int margin_5         = 2131165412;
        @DimenRes public final static int margin_56         = 2131165413;
        @DimenRes public final static int margin_64         = 2131165414;
        @DimenRes public final static int margin_72         = 2131165415;
        @DimenRes public final static int margin_8         = 2131165416;
        @DimenRes public final static int menu_header_email         = 2131165417;
        @DimenRes public final static int menu_header_height         = 2131165418;
        @DimenRes public final static int menu_header_icon         = 2131165419;
        @DimenRes public final static int mini_fab_margin_bottom         = 2131165420;
        @DimenRes public final static int mini_fab_margin_left         = 2131165421;
        @DimenRes public final static int mini_fab_margin_right         = 2131165422;
        @DimenRes public final static int mini_fab_margin_top         = 2131165423;
        @DimenRes public final static int notification_action_icon_size         = 2131165424;
        @DimenRes public final static int notification_action_text_size         = 2131165425;
        @DimenRes public final static int notification_big_circle_margin         = 2131165426;
        @DimenRes public final static int notification_content_margin_start         = 2131165427;
        @DimenRes public final static int notification_large_icon_height         = 2131165428;
        @DimenRes public final static int notification_large_icon_width         = 2131165429;
        @DimenRes public final static int notification_main_column_padding_top         = 2131165430;
        @DimenRes public final static int notification_media_narrow_margin         = 2131165431;
        @DimenRes public final static int notification_right_icon_size         = 2131165432;
        @DimenRes public final static int notification_right_side_padding_top         = 2131165433;
        @DimenRes public final static int notification_small_icon_background_padding         = 2131165434;
        @DimenRes public final static int notification_small_icon_size_as_large         = 2131165435;
        @DimenRes public final static int notification_subtext_size         = 2131165436;
        @DimenRes public final static int notification_top_pad         = 2131165437;
        @DimenRes public final static int notification_top_pad_large_text         = 2131165438;
        @DimenRes public final static int place_autocomplete_button_padding         = 2131165439;
        @DimenRes public final static int place_autocomplete_powered_by_google_height         = 2131165440;
        @DimenRes public final static int place_autocomplete_powered_by_google_start         = 2131165441;
        @DimenRes public final static int place_autocomplete_prediction_height         = 2131165442;
        @DimenRes public final static int place_autocomplete_prediction_horizontal_margin         = 2131165443;
        @DimenRes public final static int place_autocomplete_prediction_primary_text         = 2131165444;
        @DimenRes public final static int place_autocomplete_prediction_secondary_text         = 2131165445;
        @DimenRes public final static int place_autocomplete_progress_horizontal_margin         = 2131165446;
        @DimenRes public final static int place_autocomplete_progress_size         = 2131165447;
        @DimenRes public final static int place_autocomplete_separator_start         = 2131165448;
        @DimenRes public final static int profile_avatar_icon         = 2131165449;
        /**
         * Last dimension id, 2131165450 = 0x7f07010a, which is 266 steps after the first.
         */
        @DimenRes public final static int profile_lock_avatar_icon         = 2131165450;
    }

    /**
     * Boolean resource ids, 0x7f050000 through 0x7f050009, ten entries. Values are read with
     * Resources.getBoolean; a constant here is never the flag itself.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050001;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
        /**
         * The default_* indicator entries here come after the abc_* ones only because of sort
         * order. Their true or false values are set in resources and read at runtime.
         */
        @BoolRes
        public static final int default_circle_indicator_centered = 0x7f050005;
        @BoolRes
        public static final int default_circle_indicator_snap = 0x7f050006;
        @BoolRes
        public static final int default_line_indicator_centered = 0x7f050007;
        @BoolRes
        public static final int default_title_indicator_selected_bold = 0x7f050008;
        @BoolRes
        public static final int default_underline_indicator_fades = 0x7f050009;
    }

    /**
     * Theme and style attribute ids, 0x7f040000 through 0x7f0401fd, 510 entries in order. They are
     * resolved against a theme, for example through Theme.resolveAttribute or an
     * obtainStyledAttributes call. Several names also appear in the view id class, with different
     * values.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 0x7f040000;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040001;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040002;
        @AttrRes
        public static final int actionBarSize = 0x7f040003;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040004;
        @AttrRes
        public static final int actionBarStyle = 0x7f040005;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040006;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f040007;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040008;
        @AttrRes
        public static final int actionBarTheme = 0x7f040009;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000a;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04000b;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000c;
        @AttrRes
        public static final int actionLayout = 0x7f04000d;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04000e;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f04000f;
        @AttrRes
        public static final int actionModeBackground = 0x7f040010;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040011;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040012;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040013;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040014;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040015;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040016;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040017;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040018;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f040019;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001a;
        @AttrRes
        public static final int actionModeStyle = 0x7f04001b;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001c;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001d;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04001e;
        @AttrRes
        public static final int actionProviderClass = 0x7f04001f;
        @AttrRes
        public static final int actionViewClass = 0x7f040020;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040021;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040022;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040023;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040024;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040025;
        @AttrRes
        public static final int allowStacking = 0x7f040026;
        @AttrRes
        public static final int alpha = 0x7f040027;
        @AttrRes
        public static final int alphabeticModifiers = 0x7f040028;
        @AttrRes
        public static final int ambientEnabled = 0x7f040029;
        @AttrRes
        public static final int arrowHeadLength = 0x7f04002a;
        @AttrRes
        public static final int arrowShaftLength = 0x7f04002b;
        @AttrRes
        public static final int aspectRatio = 0x7f04002c;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002d;
        @AttrRes
        public static final int autoFocus = 0x7f04002e;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04002f;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f040030;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f040031;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040032;
        @AttrRes
        public static final int autoSizeTextType = 0x7f040033;
        /**
         * The attr background is 0x7f040034, distinct from the view id and the drawable of the
         * same name. Passing it where a drawable id is expected would not load the drawable.
         */
        @AttrRes
        public static final int background = 0x7f040034;
        @AttrRes
        public static final int backgroundSplit = 0x7f040035;
        @AttrRes
        public static final int backgroundStacked = 0x7f040036;
        @AttrRes
        public static final int backgroundTint = 0x7f040037;
        @AttrRes
        public static final int backgroundTintMode = 0x7f040038;
        @AttrRes
        public static final int barLength = 0x7f040039;
        @AttrRes
        public static final int behavior_autoHide = 0x7f04003a;
        @AttrRes
        public static final int behavior_hideable = 0x7f04003b;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003c;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f04003d;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04003e;
        @AttrRes
        public static final int borderWidth = 0x7f04003f;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040040;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040041;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040042;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040043;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040044;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040045;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040046;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040047;
        @AttrRes
        public static final int buttonGravity = 0x7f040048;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f040049;
        @AttrRes
        public static final int buttonSize = 0x7f04004a;
        @AttrRes
        public static final int buttonStyle = 0x7f04004b;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f04004c;
        @AttrRes
        public static final int buttonTint = 0x7f04004d;
        @AttrRes
        public static final int buttonTintMode = 0x7f04004e;
        @AttrRes
        public static final int cameraBearing = 0x7f04004f;
        @AttrRes
        public static final int cameraMaxZoomPreference = 0x7f040050;
        @AttrRes
        public static final int cameraMinZoomPreference = 0x7f040051;
        @AttrRes
        public static final int cameraTargetLat = 0x7f040052;
        @AttrRes
        public static final int cameraTargetLng = 0x7f040053;
        @AttrRes
        public static final int cameraTilt = 0x7f040054;
        @AttrRes
        public static final int cameraZoom = 0x7f040055;
        @AttrRes
        public static final int cardBackgroundColor = 0x7f040056;
        @AttrRes
        public static final int cardCornerRadius = 0x7f040057;
        @AttrRes
        public static final int cardElevation = 0x7f040058;
        @AttrRes
        public static final int cardMaxElevation = 0x7f040059;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f04005a;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f04005b;
        /**
         * centered is also a drawable name (0x7f080070). This entry is the attribute id, used for
         * theme or style lookups, not for images.
         */
        @AttrRes
        public static final int centered = 0x7f04005c;
        @AttrRes
        public static final int checkboxStyle = 0x7f04005d;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f04005e;
        @AttrRes
        public static final int circleCrop = 0x7f04005f;
        @AttrRes
        public static final int clipPadding = 0x7f040060;
        @AttrRes
        public static final int closeIcon = 0x7f040061;
        @AttrRes
        public static final int closeItemLayout = 0x7f040062;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040063;
        @AttrRes
        public static final int collapseIcon = 0x7f040064;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040065;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040066;
        @AttrRes
        public static final int color = 0x7f040067;
        @AttrRes
        public static final int colorAccent = 0x7f040068;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f040069;
        @AttrRes
        public static final int colorButtonNormal = 0x7f04006a;
        @AttrRes
        public static final int colorControlActivated = 0x7f04006b;
        @AttrRes
        public static final int colorControlHighlight = 0x7f04006c;
        @AttrRes
        public static final int colorControlNormal = 0x7f04006d;
        @AttrRes
        public static final int colorError = 0x7f04006e;
        @AttrRes
        public static final int colorPrimary = 0x7f04006f;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f040070;
        @AttrRes
        public static final int colorScheme = 0x7f040071;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040072;
        @AttrRes
        public static final int com_facebook_auxiliary_view_position = 0x7f040073;
        @AttrRes
        public static final int com_facebook_confirm_logout = 0x7f040074;
        @AttrRes
        public static final int com_facebook_foreground_color = 0x7f040075;
        @AttrRes
        public static final int com_facebook_horizontal_alignment = 0x7f040076;
        @AttrRes
        public static final int com_facebook_is_cropped = 0x7f040077;
        @AttrRes
        public static final int com_facebook_login_text = 0x7f040078;
        @AttrRes
        public static final int com_facebook_logout_text = 0x7f040079;
        @AttrRes
        public static final int com_facebook_object_id = 0x7f04007a;
        @AttrRes
        public static final int com_facebook_object_type = 0x7f04007b;
        @AttrRes
        public static final int com_facebook_preset_size = 0x7f04007c;
        @AttrRes
        public static final int com_facebook_style = 0x7f04007d;
        @AttrRes
        public static final int com_facebook_tooltip_mode = 0x7f04007e;
        @AttrRes
        public static final int commitIcon = 0x7f04007f;
        @AttrRes
        public static final int constraintSet = 0x7f040080;
        @AttrRes
        public static final int contentDescription = 0x7f040081;
        @AttrRes
        public static final int contentInsetEnd = 0x7f040082;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f040083;
        @AttrRes
        public static final int contentInsetLeft = 0x7f040084;
        @AttrRes
        public static final int contentInsetRight = 0x7f040085;
        @AttrRes
        public static final int contentInsetStart = 0x7f040086;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040087;
        @AttrRes
        public static final int contentPadding = 0x7f040088;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f040089;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f04008a;
        @AttrRes
        public static final int contentPaddingRight = 0x7f04008b;
        @AttrRes
        public static final int contentPaddingTop = 0x7f04008c;
        @AttrRes
        public static final int contentScrim = 0x7f04008d;
        @AttrRes
        public static final int controlBackground = 0x7f04008e;
        @AttrRes
        public static final int counterEnabled = 0x7f04008f;
        @AttrRes
        public static final int counterMaxLength = 0x7f040090;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040091;
        @AttrRes
        public static final int counterTextAppearance = 0x7f040092;
        @AttrRes
        public static final int cpb_colorIndicator = 0x7f040093;
        @AttrRes
        public static final int cpb_colorIndicatorBackground = 0x7f040094;
        @AttrRes
        public static final int cpb_colorProgress = 0x7f040095;
        @AttrRes
        public static final int cpb_cornerRadius = 0x7f040096;
        @AttrRes
        public static final int cpb_iconComplete = 0x7f040097;
        @AttrRes
        public static final int cpb_iconError = 0x7f040098;
        @AttrRes
        public static final int cpb_paddingProgress = 0x7f040099;
        @AttrRes
        public static final int cpb_selectorComplete = 0x7f04009a;
        @AttrRes
        public static final int cpb_selectorError = 0x7f04009b;
        @AttrRes
        public static final int cpb_selectorIdle = 0x7f04009c;
        @AttrRes
        public static final int cpb_textComplete = 0x7f04009d;
        @AttrRes
        public static final int cpb_textError = 0x7f04009e;
        @AttrRes
        public static final int cpb_textIdle = 0x7f04009f;
        @AttrRes
        public static final int cpb_textProgress = 0x7f0400a0;
        @AttrRes
        public static final int customNavigationLayout = 0x7f0400a1;
        @AttrRes
        public static final int defaultQueryHint = 0x7f0400a2;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f0400a3;
        @AttrRes
        public static final int dialogTheme = 0x7f0400a4;
        @AttrRes
        public static final int displayOptions = 0x7f0400a5;
        @AttrRes
        public static final int divider = 0x7f0400a6;
        @AttrRes
        public static final int dividerHorizontal = 0x7f0400a7;
        @AttrRes
        public static final int dividerPadding = 0x7f0400a8;
        @AttrRes
        public static final int dividerVertical = 0x7f0400a9;
        @AttrRes
        public static final int drawableSize = 0x7f0400aa;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f0400ab;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f0400ac;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f0400ad;
        @AttrRes
        public static final int editTextBackground = 0x7f0400ae;
        @AttrRes
        public static final int editTextColor = 0x7f0400af;
        @AttrRes
        public static final int editTextStyle = 0x7f0400b0;
        @AttrRes
        public static final int elevation = 0x7f0400b1;
        @AttrRes
        public static final int errorEnabled = 0x7f0400b2;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0400b3;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400b4;
        @AttrRes
        public static final int expanded = 0x7f0400b5;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400b6;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400b7;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400b8;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400b9;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400ba;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400bb;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400bc;
        @AttrRes
        public static final int fabBackgroundTint = 0x7f0400bd;
        @AttrRes
        public static final int fabDrawable = 0x7f0400be;
        @AttrRes
        public static final int fabDrawableTint = 0x7f0400bf;
        @AttrRes
        public static final int fabGravity = 0x7f0400c0;
        @AttrRes
        public static final int fabMenu = 0x7f0400c1;
        @AttrRes
        public static final int fabSize = 0x7f0400c2;
        @AttrRes
        public static final int facing = 0x7f0400c3;
        @AttrRes
        public static final int fadeDelay = 0x7f0400c4;
        @AttrRes
        public static final int fadeLength = 0x7f0400c5;
        @AttrRes
        public static final int fades = 0x7f0400c6;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f0400c7;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400c8;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400c9;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400ca;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400cb;
        @AttrRes
        public static final int fillColor = 0x7f0400cc;
        @AttrRes
        public static final int flash = 0x7f0400cd;
        @AttrRes
        public static final int font = 0x7f0400ce;
        @AttrRes
        public static final int fontFamily = 0x7f0400cf;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400d0;
        @AttrRes
        public static final int fontProviderCerts = 0x7f0400d1;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400d2;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400d3;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400d4;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400d5;
        @AttrRes
        public static final int fontStyle = 0x7f0400d6;
        @AttrRes
        public static final int fontWeight = 0x7f0400d7;
        @AttrRes
        public static final int footerColor = 0x7f0400d8;
        @AttrRes
        public static final int footerIndicatorHeight = 0x7f0400d9;
        @AttrRes
        public static final int footerIndicatorStyle = 0x7f0400da;
        @AttrRes
        public static final int footerIndicatorUnderlinePadding = 0x7f0400db;
        @AttrRes
        public static final int footerLineHeight = 0x7f0400dc;
        @AttrRes
        public static final int footerPadding = 0x7f0400dd;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400de;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400df;
        @AttrRes
        public static final int gapWidth = 0x7f0400e0;
        @AttrRes
        public static final int goIcon = 0x7f0400e1;
        @AttrRes
        public static final int headerLayout = 0x7f0400e2;
        @AttrRes
        public static final int height = 0x7f0400e3;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400e4;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400e5;
        @AttrRes
        public static final int hintEnabled = 0x7f0400e6;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400e7;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400e8;
        @AttrRes
        public static final int homeLayout = 0x7f0400e9;
        /**
         * icon is also a view id (0x7f0a00d0); the attribute form here is 0x7f0400ea.
         */
        @AttrRes
        public static final int icon = 0x7f0400ea;
        @AttrRes
        public static final int iconTint = 0x7f0400eb;
        @AttrRes
        public static final int iconTintMode = 0x7f0400ec;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400ed;
        @AttrRes
        public static final int imageAspectRatio = 0x7f0400ee;
        @AttrRes
        public static final int imageAspectRatioAdjust = 0x7f0400ef;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400f0;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400f1;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400f2;
        @AttrRes
        public static final int insetForeground = 0x7f0400f3;
        @AttrRes
        public static final int isLightTheme = 0x7f0400f4;
        @AttrRes
        public static final int itemBackground = 0x7f0400f5;
        @AttrRes
        public static final int itemIconTint = 0x7f0400f6;
        @AttrRes
        public static final int itemPadding = 0x7f0400f7;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400f8;
        @AttrRes
        public static final int itemTextColor = 0x7f0400f9;
        @AttrRes
        public static final int keylines = 0x7f0400fa;
        @AttrRes
        public static final int latLngBoundsNorthEastLatitude = 0x7f0400fb;
        @AttrRes
        public static final int latLngBoundsNorthEastLongitude = 0x7f0400fc;
        @AttrRes
        public static final int latLngBoundsSouthWestLatitude = 0x7f0400fd;
        @AttrRes
        public static final int latLngBoundsSouthWestLongitude = 0x7f0400fe;
        @AttrRes
        public static final int layout = 0x7f0400ff;
        @AttrRes
        public static final int layoutManager = 0x7f040100;
        @AttrRes
        public static final int layout_anchor = 0x7f040101;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f040102;
        @AttrRes
        public static final int layout_behavior = 0x7f040103;
        @AttrRes
        public static final int layout_collapseMode = 0x7f040104;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f040105;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f040106;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f040107;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f040108;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f040109;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f04010a;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f04010b;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f04010c;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f04010d;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f04010e;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f04010f;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f040110;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f040111;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f040112;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f040113;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f040114;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f040115;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f040116;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f040117;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f040118;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f040119;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f04011a;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f04011b;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f04011c;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f04011d;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f04011e;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f04011f;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f040120;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f040121;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f040122;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f040123;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f040124;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f040125;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f040126;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f040127;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f040128;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f040129;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f04012a;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f04012b;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f04012c;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f04012d;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f04012e;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f04012f;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f040130;
        @AttrRes
        public static final int layout_insetEdge = 0x7f040131;
        @AttrRes
        public static final int layout_keyline = 0x7f040132;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f040133;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f040134;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f040135;
        @AttrRes
        public static final int linePosition = 0x7f040136;
        @AttrRes
        public static final int lineWidth = 0x7f040137;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040138;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040139;
        @AttrRes
        public static final int listItemLayout = 0x7f04013a;
        @AttrRes
        public static final int listLayout = 0x7f04013b;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f04013c;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f04013d;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f04013e;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f04013f;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040140;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040141;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040142;
        @AttrRes
        public static final int liteMode = 0x7f040143;
        @AttrRes
        public static final int logo = 0x7f040144;
        @AttrRes
        public static final int logoDescription = 0x7f040145;
        @AttrRes
        public static final int mapType = 0x7f040146;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040147;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040148;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040149;
        @AttrRes
        public static final int menu = 0x7f04014a;
        @AttrRes
        public static final int metaButtonBarButtonStyle = 0x7f04014b;
        @AttrRes
        public static final int metaButtonBarStyle = 0x7f04014c;
        @AttrRes
        public static final int minTextSize = 0x7f04014d;
        @AttrRes
        public static final int miniFabBackgroundTint = 0x7f04014e;
        @AttrRes
        public static final int miniFabBackgroundTintList = 0x7f04014f;
        @AttrRes
        public static final int miniFabDrawableTint = 0x7f040150;
        @AttrRes
        public static final int miniFabTitleBackgroundTint = 0x7f040151;
        @AttrRes
        public static final int miniFabTitleTextColor = 0x7f040152;
        @AttrRes
        public static final int miniFabTitleTextColorList = 0x7f040153;
        @AttrRes
        public static final int miniFabTitlesEnabled = 0x7f040154;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040155;
        @AttrRes
        public static final int navigationContentDescription = 0x7f040156;
        @AttrRes
        public static final int navigationIcon = 0x7f040157;
        @AttrRes
        public static final int navigationMode = 0x7f040158;
        @AttrRes
        public static final int numericModifiers = 0x7f040159;
        @AttrRes
        public static final int overlapAnchor = 0x7f04015a;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f04015b;
        @AttrRes
        public static final int paddingEnd = 0x7f04015c;
        @AttrRes
        public static final int paddingStart = 0x7f04015d;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f04015e;
        @AttrRes
        public static final int pageColor = 0x7f04015f;
        @AttrRes
        public static final int panelBackground = 0x7f040160;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040161;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040162;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040163;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040164;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040165;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040166;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040167;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040168;
        @AttrRes
        public static final int popupTheme = 0x7f040169;
        @AttrRes
        public static final int popupWindowStyle = 0x7f04016a;
        @AttrRes
        public static final int precision = 0x7f04016b;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f04016c;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f04016d;
        @AttrRes
        public static final int progressBarPadding = 0x7f04016e;
        @AttrRes
        public static final int progressBarStyle = 0x7f04016f;
        @AttrRes
        public static final int queryBackground = 0x7f040170;
        @AttrRes
        public static final int queryHint = 0x7f040171;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040172;
        @AttrRes
        public static final int radius = 0x7f040173;
        @AttrRes
        public static final int ratingBarStyle = 0x7f040174;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f040175;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f040176;
        @AttrRes
        public static final int reverseLayout = 0x7f040177;
        @AttrRes
        public static final int rippleColor = 0x7f040178;
        @AttrRes
        public static final int scopeUris = 0x7f040179;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f04017a;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f04017b;
        @AttrRes
        public static final int searchHintIcon = 0x7f04017c;
        @AttrRes
        public static final int searchIcon = 0x7f04017d;
        @AttrRes
        public static final int searchViewStyle = 0x7f04017e;
        @AttrRes
        public static final int seekBarStyle = 0x7f04017f;
        @AttrRes
        public static final int selectableItemBackground = 0x7f040180;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f040181;
        @AttrRes
        public static final int selectedBold = 0x7f040182;
        @AttrRes
        public static final int selectedColor = 0x7f040183;
        @AttrRes
        public static final int showAsAction = 0x7f040184;
        @AttrRes
        public static final int showDividers = 0x7f040185;
        @AttrRes
        public static final int showText = 0x7f040186;
        @AttrRes
        public static final int showTitle = 0x7f040187;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f040188;
        @AttrRes
        public static final int sizeToFit = 0x7f040189;
        @AttrRes
        public static final int snap = 0x7f04018a;
        @AttrRes
        public static final int spanCount = 0x7f04018b;
        @AttrRes
        public static final int spinBars = 0x7f04018c;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f04018d;
        @AttrRes
        public static final int spinnerStyle = 0x7f04018e;
        @AttrRes
        public static final int splitTrack = 0x7f04018f;
        @AttrRes
        public static final int srcCompat = 0x7f040190;
        @AttrRes
        public static final int stackFromEnd = 0x7f040191;
        @AttrRes
        public static final int state_above_anchor = 0x7f040192;
        @AttrRes
        public static final int state_collapsed = 0x7f040193;
        @AttrRes
        public static final int state_collapsible = 0x7f040194;
        @AttrRes
        public static final int statusBarBackground = 0x7f040195;
        @AttrRes
        public static final int statusBarScrim = 0x7f040196;
        @AttrRes
        public static final int strokeColor = 0x7f040197;
        @AttrRes
        public static final int strokeWidth = 0x7f040198;
        @AttrRes
        public static final int subMenuArrow = 0x7f040199;
        @AttrRes
        public static final int submitBackground = 0x7f04019a;
        @AttrRes
        public static final int subtitle = 0x7f04019b;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f04019c;
        @AttrRes
        public static final int subtitleTextColor = 0x7f04019d;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f04019e;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f04019f;
        @AttrRes
        public static final int switchMinWidth = 0x7f0401a0;
        @AttrRes
        public static final int switchPadding = 0x7f0401a1;
        @AttrRes
        public static final int switchStyle = 0x7f0401a2;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0401a3;
        @AttrRes
        public static final int tabBackground = 0x7f0401a4;
        @AttrRes
        public static final int tabContentStart = 0x7f0401a5;
        @AttrRes
        public static final int tabGravity = 0x7f0401a6;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f0401a7;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f0401a8;
        @AttrRes
        public static final int tabMaxWidth = 0x7f0401a9;
        @AttrRes
        public static final int tabMinWidth = 0x7f0401aa;
        @AttrRes
        public static final int tabMode = 0x7f0401ab;
        @AttrRes
        public static final int tabPadding = 0x7f0401ac;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f0401ad;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f0401ae;
        @AttrRes
        public static final int tabPaddingStart = 0x7f0401af;
        @AttrRes
        public static final int tabPaddingTop = 0x7f0401b0;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f0401b1;
        @AttrRes
        public static final int tabTextAppearance = 0x7f0401b2;
        @AttrRes
        public static final int tabTextColor = 0x7f0401b3;
        @AttrRes
        public static final int textAllCaps = 0x7f0401b4;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f0401b5;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0401b6;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f0401b7;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0401b8;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0401b9;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0401ba;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0401bb;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0401bc;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0401bd;
        @AttrRes
        public static final int textColorError = 0x7f0401be;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f0401bf;
        @AttrRes
        public static final int theme = 0x7f0401c0;
        @AttrRes
        public static final int thickness = 0x7f0401c1;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0401c2;
        @AttrRes
        public static final int thumbTint = 0x7f0401c3;
        @AttrRes
        public static final int thumbTintMode = 0x7f0401c4;
        @AttrRes
        public static final int tickMark = 0x7f0401c5;
        @AttrRes
        public static final int tickMarkTint = 0x7f0401c6;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f0401c7;
        @AttrRes
        public static final int tint = 0x7f0401c8;
        @AttrRes
        public static final int tintMode = 0x7f0401c9;
        @AttrRes
        public static final int title = 0x7f0401ca;
        @AttrRes
        public static final int titleEnabled = 0x7f0401cb;
        @AttrRes
        public static final int titleMargin = 0x7f0401cc;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0401cd;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0401ce;
        @AttrRes
        public static final int titleMarginStart = 0x7f0401cf;
        @AttrRes
        public static final int titleMarginTop = 0x7f0401d0;
        @AttrRes
        public static final int titleMargins = 0x7f0401d1;
        @AttrRes
        public static final int titlePadding = 0x7f0401d2;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0401d3;
        @AttrRes
        public static final int titleTextColor = 0x7f0401d4;
        @AttrRes
        public static final int titleTextStyle = 0x7f0401d5;
        @AttrRes
        public static final int toolbarId = 0x7f0401d6;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0401d7;
        @AttrRes
        public static final int toolbarStyle = 0x7f0401d8;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f0401d9;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f0401da;
        @AttrRes
        public static final int tooltipText = 0x7f0401db;
        @AttrRes
        public static final int topPadding = 0x7f0401dc;
        @AttrRes
        public static final int touchGuard = 0x7f0401dd;
        @AttrRes
        public static final int touchGuardDrawable = 0x7f0401de;
        @AttrRes
        public static final int track = 0x7f0401df;
        @AttrRes
        public static final int trackTint = 0x7f0401e0;
        @AttrRes
        public static final int trackTintMode = 0x7f0401e1;
        @AttrRes
        public static final int uiCompass = 0x7f0401e2;
        @AttrRes
        public static final int uiMapToolbar = 0x7f0401e3;
        @AttrRes
        public static final int uiRotateGestures = 0x7f0401e4;
        @AttrRes
        public static final int uiScrollGestures = 0x7f0401e5;
        @AttrRes
        public static final int uiTiltGestures = 0x7f0401e6;
        @AttrRes
        public static final int uiZoomControls = 0x7f0401e7;
        @AttrRes
        public static final int uiZoomGestures = 0x7f0401e8;
        @AttrRes
        public static final int unselectedColor = 0x7f0401e9;
        @AttrRes
        public static final int useCompatPadding = 0x7f0401ea;
        @AttrRes
        public static final int useViewLifecycle = 0x7f0401eb;
        @AttrRes
        public static final int voiceIcon = 0x7f0401ec;
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle = 0x7f0401ed;
        @AttrRes
        public static final int vpiIconPageIndicatorStyle = 0x7f0401ee;
        @AttrRes
        public static final int vpiLinePageIndicatorStyle = 0x7f0401ef;
        @AttrRes
        public static final int vpiTabPageIndicatorStyle = 0x7f0401f0;
        @AttrRes
        public static final int vpiTitlePageIndicatorStyle = 0x7f0401f1;
        @AttrRes
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f0401f2;
        @AttrRes
        public static final int windowActionBar = 0x7f0401f3;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0401f4;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0401f5;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0401f6;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0401f7;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0401f8;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0401f9;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0401fa;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0401fb;
        @AttrRes
        public static final int windowNoTitle = 0x7f0401fc;
        /**
         * Last attribute id: 0x7f0401fd - 0x7f040000 = 509 steps, so the class holds 510
         * consecutive entries.
         */
        @AttrRes
        public static final int zOrderOnTop = 0x7f0401fd;
    }

    /**
     * Array resource ids, 0x7f030000 to 0x7f030002. The id does not fix an element type; callers
     * use the Resources array getter that matches how each array is declared.
     */
    public static final class array {
        @ArrayRes
        public static final int agelist = 0x7f030000;
        /**
         * Comes right after agelist because of sort order, 0x7f030001 following 0x7f030000.
         * Whether the two arrays line up entry for entry depends on their resource content, not on
         * these ids.
         */
        @ArrayRes
        public static final int agelist_values = 0x7f030001;
        @ArrayRes
        public static final int countries_array = 0x7f030002;
    }
}
