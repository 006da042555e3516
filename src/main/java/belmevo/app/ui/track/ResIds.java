/*
 * Mirrors part of the app's R class for the tracking screens. Each nested class repeats one R
 * resource type, and each field copies the int of the same-named R field, so
 * ResIds.layout.track_main reads just like R.layout.track_main. The values are whatever aapt
 * assigns in the current build and are read when this class initializes. They can change from one
 * build to the next, so they serve lookups in the running app and are not for storing. Renaming or
 * removing a resource breaks compilation here.
 */
package belmevo.app.ui.track;

import belmevo.app.R;

/**
 * Resource ids of the tracking screens, as named in their code. Each field is the id aapt gives
 * the resource in {@link R}.
 */
public final class ResIds {
    /**
     * Animation resource ids. fade_out and true_fade_out point at two different R entries, so they
     * have different ids and cannot stand in for each other.
     */
    public static final class anim {
        public static final int anim_scan = R.anim.anim_scan;
        public static final int fade_in = R.anim.fade_in;
        public static final int fade_out = R.anim.fade_out;
        public static final int slide_in_bottom = R.anim.slide_in_bottom;
        public static final int slide_in_right = R.anim.slide_in_right;
        public static final int slide_out_left = R.anim.slide_out_left;
        public static final int true_fade_out = R.anim.true_fade_out;
    }
    /**
     * These are color resource ids, not ARGB values. Passed straight to setColor or setTextColor,
     * one paints whatever colour its bits happen to spell, so resolve it first through the
     * Resources or ContextCompat.getColor. main_color_500 also appears in
     * belmevo.app.ui.user.ResIds and UserResources, and because it reads the same R field it has
     * the same value there.
     */
    public static final class color {
        public static final int auxiliary_color_500 = R.color.auxiliary_color_500;
        public static final int gray_200 = R.color.gray_200;
        public static final int gray_800 = R.color.gray_800;
        public static final int gray_900 = R.color.gray_900;
        public static final int green_500 = R.color.green_500;
        public static final int main_color_500 = R.color.main_color_500;
        public static final int red_500 = R.color.red_500;
        public static final int text_color_black_transparent_54 = R.color.text_color_black_transparent_54;
    }
    /**
     * Dimension resource ids. getDimension or getDimensionPixelSize turns one into a size for the
     * current display; the int itself is not a size.
     */
    public static final class dimen {
        public static final int icon_font_size_40 = R.dimen.icon_font_size_40;
        public static final int margin_8 = R.dimen.margin_8;
        public static final int overflow_width = R.dimen.overflow_width;
        public static final int text_size_24 = R.dimen.text_size_24;
    }
    /**
     * Drawable resource ids. default_image, error_image and ic_arrow_back read the same R fields
     * as UserResources.ImageResources, so the two tables agree in every build.
     */
    public static final class drawable {
        public static final int default_image = R.drawable.default_image;
        public static final int error_image = R.drawable.error_image;
        public static final int first = R.drawable.first;
        public static final int first_event_icon = R.drawable.first_event_icon;
        public static final int ic_arrow_back = R.drawable.ic_arrow_back;
        public static final int ic_cancel = R.drawable.ic_cancel;
        public static final int last = R.drawable.last;
        public static final int other_event_icon = R.drawable.other_event_icon;
        public static final int small_user_face = R.drawable.small_user_face;
        public static final int toolbar_logo = R.drawable.toolbar_logo;
        public static final int translate_icon = R.drawable.translate_icon;
        public static final int user_no_login = R.drawable.user_no_login;
    }
    /**
     * Ids from the shared R.id space, which holds view ids from layouts and ids from menus alike.
     * aapt gives each distinct name one id, so menu_search and toolbar here equal the same-named
     * fields of UserResources.id, and toolbar is also the R.id.toolbar that WebViewActivity looks
     * up.
     */
    public static final class id {
        public static final int fl_donate_letter_content = R.id.fl_donate_letter_content;
        public static final int floatingActionButton = R.id.floatingActionButton;
        public static final int icon_text = R.id.icon_text;
        public static final int include = R.id.include;
        public static final int iv_donate_letter = R.id.iv_donate_letter;
        public static final int iv_login = R.id.iv_login;
        public static final int iv_pin = R.id.iv_pin;
        public static final int ll_change_pin = R.id.ll_change_pin;
        public static final int ll_rate_us_content = R.id.ll_rate_us_content;
        public static final int loading = R.id.loading;
        public static final int menu_active = R.id.menu_active;
        public static final int menu_archived = R.id.menu_archived;
        public static final int menu_copy_details = R.id.menu_copy_details;
        public static final int menu_copy_numbers = R.id.menu_copy_numbers;
        public static final int menu_delete = R.id.menu_delete;
        public static final int menu_donate = R.id.menu_donate;
        public static final int menu_edit_alias = R.id.menu_edit_alias;
        public static final int menu_edit_number = R.id.menu_edit_number;
        public static final int menu_item_login = R.id.menu_item_login;
        public static final int menu_item_message = R.id.menu_item_message;
        public static final int menu_item_more = R.id.menu_item_more;
        public static final int menu_more = R.id.menu_more;
        public static final int menu_pic = R.id.menu_pic;
        public static final int menu_scan = R.id.menu_scan;
        public static final int menu_search = R.id.menu_search;
        public static final int menu_select_all = R.id.menu_select_all;
        public static final int menu_share = R.id.menu_share;
        public static final int menu_state = R.id.menu_state;
        public static final int menu_to_top = R.id.menu_to_top;
        public static final int menu_un_select_all = R.id.menu_un_select_all;
        public static final int mtv_trackNo = R.id.mtv_trackNo;
        public static final int operation_back = R.id.operation_back;
        public static final int operation_edit_alias = R.id.operation_edit_alias;
        public static final int operation_next = R.id.operation_next;
        public static final int operation_translate = R.id.operation_translate;
        public static final int rl_package_icon = R.id.rl_package_icon;
        public static final int root = R.id.root;
        public static final int scaning_line = R.id.scaning_line;
        public static final int tabs = R.id.tabs;
        public static final int text_input_layout = R.id.text_input_layout;
        public static final int toolbar = R.id.toolbar;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_donate_cancel = R.id.tv_donate_cancel;
        public static final int tv_pin_change = R.id.tv_pin_change;
        public static final int tv_rate_us = R.id.tv_rate_us;
        public static final int tv_tips = R.id.tv_tips;
        public static final int view1 = R.id.view1;
        public static final int view2 = R.id.view2;
        public static final int view3 = R.id.view3;
        public static final int view4 = R.id.view4;
        public static final int view_circle = R.id.view_circle;
        public static final int view_pager = R.id.view_pager;
        public static final int zxing_barcode_scanner = R.id.zxing_barcode_scanner;
    }
    /**
     * Layout resource ids for setContentView or an inflater. track_result_item_dividing_line is
     * also listed in UserResources.layout and has the same value there.
     */
    public static final class layout {
        public static final int activity_carrier = R.layout.activity_carrier;
        public static final int activity_track_edit = R.layout.activity_track_edit;
        public static final int activity_track_input = R.layout.activity_track_input;
        public static final int activity_track_no_input_scan = R.layout.activity_track_no_input_scan;
        public static final int activity_track_result = R.layout.activity_track_result;
        public static final int activity_track_result_hd = R.layout.activity_track_result_hd;
        public static final int dialog_rename = R.layout.dialog_rename;
        public static final int fragment_captcha_dialog = R.layout.fragment_captcha_dialog;
        public static final int track_carrier_item_no_common_use_content_view = R.layout.track_carrier_item_no_common_use_content_view;
        public static final int track_carrier_select_item_auto_view = R.layout.track_carrier_select_item_auto_view;
        public static final int track_carrier_select_item_carrier_view = R.layout.track_carrier_select_item_carrier_view;
        public static final int track_carrier_select_item_express_view = R.layout.track_carrier_select_item_express_view;
        public static final int track_carrier_select_item_title = R.layout.track_carrier_select_item_title;
        public static final int track_carrier_select_item_unknown_carrier_view = R.layout.track_carrier_select_item_unknown_carrier_view;
        public static final int track_main = R.layout.track_main;
        public static final int track_no_edit_item = R.layout.track_no_edit_item;
        public static final int track_no_main_item = R.layout.track_no_main_item;
        public static final int track_no_main_item_hd = R.layout.track_no_main_item_hd;
        public static final int track_result_item_carrier_view = R.layout.track_result_item_carrier_view;
        public static final int track_result_item_country_view = R.layout.track_result_item_country_view;
        public static final int track_result_item_dividing_line = R.layout.track_result_item_dividing_line;
        public static final int track_result_item_error_content_view = R.layout.track_result_item_error_content_view;
        public static final int track_result_item_error_title_view = R.layout.track_result_item_error_title_view;
        public static final int track_result_item_event_view = R.layout.track_result_item_event_view;
        public static final int track_result_item_express_view = R.layout.track_result_item_express_view;
        public static final int track_result_item_info_state_refresh_view = R.layout.track_result_item_info_state_refresh_view;
        public static final int track_result_item_info_state_tips_view = R.layout.track_result_item_info_state_tips_view;
        public static final int track_result_item_locations = R.layout.track_result_item_locations;
        public static final int track_result_item_margin = R.layout.track_result_item_margin;
        public static final int track_result_item_multi_carrier_view = R.layout.track_result_item_multi_carrier_view;
        public static final int track_result_item_multi_express_view = R.layout.track_result_item_multi_express_view;
        public static final int track_result_item_network_error_refresh_view = R.layout.track_result_item_network_error_refresh_view;
        public static final int track_result_item_package_state_tips_view = R.layout.track_result_item_package_state_tips_view;
        public static final int track_result_item_select_carrier_view = R.layout.track_result_item_select_carrier_view;
        public static final int track_result_item_title_view = R.layout.track_result_item_title_view;
        public static final int track_result_item_unknown_carrier_view = R.layout.track_result_item_unknown_carrier_view;
    }
    /**
     * Menu resource ids for a MenuInflater. R.menu.menu_search and R.id.menu_search share a name
     * but are different resources with different ids, so one cannot be passed where the other is
     * expected.
     */
    public static final class menu {
        public static final int menu_search = R.menu.menu_search;
        public static final int menu_track_edit = R.menu.menu_track_edit;
        public static final int menu_track_input = R.menu.menu_track_input;
        public static final int menu_track_main = R.menu.menu_track_main;
        public static final int menu_track_result = R.menu.menu_track_result;
        public static final int menu_track_scan = R.menu.menu_track_scan;
    }
    /**
     * String resource ids; getString resolves one to the text for the current locale.
     * abc_action_menu_overflow_description comes from the AppCompat library's resources, merged
     * into the app's R. WebViewActivity.createIntent takes the resolved text, not one of these
     * ids.
     */
    public static final class string {
        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
        public static final int package_status_url = R.string.package_status_url;
        public static final int tracking_status_url = R.string.tracking_status_url;
    }
    /**
     * A style resource id for any API that takes a style or theme id; the int is only a handle,
     * not a themed object.
     */
    public static final class style {
        public static final int YqDialogStyle = R.style.YqDialogStyle;
    }
}
