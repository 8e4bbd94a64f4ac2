/*
 * Gives each named text entry a fixed int identifier, with no instances, state or methods
 * involved. Callers pass these ints wherever an identifier is expected, and the text itself lives
 * outside this class. Each field is a static final int set to a literal, so Java inlines the value
 * into every class that reads it. A changed value therefore only reaches callers after they are
 * recompiled, while renaming a field breaks each caller at compile time.
 */
package com.calvelin.doubledate;

public final class StringResourceIds {
	/**
	 * Fields are sorted by name, with upper-case initials first, not by value: Add_a_friend is
	 * listed first but holds 2131165285, so position in this list says nothing about the number.
	 */
	public static final int Add_a_friend = 2131165285;
	/**
	 * The capitalised names from Are_logged_out through Whether_to_send form one unbroken run of
	 * values, 2131165204 up to 2131165230.
	 */
	public static final int Are_logged_out = 2131165204;
	public static final int Cant_chat_with_yourself = 2131165205;
	public static final int Did_not_download = 2131165206;
	public static final int Download_the_pictures = 2131165207;
	public static final int Download_the_pictures_new = 2131165208;
	public static final int Failed_to_download_file = 2131165209;
	public static final int File_does_not_exist = 2131165210;
	public static final int Have_downloaded = 2131165211;
	public static final int Is_download_voice_click_later = 2131165212;
	public static final int Is_landing = 2131165213;
	/**
	 * Is_sending_a_request, Add_a_friend, Request_add_buddy_failure and
	 * This_user_is_already_your_friend hold 2131165286, 2131165285, 2131165287 and 2131165288.
	 * They belong to the top run, 2131165285 to 2131165306, which also holds most of the
	 * lower-case names from add_contact_page_title onward.
	 */
	public static final int Is_sending_a_request = 2131165286;
	public static final int Login_failed = 2131165214;
	public static final int Logoff_notification = 2131165215;
	public static final int Making_sure_your_location = 2131165216;
	public static final int Network_error = 2131165217;
	public static final int Open_the_equipment_failure = 2131165218;
	public static final int Password_cannot_be_empty = 2131165219;
	public static final int Recording_without_permission = 2131165220;
	public static final int Registered_successfully = 2131165221;
	public static final int Remove_the_notification = 2131165222;
	public static final int Request_add_buddy_failure = 2131165287;
	public static final int Send_the_following_pictures = 2131165223;
	public static final int Send_voice_need_sdcard_support = 2131165224;
	/**
	 * Only an identifier is stored here; the number in the name is not checked or enforced by this
	 * class.
	 */
	public static final int The_file_is_not_greater_than_10_m = 2131165225;
	public static final int The_recording_time_is_too_short = 2131165226;
	public static final int The_video_to_start = 2131165227;
	public static final int This_user_is_already_your_friend = 2131165288;
	public static final int User_name_cannot_be_empty = 2131165228;
	public static final int Video_footage = 2131165229;
	public static final int Whether_to_send = 2131165230;
	/**
	 * The abc_ group holds the lowest values, 2131165184 through 2131165202, one per field with no
	 * gaps.
	 */
	public static final int abc_action_bar_home_description = 2131165184;
	public static final int abc_action_bar_home_description_format = 2131165185;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
	public static final int abc_action_bar_up_description = 2131165187;
	public static final int abc_action_menu_overflow_description = 2131165188;
	public static final int abc_action_mode_done = 2131165189;
	public static final int abc_activity_chooser_view_see_all = 2131165190;
	public static final int abc_activitychooserview_choose_application = 2131165191;
	public static final int abc_capital_off = 2131165192;
	public static final int abc_capital_on = 2131165193;
	public static final int abc_search_hint = 2131165194;
	public static final int abc_searchview_description_clear = 2131165195;
	public static final int abc_searchview_description_query = 2131165196;
	public static final int abc_searchview_description_search = 2131165197;
	public static final int abc_searchview_description_submit = 2131165198;
	public static final int abc_searchview_description_voice = 2131165199;
	public static final int abc_shareactionprovider_share_with = 2131165200;
	public static final int abc_shareactionprovider_share_with_application = 2131165201;
	public static final int abc_toolbar_collapse_description = 2131165202;
	public static final int add_contact_page_title = 2131165289;
	public static final int add_contact_search_edittext_hint = 2131165290;
	public static final int add_partner_contact = 2131165291;
	public static final int add_partner_wechat = 2131165292;
	/**
	 * app_name at 2131165231 directly follows Whether_to_send at 2131165230, and the lower-case
	 * run continues from attach_file at 2131165232 to you_are_group at 2131165280.
	 */
	public static final int app_name = 2131165231;
	public static final int attach_file = 2131165232;
	public static final int attach_video_call = 2131165233;
	public static final int attach_voice_call = 2131165234;
	public static final int button_pushtotalk = 2131165235;
	public static final int button_send = 2131165236;
	public static final int cancel = 2131165237;
	public static final int cant_find_pictures = 2131165238;
	public static final int confirm_resend = 2131165239;
	public static final int connect_conflict = 2131165240;
	public static final int connect_failuer_toast = 2131165241;
	public static final int contact_user_card_title = 2131165293;
	public static final int copy_message = 2131165242;
	public static final int current_city = 2131165294;
	public static final int delete = 2131165243;
	public static final int delete_message = 2131165244;
	public static final int delete_video = 2131165245;
	public static final int delete_voice = 2131165246;
	public static final int downwaiting = 2131165247;
	public static final int em_user_remove = 2131165248;
	public static final int expression = 2131165249;
	public static final int file = 2131165250;
	public static final int group_chat_member_list_title = 2131165295;
	public static final int hot_city = 2131165296;
	/**
	 * Use this name exactly as written; callers refer to it verbatim, and renaming it breaks each
	 * of them at compile time.
	 */
	public static final int intivte_contact_page_title = 2131165297;
	public static final int is_down_please_wait = 2131165251;
	public static final int join_activity_hint = 2131165298;
	public static final int list_is_for = 2131165252;
	public static final int location_message = 2131165253;
	public static final int location_prefix = 2131165254;
	public static final int location_recv = 2131165255;
	public static final int login_failure_failed = 2131165256;
	public static final int move_up_to_cancel = 2131165257;
	public static final int mysetting = 2131165258;
	public static final int network_isnot_available = 2131165259;
	public static final int newest_user_page_title = 2131165299;
	public static final int not_add_myself = 2131165300;
	public static final int not_download = 2131165260;
	public static final int ok = 2131165261;
	public static final int picture = 2131165262;
	public static final int please_check = 2131165263;
	public static final int prompt = 2131165264;
	/**
	 * Related names do not get adjacent values: this label is 2131165281, while its refreshing and
	 * release siblings are 2131165301 and 2131165302.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 2131165281;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165301;
	public static final int pull_to_refresh_from_bottom_release_label = 2131165302;
	/**
	 * The three plain pull_to_refresh labels sit at 2131165282 to 2131165284, between the
	 * lower-case run and the top run.
	 */
	public static final int pull_to_refresh_pull_label = 2131165282;
	public static final int pull_to_refresh_refreshing_label = 2131165283;
	public static final int pull_to_refresh_release_label = 2131165284;
	public static final int recoding_fail = 2131165265;
	public static final int recommend_partner_card_title = 2131165303;
	public static final int recording_video = 2131165266;
	public static final int release_to_cancel = 2131165267;
	public static final int resend = 2131165268;
	public static final int sans_serif = 2131165304;
	public static final int sd_card_does_not_exist = 2131165269;
	public static final int search = 2131165305;
	public static final int send_fail = 2131165270;
	public static final int send_failure_please = 2131165271;
	/**
	 * send_successful holds the highest value in the class, 2131165306, though it is not last by
	 * name.
	 */
	public static final int send_successful = 2131165306;
	/**
	 * This single entry, 2131165203, fills the gap between the end of the abc_ group at 2131165202
	 * and the capitalised run starting at 2131165204.
	 */
	public static final int status_bar_notification_info_overflow = 2131165203;
	public static final int temporary_does_not = 2131165272;
	public static final int text_ack_msg = 2131165273;
	public static final int text_delivered_msg = 2131165274;
	public static final int the_current_group = 2131165275;
	public static final int unable_to_get_loaction = 2131165276;
	public static final int video = 2131165277;
	public static final int voice = 2131165278;
	public static final int voice_call = 2131165279;
	/**
	 * The 123 fields use every value from 2131165184 to 2131165306 exactly once, so any new entry
	 * needs a value outside that range to stay distinct from all existing ones.
	 */
	public static final int you_are_group = 2131165280;
}
