/*
 * Declares named int constants for colors, each a fixed literal with nothing computed at run time.
 * Every value from 2131492864 to 2131492986 belongs to exactly one field, and the values fall in
 * two numeric runs: 2131492864 to 2131492966 and 2131492967 to 2131492986. The fields are sorted
 * by name, so the two runs interleave through the list. Each field is static final with a constant
 * initializer, so javac inlines the number into every class that reads it, and a changed value
 * only reaches callers that are recompiled.
 */
package com.calvelin.doubledate;

/**
 * Holds no instance state and declares no constructor, so Java supplies a public no-argument one.
 * The fields are read through the class name, and as compile-time constants they can also serve as
 * switch case labels.
 */
public final class ColorRes {
    /**
     * Opens the second run, 2131492967 to 2131492986. Its twenty fields are spread by name among
     * those of the first run, so a neighbouring declaration says nothing about a neighbouring
     * value.
     */
    public static final int abc_background_cache_hint_selector_material_dark=2131492967;
    public static final int abc_background_cache_hint_selector_material_light=2131492968;
    /** Default color of highlights in material-based controls.  */
    public static final int abc_color_highlight_material=2131492969;
    /**
     * Lowest value in the class, 2131492864, which starts the first run of 103 values ending at
     * white, 2131492966.
     */
    public static final int abc_input_method_navigation_guard=2131492864;
    public static final int abc_primary_text_disable_only_material_dark=2131492970;
    public static final int abc_primary_text_disable_only_material_light=2131492971;
    /**
     * This field and the next, 2131492972 and 2131492973, lie in the second run and are distinct
     * from primary_text_default_material_dark and _light further down, 2131492945 and 2131492946.
     */
    public static final int abc_primary_text_material_dark=2131492972;
    public static final int abc_primary_text_material_light=2131492973;
    /** Color used to render URLs in search.  */
    public static final int abc_search_url_text=2131492974;
    /** Color used to render URLs in search.  */
    public static final int abc_search_url_text_normal=2131492865;
    /** Color used to render pressed URLs in search.  */
    public static final int abc_search_url_text_pressed=2131492866;
    /** Color used to render selected URLs in search.  */
    public static final int abc_search_url_text_selected=2131492867;
    /**
     * This pair, 2131492975 and 2131492976, lies in the second run and is a separate pair from
     * secondary_text_default_material_dark and _light, 2131492951 and 2131492952.
     */
    public static final int abc_secondary_text_material_dark=2131492975;
    public static final int abc_secondary_text_material_light=2131492976;
    /**
     * Within each dark and light pair the dark field comes first by name, so it takes the lower of
     * two adjacent values, here 2131492868 against 2131492869.
     */
    public static final int accent_material_dark=2131492868;
    public static final int accent_material_light=2131492869;
    public static final int add_partner_added_btn_color=2131492870;
    public static final int avtivity_view_bg=2131492871;
    public static final int background_floating_material_dark=2131492872;
    public static final int background_floating_material_light=2131492873;
    public static final int background_material_dark=2131492874;
    public static final int background_material_light=2131492875;
    public static final int black=2131492876;
    public static final int bottom_btn_bg=2131492877;
    public static final int boy_text_color=2131492878;
    public static final int bright_foreground_disabled_material_dark=2131492879;
    public static final int bright_foreground_disabled_material_light=2131492880;
    public static final int bright_foreground_inverse_material_dark=2131492881;
    public static final int bright_foreground_inverse_material_light=2131492882;
    public static final int bright_foreground_material_dark=2131492883;
    public static final int bright_foreground_material_light=2131492884;
    public static final int btn_gray_normal=2131492885;
    /** Button colors used with dark background.  */
    public static final int button_material_dark=2131492886;
    public static final int button_material_light=2131492887;
    public static final int cardview_dark_background=2131492888;
    public static final int cardview_light_background=2131492889;
    /**
     * Numbered by name, not by role: end_color takes 2131492890, and the start color below takes
     * 2131492891.
     */
    public static final int cardview_shadow_end_color=2131492890;
    /** CardView Colors  */
    public static final int cardview_shadow_start_color=2131492891;
    public static final int chat_group_indicator_text_color=2131492977;
    public static final int choose_normal_text_color=2131492978;
    public static final int city_list_item_color=2131492892;
    /** 项目中常用颜色 */
    public static final int commen_red=2131492893;
    /** 全局背景色  */
    public static final int common_bg=2131492894;
    /** 公共分割线  */
    public static final int common_divider_color=2131492895;
    /**
     * Part of the second run at 2131492979, and it has no matching light field in this class.
     */
    public static final int common_signin_btn_text_dark=2131492979;
    public static final int common_text_black=2131492896;
    /** 公共文字颜色  */
    public static final int common_text_gray=2131492897;
    public static final int default_bg_color=2131492898;
    public static final int default_circle_indicator_fill_color=2131492899;
    public static final int default_circle_indicator_page_color=2131492900;
    public static final int default_circle_indicator_stroke_color=2131492901;
    public static final int default_divider=2131492902;
    public static final int dim_foreground_disabled_material_dark=2131492903;
    public static final int dim_foreground_disabled_material_light=2131492904;
    public static final int dim_foreground_material_dark=2131492905;
    public static final int dim_foreground_material_light=2131492906;
    public static final int divider_d4d4d4=2131492907;
    public static final int foreground_material_dark=2131492908;
    public static final int foreground_material_light=2131492909;
    public static final int girl_text_color=2131492910;
    public static final int gradient_end_color=2131492911;
    public static final int gray_background=2131492912;
    public static final int gray_bottom=2131492913;
    public static final int gray_normal=2131492914;
    /** 获取焦点时的相关颜色  */
    public static final int grid_state_focused=2131492915;
    /**
     * Follows the focused entry by one, 2131492916 after 2131492915, because both sit in the first
     * run in name order.
     */
    public static final int grid_state_pressed=2131492916;
    public static final int highlighted_text_material_dark=2131492917;
    public static final int highlighted_text_material_light=2131492918;
    public static final int hint_foreground_material_dark=2131492919;
    public static final int hint_foreground_material_light=2131492920;
    public static final int home_indicator_text_color=2131492980;
    public static final int login_text_red=2131492921;
    public static final int main_page_divider=2131492922;
    /** 主红色  */
    public static final int main_red_color=2131492923;
    /** 主文字颜色  */
    public static final int main_text_color=2131492924;
    public static final int material_blue_grey_800=2131492925;
    public static final int material_blue_grey_900=2131492926;
    public static final int material_blue_grey_950=2131492927;
    public static final int material_deep_teal_200=2131492928;
    public static final int material_deep_teal_500=2131492929;
    public static final int material_grey_100=2131492930;
    public static final int material_grey_300=2131492931;
    public static final int material_grey_50=2131492932;
    public static final int material_grey_600=2131492933;
    public static final int material_grey_800=2131492934;
    public static final int material_grey_850=2131492935;
    public static final int material_grey_900=2131492936;
    public static final int normal_day=2131492937;
    public static final int normal_divider=2131492938;
    public static final int normal_text_red=2131492939;
    public static final int pressed_bg_color=2131492940;
    public static final int primary_dark_material_dark=2131492941;
    public static final int primary_dark_material_light=2131492942;
    public static final int primary_material_dark=2131492943;
    public static final int primary_material_light=2131492944;
    public static final int primary_text_default_material_dark=2131492945;
    public static final int primary_text_default_material_light=2131492946;
    public static final int primary_text_disabled_material_dark=2131492947;
    public static final int primary_text_disabled_material_light=2131492948;
    /** Enabled Red Color, Grey color when disable  */
    public static final int red_enabled_gray_disabled=2131492981;
    /**
     * The second run continues here with 2131492982, while the first-run neighbours on either side
     * hold 2131492948 and 2131492949.
     */
    public static final int register_btn_text_selector=2131492982;
    public static final int ripple_material_dark=2131492949;
    public static final int ripple_material_light=2131492950;
    public static final int secondary_text_default_material_dark=2131492951;
    public static final int secondary_text_default_material_light=2131492952;
    public static final int secondary_text_disabled_material_dark=2131492953;
    public static final int secondary_text_disabled_material_light=2131492954;
    public static final int selected_day_background=2131492955;
    public static final int selected_day_text=2131492956;
    public static final int settings_photo_bg=2131492957;
    public static final int switch_thumb_disabled_material_dark=2131492958;
    public static final int switch_thumb_disabled_material_light=2131492959;
    /** Thumb color for material dark themes  */
    public static final int switch_thumb_material_dark=2131492983;
    /** Thumb color for material light themes  */
    public static final int switch_thumb_material_light=2131492984;
    public static final int switch_thumb_normal_material_dark=2131492960;
    public static final int switch_thumb_normal_material_light=2131492961;
    /** 字体--淡灰色  */
    public static final int text_gray_light=2131492962;
    public static final int title_text_color=2131492963;
    public static final int top_bar_normal_bg=2131492964;
    /**
     * Declared beside top_bar_normal_bg at 2131492964, yet valued at 2131492985 in the other run.
     * Code that only receives the int could not tell two fields with the same value apart, so any
     * new or changed value has to stay unused elsewhere in this class.
     */
    public static final int top_bar_text_selector=2131492985;
    public static final int top_right_btn_text_color_selector=2131492986;
    public static final int transparent=2131492965;
    /**
     * Highest value of the first run; the highest in the whole class is
     * top_right_btn_text_color_selector at 2131492986.
     */
    public static final int white=2131492966;
}
