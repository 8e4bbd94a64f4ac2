/*
 * Holds named int constants and nothing else: no methods, no instance state. Every field is static
 * final and set from an int literal, so each is a compile-time constant that the Java compiler
 * copies into any class that reads it; a changed value reaches those classes only when they are
 * recompiled. The fields are listed by name, not by value. Names with a shared prefix often do not
 * have neighbouring values, so no id should be worked out from another by arithmetic.
 */
package com.calvelin.doubledate;

/**
 * Resource Descriptor
 */
public final class AttrIds {
    /**
     * The actionBar* constants fall between 2130772025 (actionBarTabStyle) and 2130772037
     * (actionBarItemBackground), and actionOverflowButtonStyle and actionOverflowMenuStyle
     * (2130772028 and 2130772029) sit inside that range. For example, actionBarDivider is
     * 2130772036 although it is listed first, so the listing order tells nothing about value
     * order.
     */
    public static final int actionBarDivider = 2130772036;

    public static final int actionBarItemBackground = 2130772037;

    public static final int actionBarPopupTheme = 2130772030;

    public static final int actionBarSize = 2130772035;

    public static final int actionBarSplitStyle = 2130772032;

    public static final int actionBarStyle = 2130772031;

    public static final int actionBarTabBarStyle = 2130772026;

    public static final int actionBarTabStyle = 2130772025;

    public static final int actionBarTabTextStyle = 2130772027;

    public static final int actionBarTheme = 2130772033;

    public static final int actionBarWidgetTheme = 2130772034;

    public static final int actionButtonStyle = 2130772062;

    public static final int actionDropDownStyle = 2130772058;

    /**
     * actionViewClass, actionProviderClass and actionLayout are not consecutive in the listing,
     * yet they hold consecutive values: actionLayout is 2130772217, actionViewClass 2130772218 and
     * actionProviderClass 2130772219.
     */
    public static final int actionLayout = 2130772217;

    public static final int actionMenuTextAppearance = 2130772038;

    public static final int actionMenuTextColor = 2130772039;

    /**
     * The actionMode* constants run from 2130772040 (actionModeStyle) to 2130772052
     * (actionModePopupWindowStyle). The drawable entries fill 2130772044 to 2130772051 in an order
     * unrelated to their names; for example, actionModeFindDrawable is 2130772050 and
     * actionModeCopyDrawable is 2130772046.
     */
    public static final int actionModeBackground = 2130772042;

    public static final int actionModeCloseButtonStyle = 2130772041;

    public static final int actionModeCloseDrawable = 2130772044;

    public static final int actionModeCopyDrawable = 2130772046;

    public static final int actionModeCutDrawable = 2130772045;

    public static final int actionModeFindDrawable = 2130772050;

    public static final int actionModePasteDrawable = 2130772047;

    public static final int actionModePopupWindowStyle = 2130772052;

    public static final int actionModeSelectAllDrawable = 2130772048;

    public static final int actionModeShareDrawable = 2130772049;

    public static final int actionModeSplitBackground = 2130772043;

    public static final int actionModeStyle = 2130772040;

    public static final int actionModeWebSearchDrawable = 2130772051;

    public static final int actionOverflowButtonStyle = 2130772028;

    public static final int actionOverflowMenuStyle = 2130772029;

    public static final int actionProviderClass = 2130772219;

    public static final int actionViewClass = 2130772218;

    public static final int activityChooserViewStyle = 2130772070;

    public static final int activityInfoTalkLayoutId = 2130772003;

    public static final int actualImageScaleType = 2130772197;

    public static final int alertDialogButtonGroupStyle = 2130772105;

    public static final int alertDialogCenterButtons = 2130772106;

    public static final int alertDialogStyle = 2130772104;

    public static final int alertDialogTheme = 2130772107;

    public static final int allParentMarginStart = 2130772230;

    public static final int allowStacking = 2130772126;

    public static final int arrowHeadLength = 2130772179;

    public static final int arrowShaftLength = 2130772180;

    public static final int autoCompleteTextViewStyle = 2130772112;

    /**
     * The back_btn_* values are enabled 2130772324, text 2130772327, text_color 2130772328 and
     * style 2130772331. They interleave with right_btn_*, title_bar_* and bottom_divier_enabled,
     * which together fill 2130772321 to 2130772331.
     */
    public static final int back_btn_enabled = 2130772324;

    public static final int back_btn_style = 2130772331;

    public static final int back_btn_text = 2130772327;

    public static final int back_btn_text_color = 2130772328;

    /**
     * background is 2130771984, while backgroundImage is 2130772198 and backgroundTint is
     * 2130772340, so a shared name prefix does not mean nearby values.
     */
    public static final int background = 2130771984;

    public static final int backgroundImage = 2130772198;

    public static final int backgroundSplit = 2130771986;

    public static final int backgroundStacked = 2130771985;

    public static final int backgroundTint = 2130772340;

    public static final int backgroundTintMode = 2130772341;

    public static final int barLength = 2130772181;

    public static final int blurHead = 2130772336;

    /**
     * border_width (2130772138) is one below border_color (2130772139). circle_width and
     * circle_color (2130772145 and 2130772146), and progress_width and progress (2130772147 and
     * 2130772148), keep the same width-first order in value.
     */
    public static final int border_color = 2130772139;

    public static final int border_width = 2130772138;

    public static final int borderlessButtonStyle = 2130772067;

    /**
     * bottom_divider_enabled (2130772235) and bottom_divier_enabled (2130772323) differ by one
     * letter but are separate constants with different values. A lookup under one never matches
     * the other, so they must not be swapped or merged.
     */
    public static final int bottom_divider_enabled = 2130772235;

    public static final int bottom_divier_enabled = 2130772323;

    public static final int buttonBarButtonStyle = 2130772064;

    public static final int buttonBarNegativeButtonStyle = 2130772110;

    public static final int buttonBarNeutralButtonStyle = 2130772111;

    public static final int buttonBarPositiveButtonStyle = 2130772109;

    public static final int buttonBarStyle = 2130772063;

    public static final int buttonPanelSideLayout = 2130772008;

    public static final int buttonStyle = 2130772113;

    public static final int buttonStyleSmall = 2130772114;

    public static final int buttonTint = 2130772149;

    public static final int buttonTintMode = 2130772150;

    public static final int calendarHeight = 2130772169;

    public static final int cardBackgroundColor = 2130772127;

    public static final int cardCornerRadius = 2130772128;

    public static final int cardElevation = 2130772129;

    public static final int cardMaxElevation = 2130772130;

    public static final int cardPreventCornerOverlap = 2130772132;

    public static final int cardUseCompatPadding = 2130772131;

    /**
     * centered holds 2130771968, the lowest value in this class.
     */
    public static final int centered = 2130771968;

    public static final int checkboxStyle = 2130772115;

    public static final int checkedTextViewStyle = 2130772116;

    public static final int circle_color = 2130772146;

    public static final int circle_width = 2130772145;

    public static final int clipPadding = 2130772295;

    public static final int closeIcon = 2130772271;

    public static final int closeItemLayout = 2130772000;

    public static final int collapseContentDescription = 2130772315;

    public static final int collapseIcon = 2130772314;

    /**
     * color is 2130772175, one above lastMonth, and unrelated in value to the color* group such as
     * colorPrimary (2130772095) or colorAccent (2130772097).
     */
    public static final int color = 2130772175;

    public static final int colorAccent = 2130772097;

    public static final int colorButtonNormal = 2130772101;

    public static final int colorControlActivated = 2130772099;

    public static final int colorControlHighlight = 2130772100;

    public static final int colorControlNormal = 2130772098;

    /**
     * The values from 2130772157 (colorCurrentDay) to 2130772174 (lastMonth) form one consecutive
     * run whose names are spread through the list. For example, colorSelectedDayBackground is
     * 2130772158, textSizeDay 2130772164, calendarHeight 2130772169 and firstMonth 2130772173.
     */
    public static final int colorCurrentDay = 2130772157;

    public static final int colorDayName = 2130772163;

    public static final int colorMonthName = 2130772162;

    public static final int colorNormalDay = 2130772161;

    public static final int colorPreviousDay = 2130772160;

    public static final int colorPrimary = 2130772095;

    public static final int colorPrimaryDark = 2130772096;

    public static final int colorSelectedDayBackground = 2130772158;

    public static final int colorSelectedDayText = 2130772159;

    public static final int colorSwitchThumbNormal = 2130772102;

    public static final int commitIcon = 2130772276;

    /**
     * contentInsetStart, contentInsetEnd, contentInsetLeft and contentInsetRight take 2130771994
     * to 2130771997 in that order, which differs from the name order used here.
     */
    public static final int contentInsetEnd = 2130771995;

    public static final int contentInsetLeft = 2130771996;

    public static final int contentInsetRight = 2130771997;

    public static final int contentInsetStart = 2130771994;

    /**
     * contentPadding is 2130772133, and its Left, Right, Top and Bottom variants follow as
     * 2130772134 to 2130772137. contentPaddingBottom therefore holds the highest of the five
     * although it is listed first among them.
     */
    public static final int contentPadding = 2130772133;

    public static final int contentPaddingBottom = 2130772137;

    public static final int contentPaddingLeft = 2130772134;

    public static final int contentPaddingRight = 2130772135;

    public static final int contentPaddingTop = 2130772136;

    public static final int contentView = 2130772260;

    public static final int content_orientation = 2130772237;

    public static final int controlBackground = 2130772103;

    public static final int currentDaySelected = 2130772171;

    public static final int customNavigationLayout = 2130771987;

    public static final int defaultQueryHint = 2130772270;

    public static final int dialogPreferredPadding = 2130772056;

    public static final int dialogTheme = 2130772055;

    public static final int displayOptions = 2130771977;

    public static final int divider = 2130771983;

    public static final int dividerHorizontal = 2130772069;

    public static final int dividerPadding = 2130772215;

    public static final int dividerVertical = 2130772068;

    public static final int drawRoundRect = 2130772172;

    public static final int drawableSize = 2130772177;

    public static final int drawerArrowStyle = 2130771969;

    public static final int dropDownListViewStyle = 2130772087;

    public static final int dropdownListPreferredItemHeight = 2130772059;

    public static final int editTextBackground = 2130772076;

    public static final int editTextColor = 2130772075;

    public static final int editTextStyle = 2130772117;

    public static final int elevation = 2130771998;

    /**
     * emojiconSize, emojiconTextStart and emojiconTextLength are 2130772183, 2130772184 and
     * 2130772185. emojiconTextStart is listed last but holds the middle value.
     */
    public static final int emojiconSize = 2130772183;

    public static final int emojiconTextLength = 2130772185;

    public static final int emojiconTextStart = 2130772184;

    public static final int enablePreviousDay = 2130772170;

    public static final int expandActivityOverflowButtonDrawable = 2130772002;

    /**
     * fades (2130772332), fadeDelay (2130772333) and fadeLength (2130772334) are adjacent.
     * fadeDuration (2130772186) sits far from them despite the shared prefix and is one below
     * viewAspectRatio.
     */
    public static final int fadeDelay = 2130772333;

    public static final int fadeDuration = 2130772186;

    public static final int fadeLength = 2130772334;

    public static final int fades = 2130772332;

    public static final int failureImage = 2130772192;

    public static final int failureImageScaleType = 2130772193;

    public static final int fillColor = 2130772140;

    public static final int firstItemNoBg = 2130772231;

    public static final int firstMonth = 2130772173;

    public static final int footerColor = 2130772296;

    public static final int footerIndicatorHeight = 2130772299;

    public static final int footerIndicatorStyle = 2130772298;

    public static final int footerIndicatorUnderlinePadding = 2130772300;

    public static final int footerLineHeight = 2130772297;

    public static final int footerPadding = 2130772301;

    public static final int fullscreen_btn_enabled = 2130772153;

    public static final int gapBetweenBars = 2130772178;

    public static final int gapWidth = 2130772212;

    public static final int goIcon = 2130772272;

    public static final int gravity = 2130772006;

    public static final int headerMonthHeight = 2130772167;

    public static final int headerView = 2130772259;

    public static final int height = 2130771970;

    public static final int hideOnContentScroll = 2130771993;

    public static final int homeAsUpIndicator = 2130772061;

    public static final int homeLayout = 2130771988;

    public static final int icon = 2130771981;

    public static final int icon_height = 2130772005;

    public static final int icon_width = 2130772004;

    public static final int iconifiedByDefault = 2130772268;

    public static final int imageButtonStyle = 2130772077;

    public static final int indeterminateProgressStyle = 2130771990;

    public static final int initialActivityCount = 2130772001;

    public static final int isHeaderParallax = 2130772262;

    public static final int isLightTheme = 2130771971;

    public static final int itemPadding = 2130771992;

    public static final int item_title = 2130772233;

    public static final int lastMonth = 2130772174;

    public static final int layout = 2130772267;

    public static final int layoutId = 2130772125;

    public static final int layoutManager = 2130772263;

    public static final int linePosition = 2130772302;

    public static final int lineWidth = 2130772211;

    public static final int listChoiceBackgroundIndicator = 2130772094;

    public static final int listDividerAlertDialog = 2130772057;

    public static final int listItemLayout = 2130772012;

    public static final int listLayout = 2130772009;

    public static final int listPopupWindowStyle = 2130772088;

    public static final int listPreferredItemHeight = 2130772082;

    public static final int listPreferredItemHeightLarge = 2130772084;

    public static final int listPreferredItemHeightSmall = 2130772083;

    public static final int listPreferredItemPaddingLeft = 2130772085;

    public static final int listPreferredItemPaddingRight = 2130772086;

    public static final int logo = 2130771982;

    public static final int logoDescription = 2130772318;

    public static final int maxButtonHeight = 2130772313;

    public static final int measureWithLargestChild = 2130772213;

    public static final int multiChoiceItemLayout = 2130772010;

    public static final int navigationContentDescription = 2130772317;

    public static final int navigationIcon = 2130772316;

    public static final int navigationMode = 2130771976;

    public static final int number_enabled = 2130772234;

    public static final int overlapAnchor = 2130772238;

    public static final int overlayImage = 2130772199;

    /**
     * paddingEnd is listed before paddingStart, but paddingStart holds the lower value: 2130772337
     * against 2130772338.
     */
    public static final int paddingEnd = 2130772338;

    public static final int paddingStart = 2130772337;

    public static final int pageColor = 2130772141;

    public static final int panelBackground = 2130772091;

    public static final int panelMenuListTheme = 2130772093;

    public static final int panelMenuListWidth = 2130772092;

    /**
     * placeholderImage (2130772188) and placeholderImageScaleType (2130772189) begin a series of
     * image and scale-type pairs. The series continues with retryImage at 2130772190 and
     * 2130772191, failureImage at 2130772192 and 2130772193, and progressBarImage at 2130772194
     * and 2130772195.
     */
    public static final int placeholderImage = 2130772188;

    public static final int placeholderImageScaleType = 2130772189;

    /**
     * play_btn_enabled (2130772151) begins a run through seek_bar_enabled, fullscreen_btn_enabled,
     * time_text_enabled and video_loop_enable to video_sound_enable (2130772156), the value just
     * before colorCurrentDay.
     */
    public static final int play_btn_enabled = 2130772151;

    public static final int popupMenuStyle = 2130772073;

    public static final int popupTheme = 2130771999;

    public static final int popupWindowStyle = 2130772074;

    public static final int preserveIconSpacing = 2130772220;

    public static final int pressedStateOverlayImage = 2130772200;

    public static final int progress = 2130772148;

    public static final int progressBarAutoRotateInterval = 2130772196;

    public static final int progressBarImage = 2130772194;

    public static final int progressBarImageScaleType = 2130772195;

    public static final int progressBarPadding = 2130771991;

    public static final int progressBarStyle = 2130771989;

    public static final int progress_width = 2130772147;

    /**
     * The ptr* constants fill 2130772240 to 2130772258. ptrRefreshableViewBackground holds the
     * lowest of them and ptrDrawableBottom the highest, and headerView comes next at 2130772259.
     */
    public static final int ptrAdapterViewBackground = 2130772256;

    public static final int ptrAnimationStyle = 2130772252;

    public static final int ptrDrawable = 2130772246;

    public static final int ptrDrawableBottom = 2130772258;

    public static final int ptrDrawableEnd = 2130772248;

    public static final int ptrDrawableStart = 2130772247;

    public static final int ptrDrawableTop = 2130772257;

    public static final int ptrHeaderBackground = 2130772241;

    public static final int ptrHeaderSubTextColor = 2130772243;

    public static final int ptrHeaderTextAppearance = 2130772250;

    public static final int ptrHeaderTextColor = 2130772242;

    public static final int ptrListViewExtrasEnabled = 2130772254;

    public static final int ptrMode = 2130772244;

    public static final int ptrOverScroll = 2130772249;

    public static final int ptrRefreshableViewBackground = 2130772240;

    public static final int ptrRotateDrawableWhilePulling = 2130772255;

    public static final int ptrScrollingWhileRefreshingEnabled = 2130772253;

    public static final int ptrShowIndicator = 2130772245;

    public static final int ptrSubHeaderTextAppearance = 2130772251;

    public static final int queryBackground = 2130772278;

    public static final int queryHint = 2130772269;

    public static final int radioButtonStyle = 2130772118;

    public static final int radius = 2130772142;

    public static final int ratingBarStyle = 2130772119;

    public static final int ratingBarStyleIndicator = 2130772120;

    public static final int ratingBarStyleSmall = 2130772121;

    public static final int retryImage = 2130772190;

    public static final int retryImageScaleType = 2130772191;

    public static final int reverseLayout = 2130772265;

    /**
     * right_btn_text is 2130772325 and right_btn_text_color is 2130772326, just below
     * back_btn_text at 2130772327. The right and back groups are therefore interleaved in value,
     * not grouped.
     */
    public static final int right_btn_enabled = 2130772329;

    public static final int right_btn_style = 2130772330;

    public static final int right_btn_text = 2130772325;

    public static final int right_btn_text_color = 2130772326;

    public static final int right_icon_enabled = 2130772236;

    /**
     * The round* and rounding* constants take 2130772201 (roundAsCircle) to 2130772210
     * (roundingBorderPadding). roundingBorderWidth (2130772208) is below roundingBorderColor
     * (2130772209) although it is listed after it.
     */
    public static final int roundAsCircle = 2130772201;

    public static final int roundBottomLeft = 2130772206;

    public static final int roundBottomRight = 2130772205;

    public static final int roundTopLeft = 2130772203;

    public static final int roundTopRight = 2130772204;

    public static final int roundWithOverlayColor = 2130772207;

    public static final int roundedCornerRadius = 2130772202;

    public static final int roundingBorderColor = 2130772209;

    public static final int roundingBorderPadding = 2130772210;

    public static final int roundingBorderWidth = 2130772208;

    public static final int searchHintIcon = 2130772274;

    public static final int searchIcon = 2130772273;

    public static final int searchViewStyle = 2130772081;

    public static final int seekBarStyle = 2130772122;

    public static final int seek_bar_enabled = 2130772152;

    public static final int selectableItemBackground = 2130772065;

    public static final int selectableItemBackgroundBorderless = 2130772066;

    public static final int selectedBold = 2130772303;

    public static final int selectedColor = 2130771972;

    public static final int selectedDayRadius = 2130772168;

    /**
     * The settings_* constants take 2130772280 (settings_item_title) to 2130772287
     * (settings_number_text_color). settings_bottom_divider_enabled (2130772283) is a third
     * constant, separate from both bottom_divider_enabled and bottom_divier_enabled.
     */
    public static final int settings_bottom_divider_enabled = 2130772283;

    public static final int settings_item_icon = 2130772282;

    public static final int settings_item_title = 2130772280;

    public static final int settings_number_text = 2130772281;

    public static final int settings_number_text_color = 2130772287;

    public static final int settings_right_icon_enabled = 2130772284;

    public static final int settings_right_icon_resource = 2130772285;

    public static final int settings_title_text_color = 2130772286;

    public static final int showAsAction = 2130772216;

    public static final int showDividers = 2130772214;

    public static final int showText = 2130772294;

    public static final int singleChoiceItemLayout = 2130772011;

    public static final int snap = 2130772143;

    public static final int spanCount = 2130772264;

    public static final int spinBars = 2130772176;

    public static final int spinnerDropDownItemStyle = 2130772060;

    public static final int spinnerStyle = 2130772123;

    public static final int splitTrack = 2130772293;

    public static final int srcCompat = 2130772013;

    public static final int stackFromEnd = 2130772266;

    public static final int state_above_anchor = 2130772239;

    public static final int stretch = 2130772232;

    public static final int strokeColor = 2130772144;

    /**
     * strokeWidth (2130771973) and strokeColor (2130772144) are far apart in value. So are title
     * (2130771974) and title_bar_text (2130772321).
     */
    public static final int strokeWidth = 2130771973;

    public static final int submitBackground = 2130772279;

    public static final int subtitle = 2130771978;

    public static final int subtitleTextAppearance = 2130772307;

    public static final int subtitleTextColor = 2130772320;

    public static final int subtitleTextStyle = 2130771980;

    public static final int suggestionRowLayout = 2130772277;

    public static final int switchMinWidth = 2130772291;

    public static final int switchPadding = 2130772292;

    public static final int switchStyle = 2130772124;

    public static final int switchTextAppearance = 2130772290;

    public static final int textAllCaps = 2130772014;

    public static final int textAppearanceLargePopupMenu = 2130772053;

    public static final int textAppearanceListItem = 2130772089;

    public static final int textAppearanceListItemSmall = 2130772090;

    public static final int textAppearanceSearchResultSubtitle = 2130772079;

    public static final int textAppearanceSearchResultTitle = 2130772078;

    public static final int textAppearanceSmallPopupMenu = 2130772054;

    public static final int textBackground = 2130772225;

    public static final int textColor = 2130772221;

    public static final int textColorAlertDialogListItem = 2130772108;

    public static final int textColorSearchUrl = 2130772080;

    public static final int textLineMargin = 2130772224;

    public static final int textPaddingBottom = 2130772229;

    public static final int textPaddingLeft = 2130772226;

    public static final int textPaddingRight = 2130772227;

    public static final int textPaddingTop = 2130772228;

    public static final int textSize = 2130772222;

    public static final int textSizeDay = 2130772164;

    public static final int textSizeDayName = 2130772166;

    public static final int textSizeMonth = 2130772165;

    public static final int textWordMargin = 2130772223;

    /**
     * theme is 2130772339, directly below backgroundTint (2130772340) and backgroundTintMode
     * (2130772341).
     */
    public static final int theme = 2130772339;

    public static final int thickness = 2130772182;

    public static final int thumbTextPadding = 2130772289;

    public static final int time_text_enabled = 2130772154;

    public static final int title = 2130771974;

    public static final int titleMarginBottom = 2130772312;

    public static final int titleMarginEnd = 2130772310;

    public static final int titleMarginStart = 2130772309;

    public static final int titleMarginTop = 2130772311;

    public static final int titleMargins = 2130772308;

    public static final int titlePadding = 2130772304;

    public static final int titleTextAppearance = 2130772306;

    public static final int titleTextColor = 2130772319;

    public static final int titleTextStyle = 2130771979;

    public static final int title_bar_text = 2130772321;

    public static final int title_bar_text_color = 2130772322;

    public static final int toolbarNavigationButtonStyle = 2130772072;

    public static final int toolbarStyle = 2130772071;

    public static final int topPadding = 2130772305;

    public static final int track = 2130772288;

    public static final int unselectedColor = 2130771975;

    public static final int video_loop_enable = 2130772155;

    public static final int video_sound_enable = 2130772156;

    public static final int viewAspectRatio = 2130772187;

    public static final int voiceIcon = 2130772275;

    public static final int voiceRoundedCornerRadius = 2130772007;

    /**
     * The vpi* constants take 2130772342 to 2130772347. vpiTabPageIndicatorStyle (2130772346) is
     * above vpiTitlePageIndicatorStyle (2130772345) though listed before it, and
     * vpiUnderlinePageIndicatorStyle holds the highest value in this class.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130772342;

    public static final int vpiIconPageIndicatorStyle = 2130772343;

    public static final int vpiLinePageIndicatorStyle = 2130772344;

    public static final int vpiTabPageIndicatorStyle = 2130772346;

    public static final int vpiTitlePageIndicatorStyle = 2130772345;

    public static final int vpiUnderlinePageIndicatorStyle = 2130772347;

    /**
     * The window* constants fill 2130772015 to 2130772024, with windowActionBar lowest and
     * windowMinWidthMinor highest. windowNoTitle (2130772016) is second in value although it is
     * listed last.
     */
    public static final int windowActionBar = 2130772015;

    public static final int windowActionBarOverlay = 2130772017;

    public static final int windowActionModeOverlay = 2130772018;

    public static final int windowFixedHeightMajor = 2130772022;

    public static final int windowFixedHeightMinor = 2130772020;

    public static final int windowFixedWidthMajor = 2130772019;

    public static final int windowFixedWidthMinor = 2130772021;

    public static final int windowMinWidthMajor = 2130772023;

    public static final int windowMinWidthMinor = 2130772024;

    public static final int windowNoTitle = 2130772016;

    public static final int withVerifyIv = 2130772335;

    public static final int zoomView = 2130772261;
}
