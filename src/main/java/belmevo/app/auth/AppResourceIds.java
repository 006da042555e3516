/*
 * Holds compile-time int constants for string resources, gathered in one nested class and named
 * after the resources. The entries run in alphabetical order of name, and their values rise in the
 * same order. Inside a run each value is one more than the one above, and some values in the
 * overall range are skipped. Every field is public static final with a constant initializer, so
 * Java inlines the values into any class that reads them. A changed value therefore takes effect
 * there only after that class is recompiled.
 */
package belmevo.app.auth;

/**
 * Central location for access to general resource identifiers within the application.
 */
public final class AppResourceIds {
    /**
     * Identifiers for "string" resources in resources.
     */
    public static final class StringResourceIds {

        /**
         * The abc_ entries form an unbroken run: starting here at 2131623936 and adding one per
         * line reaches 2131623966 at the 31st entry, abc_toolbar_collapse_description.
         */
        public static final int abc_action_bar_home_description = 2131623936;
        public static final int abc_action_bar_home_description_format = 2131623937;
        public static final int abc_action_bar_home_subtitle_description_format = 2131623938;
        public static final int abc_action_bar_up_description = 2131623939;
        public static final int abc_action_menu_overflow_description = 2131623940;
        public static final int abc_action_mode_done = 2131623941;
        public static final int abc_activity_chooser_view_see_all = 2131623942;
        public static final int abc_activitychooserview_choose_application = 2131623943;
        public static final int abc_capital_off = 2131623944;
        public static final int abc_capital_on = 2131623945;
        public static final int abc_font_family_body_1_material = 2131623946;
        public static final int abc_font_family_body_2_material = 2131623947;
        public static final int abc_font_family_button_material = 2131623948;
        public static final int abc_font_family_caption_material = 2131623949;
        public static final int abc_font_family_display_1_material = 2131623950;
        public static final int abc_font_family_display_2_material = 2131623951;
        public static final int abc_font_family_display_3_material = 2131623952;
        public static final int abc_font_family_display_4_material = 2131623953;
        public static final int abc_font_family_headline_material = 2131623954;
        public static final int abc_font_family_menu_material = 2131623955;
        public static final int abc_font_family_subhead_material = 2131623956;
        public static final int abc_font_family_title_material = 2131623957;
        public static final int abc_search_hint = 2131623958;
        public static final int abc_searchview_description_clear = 2131623959;
        public static final int abc_searchview_description_query = 2131623960;
        public static final int abc_searchview_description_search = 2131623961;
        public static final int abc_searchview_description_submit = 2131623962;
        public static final int abc_searchview_description_voice = 2131623963;
        public static final int abc_shareactionprovider_share_with = 2131623964;
        public static final int abc_shareactionprovider_share_with_application = 2131623965;
        /**
         * Last abc_ value; the next entry jumps from 2131623966 to 2131623972, so the five values
         * 2131623967 through 2131623971 have no constant in this class.
         */
        public static final int abc_toolbar_collapse_description = 2131623966;
        /**
         * The 23 com_facebook_ entries run without gaps from 2131623972 to 2131623994, that is
         * 2131623972 plus 22.
         */
        public static final int com_facebook_device_auth_instructions = 2131623972;
        public static final int com_facebook_image_download_unknown_error = 2131623973;
        public static final int com_facebook_internet_permission_error_message = 2131623974;
        public static final int com_facebook_internet_permission_error_title = 2131623975;
        public static final int com_facebook_like_button_liked = 2131623976;
        public static final int com_facebook_like_button_not_liked = 2131623977;
        public static final int com_facebook_loading = 2131623978;
        public static final int com_facebook_loginview_cancel_action = 2131623979;
        public static final int com_facebook_loginview_log_in_button = 2131623980;
        public static final int com_facebook_loginview_log_in_button_continue = 2131623981;
        public static final int com_facebook_loginview_log_in_button_long = 2131623982;
        public static final int com_facebook_loginview_log_out_action = 2131623983;
        public static final int com_facebook_loginview_log_out_button = 2131623984;
        public static final int com_facebook_loginview_logged_in_as = 2131623985;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131623986;
        public static final int com_facebook_send_button_text = 2131623987;
        public static final int com_facebook_share_button_text = 2131623988;
        public static final int com_facebook_smart_device_instructions = 2131623989;
        public static final int com_facebook_smart_device_instructions_or = 2131623990;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131623991;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131623992;
        public static final int com_facebook_smart_login_confirmation_title = 2131623993;
        public static final int com_facebook_tooltip_default = 2131623994;
        /**
         * The 14 common_google_play_services_ entries continue straight on from the previous run,
         * 2131623995 to 2131624008, with no skipped value between the two groups.
         */
        public static final int common_google_play_services_enable_button = 2131623995;
        public static final int common_google_play_services_enable_text = 2131623996;
        public static final int common_google_play_services_enable_title = 2131623997;
        public static final int common_google_play_services_install_button = 2131623998;
        public static final int common_google_play_services_install_text = 2131623999;
        public static final int common_google_play_services_install_title = 2131624000;
        public static final int common_google_play_services_notification_ticker = 2131624001;
        public static final int common_google_play_services_unknown_issue = 2131624002;
        public static final int common_google_play_services_unsupported_text = 2131624003;
        public static final int common_google_play_services_update_button = 2131624004;
        public static final int common_google_play_services_update_text = 2131624005;
        public static final int common_google_play_services_update_title = 2131624006;
        public static final int common_google_play_services_updating_text = 2131624007;
        public static final int common_google_play_services_wear_update_text = 2131624008;
        /**
         * common_open_on_phone and the two common_signin_button_text entries take 2131624009 to
         * 2131624011, still in sequence.
         */
        public static final int common_open_on_phone = 2131624009;
        public static final int common_signin_button_text = 2131624010;
        public static final int common_signin_button_text_long = 2131624011;
        /**
         * From here on the values are sparse: 2131624012 and 2131624013 are skipped before
         * facebook_app_id, and fcm_fallback_notification_channel_label follows at 2131624015.
         */
        public static final int facebook_app_id = 2131624014;
        public static final int fcm_fallback_notification_channel_label = 2131624015;
        /**
         * Four values, 2131624016 to 2131624019, are skipped; the name is used as spelled, so
         * references must match it exactly.
         */
        public static final int google_clinet_id = 2131624020;
        /**
         * Five values, 2131624021 to 2131624025, are skipped before this one.
         */
        public static final int location = 2131624026;
        /**
         * Four values, 2131624027 to 2131624030, are skipped before this one.
         */
        public static final int messenger_send_button_text = 2131624031;
        /**
         * Seven values, 2131624032 to 2131624038, are skipped before this entry;
         * status_bar_notification_info_overflow and tencent_app_id then take the next two.
         */
        public static final int search_menu_title = 2131624039;
        public static final int status_bar_notification_info_overflow = 2131624040;
        public static final int tencent_app_id = 2131624041;
        /**
         * One value, 2131624042, is skipped; the six vk_ entries then run from 2131624043 to
         * 2131624048.
         */
        public static final int vk_enter_captcha_text = 2131624043;
        public static final int vk_name = 2131624044;
        public static final int vk_new_message_text = 2131624045;
        public static final int vk_new_post_settings = 2131624046;
        public static final int vk_retry = 2131624047;
        public static final int vk_send = 2131624048;
    }
}
