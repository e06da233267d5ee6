package com.pelnotro.label;

import android.support.annotation.DrawableRes;

/**
 * Resource ids mirroring the generated R class.
 */
public final class R2 {
  /**
   * The nested class keeps the lowercase name "drawable" so that R2.drawable.x reads the same as
   * R.drawable.x at call sites. Every field below is a static final int with a literal
   * initializer, so it is a compile-time constant. That lets it serve as a switch case label or an
   * annotation argument. It also means javac copies the value into every class that reads it.
   * After any value here changes, dependent classes have to be recompiled, or they keep the old
   * number. Nothing in this file checks these values against R, so they have to be regenerated
   * whenever R's values change. A stale entry still compiles but points at a different resource,
   * or at none.
   */
  public static final class drawable {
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
     * These ten names differ only in a two-digit suffix from 00 to 09, and their ids rise by one
     * in the same order. Code that walks the series by adding an offset to the first id relies on
     * that. It would break if a name were inserted inside the run or the suffixes lost their
     * leading zero.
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
     * Entries are ordered by a plain character comparison of their names, not a numeric one. '0'
     * sorts before '_', so level_10_icon (0x7f0800f8) comes before level_1_icon (0x7f0800f9), and
     * level_2_icon follows at 0x7f0800fa. Code must not derive a level's id as level_1_icon + (n -
     * 1). That gives the right id for levels 2 to 9 but not for level 10.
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
    /**
     * control_moins_15sec at 0x7f0800ad and moins15 here are separate entries with their own ids.
     * A similar name does not mean they share a value.
     */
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
    /**
     * pause and play are separate entries from control_pause (0x7f0800ae) and control_play
     * (0x7f0800af), each with a distinct id. Swapping one name for the other at a call site
     * changes which resource is loaded.
     */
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
     * This is the highest id in the list. A value added after it has to be taken from R, not
     * assumed to be 0x7f08018f, because the ids above follow name order rather than the order
     * fields appear in this file.
     */
    @DrawableRes public static final int web_icon=0x7f08018e;
  }
}
