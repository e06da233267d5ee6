package com.pelnotro.label;

import android.support.annotation.DimenRes;

/**
 * Every field here is a static final int set to a literal, so the Java compiler copies its value
 * into any class that reads it. Changing a number here does not reach callers that are already
 * compiled until they are rebuilt too. Because the fields are compile-time constants, they can
 * also be used where Java accepts only constants, such as annotation arguments and switch case
 * labels.
 */
public final class R2
{
    /**
     * Holds only dimension IDs. Nothing in this class is computed at run time, so reading a field
     * never fails and needs no initialization order.
     */
    public final static class dimen
          {
                  /**
                   * The values are consecutive integers starting here and rising by one per field,
                   * in the same order as the field names. For example,
                   * abc_action_bar_content_inset_material is 2131165184 and the next field is
                   * 2131165185. Each value must stay distinct, because an ID that appears twice
                   * would make two names resolve to the same resource.
                   */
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
                   * Names are ordered by character, not by prefix or by library. This field
                   * follows the abc_ block directly, and the next fields begin with other
                   * prefixes. Grouping by name prefix has no effect on the numbers.
                   */
                  @DimenRes public final static int activity_horizontal_margin         = 2131165258;
                  /**
                   * appIntro2BottomBarHeight sorts before appIntroBottomBarHeight because the
                   * character '2' comes before 'B'. That puts this field's value, 2131165259, one
                   * below the other field's value, 2131165260.
                   */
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
                  /**
                   * Although these names share one prefix, their values are simply the next
                   * numbers in the same run. Nothing here separates one name prefix from another,
                   * so the range from 2131165278 to 2131165300 has no meaning of its own.
                   */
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
                   * Any digits in a name are compared as characters, not as numbers. margin_10,
                   * margin_16 and margin_24 come before margin_3, and margin_3 (2131165407) has a
                   * higher value than margin_24 (2131165406). Do not infer a size from a value's
                   * position, and do not expect these values to follow the numbers in the names.
                   */
                  @DimenRes public final static int margin_10         = 2131165404;
                  @DimenRes public final static int margin_16         = 2131165405;
                  @DimenRes public final static int margin_24         = 2131165406;
                  /**
                   * margin_3 sits between margin_24 and margin_32 because "3" sorts after "24" and
                   * before "32". In the same way, margin_5 and margin_8 come after margin_48, with
                   * values 2131165412 and 2131165416.
                   */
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
                   * This is the last value in the run: 2131165450, which is 2131165184 + 266. The
                   * class therefore holds 267 dimension IDs with no gaps. A new field given the
                   * next free number would be 2131165451.
                   */
                  @DimenRes public final static int profile_lock_avatar_icon         = 2131165450;
          }
}
