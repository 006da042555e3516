/*
 * Mirrors part of the app's R class for the account and message screens. Each nested class repeats
 * one resource type, and each field copies the int of the same-named R field. The one exception is
 * drawables, which sit under ImageResources instead of drawable, so code written against
 * R.drawable.x refers here to UserResources.ImageResources.x. The values are set from the current
 * build's R when the class initializes and may differ between builds.
 */
package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Resource ids of the account and message screens, as named in their code. Each field is the id
 * aapt gives the resource in {@link R}; ImageResources holds the drawables.
 */
public final class UserResources {
    /**
     * Drawable ids. default_image, error_image and ic_arrow_back equal the drawable fields of the
     * track screens' ResIds, since they read the same R fields.
     */
    public static final class ImageResources {
        public static final int default_image = R.drawable.default_image;
        public static final int error_image = R.drawable.error_image;
        public static final int facebook = R.drawable.facebook;
        public static final int google = R.drawable.google;
        public static final int ic_arrow_back = R.drawable.ic_arrow_back;
        public static final int qq = R.drawable.qq;
        public static final int user_face = R.drawable.user_face;
        public static final int vk = R.drawable.vk;
    }
    /**
     * Animation ids. fade_in and true_fade_in, like fade_out and true_fade_out, are separate
     * resources with separate ids.
     */
    public static final class anim {
        public static final int fade_in = R.anim.fade_in;
        public static final int fade_out = R.anim.fade_out;
        public static final int slide_in_bottom = R.anim.slide_in_bottom;
        public static final int slide_in_right = R.anim.slide_in_right;
        public static final int slide_out_bottom = R.anim.slide_out_bottom;
        public static final int slide_out_left = R.anim.slide_out_left;
        public static final int true_fade_in = R.anim.true_fade_in;
        public static final int true_fade_out = R.anim.true_fade_out;
    }
    /**
     * Color resource ids, not colours; resolve them through the Resources before painting.
     * main_color_500 has the same value as in both ResIds classes.
     */
    public static final class color {
        public static final int auxiliary_color_500 = R.color.auxiliary_color_500;
        public static final int gray_200 = R.color.gray_200;
        public static final int gray_50 = R.color.gray_50;
        public static final int main_color_500 = R.color.main_color_500;
        public static final int text_color_black_transparent_54 = R.color.text_color_black_transparent_54;
    }
    /**
     * Dimension ids. The Resources turn them into sizes for the current display density; the ints
     * are not sizes themselves.
     */
    public static final class dimen {
        public static final int margin_8 = R.dimen.margin_8;
        public static final int overflow_width = R.dimen.overflow_width;
    }
    /**
     * Ids from R.id. flContent and toolbar are the same R.id values that WebViewActivity uses for
     * its fragment container and its toolbar. menu_delete and menu_search equal the same-named
     * fields of the track screens' ResIds.id.
     */
    public static final class id {
        public static final int btn_facebook = R.id.btn_facebook;
        public static final int btn_google = R.id.btn_google;
        public static final int btn_log_in = R.id.btn_log_in;
        public static final int btn_qq = R.id.btn_qq;
        public static final int btn_sign_up = R.id.btn_sign_up;
        public static final int btn_vk = R.id.btn_vk;
        public static final int flContent = R.id.flContent;
        public static final int menu_aboutUs = R.id.menu_aboutUs;
        public static final int menu_about_copyright = R.id.menu_about_copyright;
        public static final int menu_about_licensing = R.id.menu_about_licensing;
        public static final int menu_about_privacy = R.id.menu_about_privacy;
        public static final int menu_cancel = R.id.menu_cancel;
        public static final int menu_delete = R.id.menu_delete;
        public static final int menu_mark_all_read = R.id.menu_mark_all_read;
        public static final int menu_mark_as_read = R.id.menu_mark_as_read;
        public static final int menu_search = R.id.menu_search;
        public static final int progressBar1 = R.id.progressBar1;
        public static final int text_input_layout = R.id.text_input_layout;
        public static final int toolbar = R.id.toolbar;
        public static final int tv_cancel = R.id.tv_cancel;
    }
    /**
     * Layout ids for setContentView or an inflater. track_result_item_dividing_line is shared with
     * the track screens' ResIds.layout and has the same id there.
     */
    public static final class layout {
        public static final int activity_about = R.layout.activity_about;
        public static final int activity_app_language = R.layout.activity_app_language;
        public static final int activity_check_verification = R.layout.activity_check_verification;
        public static final int activity_country_search = R.layout.activity_country_search;
        public static final int activity_forget_password = R.layout.activity_forget_password;
        public static final int activity_help = R.layout.activity_help;
        public static final int activity_login = R.layout.activity_login;
        public static final int activity_main_user_entrance = R.layout.activity_main_user_entrance;
        public static final int activity_message_detail_main = R.layout.activity_message_detail_main;
        public static final int activity_message_item = R.layout.activity_message_item;
        public static final int activity_message_item_progress_bar = R.layout.activity_message_item_progress_bar;
        public static final int activity_message_main = R.layout.activity_message_main;
        public static final int activity_reset_password = R.layout.activity_reset_password;
        public static final int activity_setting = R.layout.activity_setting;
        public static final int activity_sign_up_first = R.layout.activity_sign_up_first;
        public static final int activity_sign_up_information = R.layout.activity_sign_up_information;
        public static final int activity_translate_language = R.layout.activity_translate_language;
        public static final int activity_user_center = R.layout.activity_user_center;
        public static final int activity_user_center_item = R.layout.activity_user_center_item;
        public static final int activity_user_change_password = R.layout.activity_user_change_password;
        public static final int activity_user_country = R.layout.activity_user_country;
        public static final int activity_user_country_item = R.layout.activity_user_country_item;
        public static final int activity_user_country_item_title = R.layout.activity_user_country_item_title;
        public static final int activity_user_information = R.layout.activity_user_information;
        public static final int activity_user_social_binding = R.layout.activity_user_social_binding;
        public static final int dialog_change_nickname = R.layout.dialog_change_nickname;
        public static final int message_detail_item_create_time_view = R.layout.message_detail_item_create_time_view;
        public static final int message_detail_item_dividing_line = R.layout.message_detail_item_dividing_line;
        public static final int message_detail_item_title_view = R.layout.message_detail_item_title_view;
        public static final int message_detail_item_webviwe_view = R.layout.message_detail_item_webviwe_view;
        public static final int progress_bar = R.layout.progress_bar;
        public static final int setting_item_log_out = R.layout.setting_item_log_out;
        public static final int setting_item_one_line = R.layout.setting_item_one_line;
        public static final int setting_item_push = R.layout.setting_item_push;
        public static final int setting_item_title = R.layout.setting_item_title;
        public static final int setting_item_two_line = R.layout.setting_item_two_line;
        public static final int sprator = R.layout.sprator;
        public static final int track_result_item_dividing_line = R.layout.track_result_item_dividing_line;
    }
    /**
     * Menu resource ids for a MenuInflater. menu_search reads the same R.menu field as the track
     * screens' ResIds, while id.menu_search above is a different resource with its own id.
     */
    public static final class menu {
        public static final int menu_about = R.menu.menu_about;
        public static final int menu_cancel = R.menu.menu_cancel;
        public static final int menu_message_detail = R.menu.menu_message_detail;
        public static final int menu_message_main = R.menu.menu_message_main;
        public static final int menu_search = R.menu.menu_search;
    }
    public static final class string {
        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
        public static final int about_us_url = R.string.about_us_url;
        public static final int copyright_url = R.string.copyright_url;
        public static final int licensing_url = R.string.licensing_url;
        public static final int privacy_url = R.string.privacy_url;
    }
    /**
     * The same R.style.YqDialogStyle as in the track screens' ResIds, so both hold one value in
     * any build.
     */
    public static final class style {
        public static final int YqDialogStyle = R.style.YqDialogStyle;
    }
}
