/*
 * Gathers, for each custom view, the array of attribute ids that the view hands to
 * obtainStyledAttributes; the returned TypedArray is read by position, so the index a view uses
 * for an attribute is that attribute's position in its array. For example, TopTitleBarView has
 * eleven entries, indices 0 to 10, and back_btn_style is read at index 10. Adding an attribute
 * means placing its id where it keeps the ascending order and then renumbering every index the
 * view reads after that position.
 */
package com.calvelin.doubledate;

/**
 * Attribute id arrays of the custom views, passed to obtainStyledAttributes. Each array lists its
 * attributes in the index order the view reads them (index 0 first); obtainStyledAttributes also
 * needs each array sorted by ascending attribute id, which that order already is.
 */
public final class StyleableAttrs {

    /** views.BaseModelView: 0 layoutId. */
    public static final int[] BaseModelView = {
            AttrIds.layoutId
    };

    /** views.UserView: 0 withVerifyIv, 1 blurHead. */
    public static final int[] UserView = {
            AttrIds.withVerifyIv, AttrIds.blurHead
    };

    /**
     * views.TopTitleBarView: 0 title_bar_text, 1 title_bar_text_color, 2 bottom_divier_enabled,
     * 3 back_btn_enabled, 4 right_btn_text, 5 right_btn_text_color, 6 back_btn_text,
     * 7 back_btn_text_color, 8 right_btn_enabled, 9 right_btn_style, 10 back_btn_style.
     */
    public static final int[] TopTitleBarView = {
            AttrIds.title_bar_text, AttrIds.title_bar_text_color, AttrIds.bottom_divier_enabled,
            AttrIds.back_btn_enabled, AttrIds.right_btn_text, AttrIds.right_btn_text_color,
            AttrIds.back_btn_text, AttrIds.back_btn_text_color, AttrIds.right_btn_enabled,
            AttrIds.right_btn_style, AttrIds.back_btn_style
    };

    /**
     * views.SettingsPageItemView: 0 settings_item_title, 1 settings_number_text,
     * 2 settings_item_icon, 3 settings_bottom_divider_enabled, 4 settings_right_icon_enabled,
     * 5 settings_right_icon_resource, 6 settings_title_text_color, 7 settings_number_text_color.
     */
    public static final int[] SettingsPageItemView = {
            AttrIds.settings_item_title, AttrIds.settings_number_text, AttrIds.settings_item_icon,
            AttrIds.settings_bottom_divider_enabled, AttrIds.settings_right_icon_enabled,
            AttrIds.settings_right_icon_resource, AttrIds.settings_title_text_color,
            AttrIds.settings_number_text_color
    };

    /**
     * views.PersonalProfileItemView: 0 item_title, 1 number_enabled, 2 bottom_divider_enabled,
     * 3 right_icon_enabled, 4 content_orientation.
     */
    public static final int[] PersonalProfileItemView = {
            AttrIds.item_title, AttrIds.number_enabled, AttrIds.bottom_divider_enabled,
            AttrIds.right_icon_enabled, AttrIds.content_orientation
    };

    /**
     * views.MultipleTextView: 0 textColor, 1 textSize, 2 textWordMargin, 3 textLineMargin,
     * 4 textBackground, 5 textPaddingLeft, 6 textPaddingRight, 7 textPaddingTop,
     * 8 textPaddingBottom, 9 allParentMarginStart, 10 firstItemNoBg, 11 stretch.
     */
    public static final int[] MultipleTextView = {
            AttrIds.textColor, AttrIds.textSize, AttrIds.textWordMargin, AttrIds.textLineMargin,
            AttrIds.textBackground, AttrIds.textPaddingLeft, AttrIds.textPaddingRight,
            AttrIds.textPaddingTop, AttrIds.textPaddingBottom, AttrIds.allParentMarginStart,
            AttrIds.firstItemNoBg, AttrIds.stretch
    };

    /** views.CircleProgressView: 0 circle_width, 1 circle_color, 2 progress_width, 3 progress. */
    public static final int[] CircleProgressView = {
            AttrIds.circle_width, AttrIds.circle_color, AttrIds.progress_width, AttrIds.progress
    };

    /**
     * views.DDVideoView: 0 play_btn_enabled, 1 seek_bar_enabled, 2 fullscreen_btn_enabled,
     * 3 time_text_enabled, 4 video_loop_enable, 5 video_sound_enable.
     */
    public static final int[] DDVideoView = {
            AttrIds.play_btn_enabled, AttrIds.seek_bar_enabled, AttrIds.fullscreen_btn_enabled,
            AttrIds.time_text_enabled, AttrIds.video_loop_enable, AttrIds.video_sound_enable
    };

    /** views.ActivityVoiceView: 0 icon_width, 1 icon_height, 2 gravity, 3 voiceRoundedCornerRadius. */
    public static final int[] ActivityVoiceView = {
            AttrIds.icon_width, AttrIds.icon_height, AttrIds.gravity, AttrIds.voiceRoundedCornerRadius
    };

    /**
     * Private and empty, so no instance can be created; only the static arrays are used.
     */
    private StyleableAttrs() {
    }
}
