/*
 * Declares named int constants for dimensions, each a fixed literal. Every value from 2131296256
 * to 2131296358 belongs to exactly one field, 103 in all, but numeric order does not follow the
 * alphabetical declaration order. The values 2131296256 to 2131296270, and 2131296274, go to
 * fields scattered through the list, while all other values rise by one down the declarations. As
 * compile-time constants, the numbers are inlined by javac into every class that reads them, so
 * changes reach only recompiled callers.
 */
package com.calvelin.doubledate;

/**
 * Has the same shape as the color class: no instance state, an implicit public constructor, and
 * fields usable as compile-time constants in switch labels and annotation values.
 */
public final class DimenRes {
    /**
     * First declared but not lowest: this field holds 2131296271, while
     * abc_alert_dialog_button_bar_height, declared later, holds the lowest value, 2131296256.
     */
    public static final int abc_action_bar_content_inset_material=2131296271;
    /**
     * One of the low-range fields: 2131296257 sits apart from its abc_action_bar neighbours, which
     * run from 2131296271 upward, with 2131296272 and 2131296273 next.
     */
    public static final int abc_action_bar_default_height_material=2131296257;
    public static final int abc_action_bar_default_padding_end_material=2131296272;
    public static final int abc_action_bar_default_padding_start_material=2131296273;
    public static final int abc_action_bar_icon_vertical_padding_material=2131296275;
    public static final int abc_action_bar_overflow_padding_end_material=2131296276;
    public static final int abc_action_bar_overflow_padding_start_material=2131296277;
    public static final int abc_action_bar_progress_bar_size=2131296258;
    public static final int abc_action_bar_stacked_max_height=2131296278;
    public static final int abc_action_bar_stacked_tab_max_width=2131296279;
    public static final int abc_action_bar_subtitle_bottom_margin_material=2131296280;
    public static final int abc_action_bar_subtitle_top_margin_material=2131296281;
    public static final int abc_action_button_min_height_material=2131296282;
    public static final int abc_action_button_min_width_material=2131296283;
    public static final int abc_action_button_min_width_overflow_material=2131296284;
    /**
     * Lowest value in the class, 2131296256. The low range through 2131296270 continues with
     * fields such as abc_config_prefDialogWidth and the abc_dialog_fixed entries.
     */
    public static final int abc_alert_dialog_button_bar_height=2131296256;
    public static final int abc_button_inset_horizontal_material=2131296285;
    public static final int abc_button_inset_vertical_material=2131296286;
    public static final int abc_button_padding_horizontal_material=2131296287;
    public static final int abc_button_padding_vertical_material=2131296288;
    public static final int abc_config_prefDialogWidth=2131296261;
    public static final int abc_control_corner_material=2131296289;
    public static final int abc_control_inset_material=2131296290;
    public static final int abc_control_padding_material=2131296291;
    public static final int abc_dialog_fixed_height_major=2131296262;
    public static final int abc_dialog_fixed_height_minor=2131296263;
    public static final int abc_dialog_fixed_width_major=2131296264;
    public static final int abc_dialog_fixed_width_minor=2131296265;
    public static final int abc_dialog_list_padding_vertical_material=2131296292;
    public static final int abc_dialog_min_width_major=2131296266;
    public static final int abc_dialog_min_width_minor=2131296267;
    public static final int abc_dialog_padding_material=2131296293;
    public static final int abc_dialog_padding_top_material=2131296294;
    /**
     * The dark and light entries take adjacent values, 2131296295 and 2131296296, and are separate
     * from disabled_alpha_material_dark and _light at 2131296331 and 2131296332.
     */
    public static final int abc_disabled_alpha_material_dark=2131296295;
    public static final int abc_disabled_alpha_material_light=2131296296;
    public static final int abc_dropdownitem_icon_width=2131296297;
    public static final int abc_dropdownitem_text_padding_left=2131296298;
    public static final int abc_dropdownitem_text_padding_right=2131296299;
    public static final int abc_edit_text_inset_bottom_material=2131296300;
    public static final int abc_edit_text_inset_horizontal_material=2131296301;
    public static final int abc_edit_text_inset_top_material=2131296302;
    public static final int abc_floating_window_z=2131296303;
    public static final int abc_list_item_padding_horizontal_material=2131296304;
    public static final int abc_panel_menu_list_width=2131296305;
    public static final int abc_search_view_preferred_width=2131296306;
    /**
     * Holds 2131296268 from the low range, though it is declared between
     * abc_search_view_preferred_width at 2131296306 and the seekbar entries at 2131296307.
     */
    public static final int abc_search_view_text_min_width=2131296268;
    public static final int abc_seekbar_track_background_height_material=2131296307;
    public static final int abc_seekbar_track_progress_height_material=2131296308;
    public static final int abc_select_dialog_padding_start_material=2131296309;
    /**
     * Out of order by name: this field holds 2131296274, between the action bar padding start at
     * 2131296273 and the icon padding at 2131296275, while its own neighbours are 2131296309 and
     * 2131296310.
     */
    public static final int abc_switch_padding=2131296274;
    public static final int abc_text_size_body_1_material=2131296310;
    public static final int abc_text_size_body_2_material=2131296311;
    public static final int abc_text_size_button_material=2131296312;
    public static final int abc_text_size_caption_material=2131296313;
    public static final int abc_text_size_display_1_material=2131296314;
    public static final int abc_text_size_display_2_material=2131296315;
    public static final int abc_text_size_display_3_material=2131296316;
    public static final int abc_text_size_display_4_material=2131296317;
    public static final int abc_text_size_headline_material=2131296318;
    public static final int abc_text_size_large_material=2131296319;
    public static final int abc_text_size_medium_material=2131296320;
    public static final int abc_text_size_menu_material=2131296321;
    public static final int abc_text_size_small_material=2131296322;
    public static final int abc_text_size_subhead_material=2131296323;
    /**
     * The two toolbar text sizes hold 2131296259 and 2131296260 from the low range, while the
     * other abc_text_size entries run from 2131296310 to 2131296324.
     */
    public static final int abc_text_size_subtitle_material_toolbar=2131296259;
    public static final int abc_text_size_title_material=2131296324;
    public static final int abc_text_size_title_material_toolbar=2131296260;
    /** calendar view dimensions  */
    public static final int calendar_height=2131296325;
    /**
     * From here on, each value is one more than the field above, starting after calendar_height at
     * 2131296325 and ending at text_size_month, 2131296358.
     */
    public static final int cardview_compat_inset_shadow=2131296326;
    public static final int cardview_default_elevation=2131296327;
    public static final int cardview_default_radius=2131296328;
    public static final int default_circle_indicator_radius=2131296329;
    public static final int default_circle_indicator_stroke_width=2131296330;
    public static final int disabled_alpha_material_dark=2131296331;
    public static final int disabled_alpha_material_light=2131296332;
    public static final int header_footer_left_right_padding=2131296333;
    public static final int header_footer_top_bottom_padding=2131296334;
    public static final int header_month_height=2131296335;
    public static final int height_top_bar=2131296336;
    public static final int highlight_alpha_material_colored=2131296337;
    public static final int highlight_alpha_material_dark=2131296338;
    public static final int highlight_alpha_material_light=2131296339;
    public static final int image_thumbnail_size=2131296269;
    public static final int image_thumbnail_spacing=2131296270;
    public static final int indicator_corner_radius=2131296340;
    public static final int indicator_internal_padding=2131296341;
    public static final int indicator_right_padding=2131296342;
    /**
     * The three item_touch_helper fields hold 2131296343 to 2131296345 in name order.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame=2131296343;
    public static final int item_touch_helper_swipe_escape_max_velocity=2131296344;
    public static final int item_touch_helper_swipe_escape_velocity=2131296345;
    /** 聊天页面 头像和气泡的垂直间距  */
    public static final int margin_avatar_msg_content=2131296346;
    /** Activity默认的左右上下padding  */
    public static final int margin_chat_activity=2131296347;
    /** 聊天消息  */
    public static final int margin_out_msg_avatar=2131296348;
    /** 聊天消息气泡的margin-top  */
    public static final int margin_top_msg_content=2131296349;
    /** Notification的大图标  */
    public static final int notification_large_icon_height=2131296350;
    public static final int notification_large_icon_width=2131296351;
    /** 通知栏字体大小  */
    public static final int notification_subtext_size=2131296352;
    /**
     * Holds 2131296353, one below selected_day_radius, as name order predicts.
     */
    public static final int personal_profile_left_text_width=2131296353;
    /** the radius of the circle that represents the selected day.  */
    public static final int selected_day_radius=2131296354;
    /** 默认头像大小  */
    public static final int size_avatar=2131296355;
    /** 文字大小  */
    public static final int text_size_day=2131296356;
    public static final int text_size_day_name=2131296357;
    /**
     * Highest value in the class, 2131296358. A new or changed value must not repeat any other
     * value here, because code that only receives the int could not tell two such fields apart.
     */
    public static final int text_size_month=2131296358;
}
