package com.pelnotro.label;
import android.support.annotation.IdRes;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * A changed value reaches those classes only when they are recompiled, and a stale build keeps the
 * old number. Being constant is also what lets these ids appear in annotation elements and in
 * switch case labels, which a non-final field could not.
 */
public final class R2 {

    /**
     * The lowercase nested name gives the R2.id.name form at call sites. Every value in this class
     * is unique and one greater than the one before it, in the byte order of the names. The range
     * runs from 0x7f0a008a for design_navigation_view to 0x7f0a01e1 for reward_action_button. That
     * is 0x1e1 - 0x8a + 1 = 344 entries, one per field.
     */
    public static final class id {
        /**
         * IdRes marks the int as a view id resource for lint at build time. Passing one of these
         * fields where an id is expected raises no warning, while an arbitrary int literal in that
         * place is flagged. The annotation does not change the runtime value.
         */
        @IdRes
        public static final int design_navigation_view = 0x7f0a008a;
        @IdRes
        public static final int digi_food_feature = 0x7f0a008b;
        /**
         * disableHome is two entries after design_navigation_view, so its value is 0x7f0a008a + 2
         * = 0x7f0a008c. Each step in the name order adds exactly one.
         */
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
        /**
         * end and end_padder are separate ids with separate values. A lookup by one of them never
         * finds a view that was tagged with the other.
         */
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
        /**
         * The order is by character code, not by case-folded spelling. Uppercase V (86) sorts
         * before lowercase l (108), which is why gridView comes before gridlayout. The two names
         * stay distinct ids.
         */
        @IdRes
        public static final int gridView = 0x7f0a00c6;
        @IdRes
        public static final int gridlayout = 0x7f0a00c7;
        @IdRes
        public static final int home = 0x7f0a00c8;
        /**
         * homeAsUp comes before home_events because A (65) sorts before underscore (95). This
         * follows the same byte ordering used for the rest of the class.
         */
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
        /**
         * image_team_1, game_image_team_1 and game_event_image_team_1 each carry their own value.
         * Code that finds a view by one of them gets null from a view tree built only with
         * another.
         */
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
        /**
         * line3 directly follows line1 with no gap in the values (0x7f0a00e7 then 0x7f0a00e8). The
         * values count entries that are present, not the digits in the names.
         */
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
        /**
         * nav_header_container and navigation_header_container, defined further down, are two
         * different ids. Code that expects one of them does not match a view tagged with the
         * other.
         */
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
        /**
         * nav_home and home are separate entries with separate values. Menu or view lookups keyed
         * on one do not match the other.
         */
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
        /**
         * This value, 0x7f0a0147, differs from nav_header_container's 0x7f0a012f. Mixing up the
         * two names yields a different view or none at all.
         */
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
         * recycler_view, recyclerview and recycleview are three distinct ids, 0x7f0a01ce,
         * 0x7f0a01cf and 0x7f0a01d0. A lookup must use the exact spelling attached to the view,
         * since a near match resolves to a different number. The underscore form sorts first
         * because underscore (95) is below v (118).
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
         * This is the highest value in the class. Any id placed after reward_action_button in the
         * name order would take 0x7f0a01e2, the next number in the sequence.
         */
        @IdRes
        public static final int reward_action_button = 0x7f0a01e1;
    }
}
