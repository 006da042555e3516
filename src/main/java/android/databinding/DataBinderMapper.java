/*
 * Translates between layout root tags, layout ids and binding objects for the app's views.
 * getLayoutId turns a root view's tag such as "layout/activity_login_0" into a layout id.
 * getDataBinder turns that id and the inflated root view into a binding instance.
 * convertBrIdToString turns a small integer property id into its name. For most layouts the id
 * alone picks the binding class, but country_toolbar and dialog_style_toolbar each have a default
 * and an sw600dp file under one id, so getDataBinder reads the view's tag again to choose between
 * them.
 */
package android.databinding;

import android.view.View;

import belmevo.app.R;

/**
 * Package-private, so only code in the android.databinding package can create or call it.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;
    /**
     * Takes nothing and stores nothing, and each lookup below depends only on its arguments, so
     * one instance can serve any number of callers.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns the binding for a view already inflated from the layout with the given id, or null
     * when the id matches no case. Most cases pass the view, then bindingComponent, to the static
     * bind of one binding class. For example, the activity_login id returns
     * ActivityLoginBinding.bind(view, bindingComponent). bindingComponent is passed through
     * unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every case returns, so no case falls through into the next, and an id that has no case
        // reaches the final return null instead of throwing.
        switch(layoutId) {
                case R.layout.activity_about: {
                    // Binding classes come from three packages: ui.user.binding,
                    // ui.track.databinding and uikit.databinding. A class name need not echo its
                    // layout name, as here, where activity_about maps to AboutActivityBinding, so
                    // find the case rather than infer the class from the layout.
                    return belmevo.app.ui.user.binding.AboutActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_app_language: {
                    return belmevo.app.ui.user.binding.ActivityAppLanguageBinding.bind(view, bindingComponent);
                }
                // List-row layouts like this item layout take the same path as full screens; the
                // mapper treats both alike.
                case R.layout.activity_app_language_item: {
                    return belmevo.app.ui.user.binding.ActivityAppLanguageItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_carrier: {
                    // Track screens bind through ui.track.databinding rather than ui.user.binding,
                    // so moving a binding class to another package means changing the qualified
                    // name in its case.
                    return belmevo.app.ui.track.databinding.CarrierActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_carrier_search: {
                    return belmevo.app.ui.track.databinding.CarrierSearchBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_check_verification: {
                    return belmevo.app.ui.user.binding.ActivityCheckVerificationBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_country_search: {
                    return belmevo.app.ui.user.binding.ActivityCountrySearchBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_forget_password: {
                    return belmevo.app.ui.user.binding.ActivityForgetPasswordBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_help: {
                    return belmevo.app.ui.user.binding.ActivityHelpBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_help_item: {
                    return belmevo.app.ui.user.binding.ActivityHelpItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_login: {
                    return belmevo.app.ui.user.binding.ActivityLoginBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_main_user_entrance: {
                    return belmevo.app.ui.user.binding.ActivityMainUserEntranceBinding.bind(view, bindingComponent);
                }
                // activity_message_detail_item and activity_message_detail_main resolve to
                // differently named classes, MessageDetailBinding and
                // ActivityMessageDetailMainBinding. Renaming either layout must be matched both
                // here and in getLayoutId.
                case R.layout.activity_message_detail_item: {
                    return belmevo.app.ui.user.binding.MessageDetailBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_message_detail_main: {
                    return belmevo.app.ui.user.binding.ActivityMessageDetailMainBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_message_item: {
                    return belmevo.app.ui.user.binding.MessageItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_message_item_progress_bar: {
                    return belmevo.app.ui.user.binding.MessageProgressBarBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_message_main: {
                    return belmevo.app.ui.user.binding.MessageMainBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_reset_password: {
                    return belmevo.app.ui.user.binding.ActivityResetPasswordBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_setting: {
                    return belmevo.app.ui.user.binding.ActivitySettingBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_sign_up_first: {
                    return belmevo.app.ui.user.binding.SignUpFirstBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_sign_up_information: {
                    return belmevo.app.ui.user.binding.ActivitySignUpInformationBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_track_edit: {
                    return belmevo.app.ui.track.databinding.TrackEditBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_track_input: {
                    return belmevo.app.ui.track.databinding.ActivityTrackInputBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_track_result: {
                    return belmevo.app.ui.track.databinding.ActivityTrackResultBinding.bind(view, bindingComponent);
                }
                // activity_track_result_hd is a separate id from activity_track_result and has its
                // own class, TrackResultActivityBinding. The two are told apart by id alone, not
                // by tag.
                case R.layout.activity_track_result_hd: {
                    return belmevo.app.ui.track.databinding.TrackResultActivityBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_translate_language: {
                    return belmevo.app.ui.user.binding.ActivityTranslateLanguageBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_translate_language_item: {
                    return belmevo.app.ui.user.binding.ActivityTranslateLanguageItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_center: {
                    return belmevo.app.ui.user.binding.ActivityUserCenterBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_center_item: {
                    return belmevo.app.ui.user.binding.ActivityUserCenterItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_change_password: {
                    return belmevo.app.ui.user.binding.ChangePasswordBinding.bind(view, bindingComponent);
                }
                // This id maps straight to CountryBinding. The class named
                // ActivityUserCountryBinding is reached only through the default tag of
                // country_toolbar below.
                case R.layout.activity_user_country: {
                    return belmevo.app.ui.user.binding.CountryBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_country_item: {
                    return belmevo.app.ui.user.binding.CountryItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_country_item_title: {
                    return belmevo.app.ui.user.binding.UserCountryTitleBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_country_search_item: {
                    return belmevo.app.ui.user.binding.UserCountrySearchItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_information: {
                    return belmevo.app.ui.user.binding.UserInformationBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_information_item: {
                    return belmevo.app.ui.user.binding.ActivityUserInformationItemBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_social_binding: {
                    return belmevo.app.ui.user.binding.ActivityUserSocialBindingBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_user_social_binding_item: {
                    return belmevo.app.ui.user.binding.ActivityUserSocialBindingItemBinding.bind(view, bindingComponent);
                }
                // country_toolbar has two layout files under one id, so the id cannot decide the
                // class. The root view's tag, in the form "<folder>/<name>_0", names the file that
                // was inflated: the default folder yields ActivityUserCountryBinding and
                // layout-sw600dp yields CountryToolbarBinding.
                case R.layout.country_toolbar: {
                    final Object tag = view.getTag();
                    // Checked first so that a missing tag gets its own message. Without this
                    // check, both equals calls would be false and the code would throw the
                    // invalid-tag exception, reporting null.
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The literal is the receiver of equals, so a tag of any type can be compared
                    // without a cast. A tag that is not a String never matches and falls through
                    // to the exception below.
                    if("layout/country_toolbar_0".equals(tag)) {
                        // These constructors take bindingComponent first and view second, the
                        // reverse of the argument order of the bind calls in the other cases.
                        return new belmevo.app.ui.user.binding.ActivityUserCountryBinding(bindingComponent, view);
                    }
                    if("layout-sw600dp/country_toolbar_0".equals(tag)) {
                        return new belmevo.app.ui.user.binding.CountryToolbarBinding(bindingComponent, view);
                    }
                    // A tag that names neither file, such as "layout-land/country_toolbar_0", is
                    // rejected here rather than bound to either class.
                    throw new IllegalArgumentException("The tag for country_toolbar is invalid. Received: " + tag);
                }
                case R.layout.dialog_rate_us: {
                    return belmevo.app.ui.track.databinding.DialogRateUsBinding.bind(view, bindingComponent);
                }
                // Same tag dispatch as country_toolbar: layout-sw600dp picks BaseToolbarBinding
                // and the default folder picks AppBarToolbarBinding. Here the sw600dp tag is
                // tested first, which changes no result, since a tag can equal only one of the two
                // strings.
                case R.layout.dialog_style_toolbar: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if("layout-sw600dp/dialog_style_toolbar_0".equals(tag)) {
                        return new belmevo.app.ui.user.binding.BaseToolbarBinding(bindingComponent, view);
                    }
                    if("layout/dialog_style_toolbar_0".equals(tag)) {
                        return new belmevo.app.ui.user.binding.AppBarToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_style_toolbar is invalid. Received: " + tag);
                }
                case R.layout.fragment_captcha_dialog: {
                    return belmevo.app.ui.track.databinding.FragmentCaptchaDialogBinding.bind(view, bindingComponent);
                }
                case R.layout.message_detail_item_create_time_view: {
                    return belmevo.app.ui.user.binding.CreateTimeViewBinding.bind(view, bindingComponent);
                }
                case R.layout.message_detail_item_dividing_line: {
                    return belmevo.app.ui.user.binding.DividingLineBinding.bind(view, bindingComponent);
                }
                case R.layout.message_detail_item_title_view: {
                    return belmevo.app.ui.user.binding.TitleViewBinding.bind(view, bindingComponent);
                }
                case R.layout.message_detail_item_webviwe_view: {
                    return belmevo.app.ui.user.binding.MessageDetailWebViewBinding.bind(view, bindingComponent);
                }
                case R.layout.recycler_view_active_track_nos: {
                    return belmevo.app.ui.track.databinding.ActiveTrackNosBinding.bind(view, bindingComponent);
                }
                case R.layout.recycler_view_archived_track_nos: {
                    return belmevo.app.ui.track.databinding.ArchivedTrackNosBinding.bind(view, bindingComponent);
                }
                case R.layout.setting_item_log_out: {
                    return belmevo.app.ui.user.binding.LogOutItemBinding.bind(view, bindingComponent);
                }
                case R.layout.setting_item_one_line: {
                    return belmevo.app.ui.user.binding.OneLineSettingItemBinding.bind(view, bindingComponent);
                }
                case R.layout.setting_item_push: {
                    return belmevo.app.ui.user.binding.PushSettingItemBinding.bind(view, bindingComponent);
                }
                case R.layout.setting_item_title: {
                    return belmevo.app.ui.user.binding.SettingItemTitleBinding.bind(view, bindingComponent);
                }
                case R.layout.setting_item_two_line: {
                    return belmevo.app.ui.user.binding.SettingItemTwoLineBinding.bind(view, bindingComponent);
                }
                // sprator, like track_result_item_dividing_line further down, binds through a
                // class in uikit.databinding rather than the user or track packages around it.
                case R.layout.sprator: {
                    return belmevo.app.uikit.databinding.SpratorBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_item_no_common_use_content_view: {
                    return belmevo.app.ui.track.databinding.CarrierItemNoCommonUseBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_search_item_carrier_view: {
                    return belmevo.app.ui.track.databinding.CarrierSearchItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_search_item_express_view: {
                    return belmevo.app.ui.track.databinding.CarrierSearchExpressItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_search_item_unknown_carrier_view: {
                    return belmevo.app.ui.track.databinding.CarrierSearchUnknownItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_select_item_auto_view: {
                    return belmevo.app.ui.track.databinding.CarrierSelectAutoItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_select_item_carrier_view: {
                    return belmevo.app.ui.track.databinding.CarrierSelectCarrierItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_select_item_express_view: {
                    return belmevo.app.ui.track.databinding.ExpressCarrierSelectItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_select_item_title: {
                    return belmevo.app.ui.track.databinding.TitleCarrierSelectItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_carrier_select_item_unknown_carrier_view: {
                    return belmevo.app.ui.track.databinding.UnknownCarrierSelectItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_no_edit_item: {
                    return belmevo.app.ui.track.databinding.TrackNoEditItemBinding.bind(view, bindingComponent);
                }
                // track_no_main_item and its _hd form are separate ids with separate binding
                // classes, chosen by id rather than by tag as the toolbars are.
                case R.layout.track_no_main_item: {
                    return belmevo.app.ui.track.databinding.TrackNoMainItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_no_main_item_hd: {
                    return belmevo.app.ui.track.databinding.TrackNoMainItemHdBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item: {
                    return belmevo.app.ui.track.databinding.TrackResultItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_carrier_view: {
                    return belmevo.app.ui.track.databinding.TrackResultItemCarrierViewBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_country_view: {
                    return belmevo.app.ui.track.databinding.TrackResultCountryItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_dividing_line: {
                    return belmevo.app.uikit.databinding.TrackResultDividingLineBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_error_content_view: {
                    return belmevo.app.ui.track.databinding.TrackResultErrorItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_error_title_view: {
                    return belmevo.app.ui.track.databinding.TrackResultErrorTitleBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_event_view: {
                    return belmevo.app.ui.track.databinding.TrackResultEventBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_express_view: {
                    return belmevo.app.ui.track.databinding.TrackResultExpressBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_info_state_refresh_view: {
                    return belmevo.app.ui.track.databinding.TrackResultInfoStateRefreshBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_info_state_tips_view: {
                    return belmevo.app.ui.track.databinding.TrackResultInfoStateTipsViewBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_locations: {
                    return belmevo.app.ui.track.databinding.TrackResultLocationsBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_margin: {
                    return belmevo.app.ui.track.databinding.TrackResultMarginBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_multi_carrier_view: {
                    return belmevo.app.ui.track.databinding.MultiCarrierItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_multi_express_view: {
                    return belmevo.app.ui.track.databinding.MultiExpressItemBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_network_error_refresh_view: {
                    return belmevo.app.ui.track.databinding.NetworkErrorRefreshBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_package_state_tips_view: {
                    return belmevo.app.ui.track.databinding.PackageStateTipsBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_select_carrier_view: {
                    return belmevo.app.ui.track.databinding.SelectCarrierBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_title_view: {
                    return belmevo.app.ui.track.databinding.TrackTitleBinding.bind(view, bindingComponent);
                }
                case R.layout.track_result_item_unknown_carrier_view: {
                    return belmevo.app.ui.track.databinding.TrackResultUnknownCarrierBinding.bind(view, bindingComponent);
                }
                case R.layout.verification_view: {
                    return belmevo.app.ui.user.binding.VerificationViewBinding.bind(view, bindingComponent);
                }
                // Last case. A layout added to the project needs a case here and a matching tag in
                // getLayoutId; without them, binding its view yields null.
                case R.layout.yq_edit_text: {
                    return belmevo.app.uikit.databinding.YqEditTextBinding.bind(view, bindingComponent);
                }
        }
        // Reached for any id without a case, including 0, which getLayoutId returns for tags it
        // does not know, so callers get null rather than an exception.
        return null;
    }
    /**
     * Variant for a layout bound from several root views. No such layout is mapped here, so every
     * call returns null, whatever views and layoutId hold.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }
    /**
     * Returns the layout id named by the tag that the root of an inflated binding layout carries
     * ("layout/<name>_0"), or 0 for a view that no binding layout inflated.
     */
    int getLayoutId(String tag) {
        // Needed because a switch on a null String throws NullPointerException. With this guard, a
        // view with no tag yields 0, an id that no case of getDataBinder handles.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive, so a tag with another suffix, such as
        // "layout/activity_login_1", matches nothing and yields 0.
        switch (tag) {
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_app_language_0":
                return R.layout.activity_app_language;
            case "layout/activity_app_language_item_0":
                return R.layout.activity_app_language_item;
            case "layout/activity_carrier_0":
                return R.layout.activity_carrier;
            case "layout/activity_carrier_search_0":
                return R.layout.activity_carrier_search;
            case "layout/activity_check_verification_0":
                return R.layout.activity_check_verification;
            case "layout/activity_country_search_0":
                return R.layout.activity_country_search;
            case "layout/activity_forget_password_0":
                return R.layout.activity_forget_password;
            case "layout/activity_help_0":
                return R.layout.activity_help;
            case "layout/activity_help_item_0":
                return R.layout.activity_help_item;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_user_entrance_0":
                return R.layout.activity_main_user_entrance;
            case "layout/activity_message_detail_item_0":
                return R.layout.activity_message_detail_item;
            case "layout/activity_message_detail_main_0":
                return R.layout.activity_message_detail_main;
            case "layout/activity_message_item_0":
                return R.layout.activity_message_item;
            case "layout/activity_message_item_progress_bar_0":
                return R.layout.activity_message_item_progress_bar;
            case "layout/activity_message_main_0":
                return R.layout.activity_message_main;
            case "layout/activity_reset_password_0":
                return R.layout.activity_reset_password;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_sign_up_first_0":
                return R.layout.activity_sign_up_first;
            case "layout/activity_sign_up_information_0":
                return R.layout.activity_sign_up_information;
            case "layout/activity_track_edit_0":
                return R.layout.activity_track_edit;
            case "layout/activity_track_input_0":
                return R.layout.activity_track_input;
            case "layout/activity_track_result_0":
                return R.layout.activity_track_result;
            case "layout/activity_track_result_hd_0":
                return R.layout.activity_track_result_hd;
            case "layout/activity_translate_language_0":
                return R.layout.activity_translate_language;
            case "layout/activity_translate_language_item_0":
                return R.layout.activity_translate_language_item;
            case "layout/activity_user_center_0":
                return R.layout.activity_user_center;
            case "layout/activity_user_center_item_0":
                return R.layout.activity_user_center_item;
            case "layout/activity_user_change_password_0":
                return R.layout.activity_user_change_password;
            case "layout/activity_user_country_0":
                return R.layout.activity_user_country;
            case "layout/activity_user_country_item_0":
                return R.layout.activity_user_country_item;
            case "layout/activity_user_country_item_title_0":
                return R.layout.activity_user_country_item_title;
            case "layout/activity_user_country_search_item_0":
                return R.layout.activity_user_country_search_item;
            case "layout/activity_user_information_0":
                return R.layout.activity_user_information;
            case "layout/activity_user_information_item_0":
                return R.layout.activity_user_information_item;
            case "layout/activity_user_social_binding_0":
                return R.layout.activity_user_social_binding;
            case "layout/activity_user_social_binding_item_0":
                return R.layout.activity_user_social_binding_item;
            // Both folder variants of country_toolbar give the same id, and the choice of binding
            // class is left to getDataBinder, which rereads the tag.
            case "layout/country_toolbar_0":
                return R.layout.country_toolbar;
            case "layout-sw600dp/country_toolbar_0":
                return R.layout.country_toolbar;
            case "layout/dialog_rate_us_0":
                return R.layout.dialog_rate_us;
            // As with country_toolbar, both dialog_style_toolbar tags share one id, and
            // getDataBinder separates them by tag.
            case "layout/dialog_style_toolbar_0":
                return R.layout.dialog_style_toolbar;
            case "layout-sw600dp/dialog_style_toolbar_0":
                return R.layout.dialog_style_toolbar;
            case "layout/fragment_captcha_dialog_0":
                return R.layout.fragment_captcha_dialog;
            case "layout/message_detail_item_create_time_view_0":
                return R.layout.message_detail_item_create_time_view;
            case "layout/message_detail_item_dividing_line_0":
                return R.layout.message_detail_item_dividing_line;
            case "layout/message_detail_item_title_view_0":
                return R.layout.message_detail_item_title_view;
            case "layout/message_detail_item_webviwe_view_0":
                return R.layout.message_detail_item_webviwe_view;
            case "layout/recycler_view_active_track_nos_0":
                return R.layout.recycler_view_active_track_nos;
            case "layout/recycler_view_archived_track_nos_0":
                return R.layout.recycler_view_archived_track_nos;
            case "layout/setting_item_log_out_0":
                return R.layout.setting_item_log_out;
            case "layout/setting_item_one_line_0":
                return R.layout.setting_item_one_line;
            case "layout/setting_item_push_0":
                return R.layout.setting_item_push;
            case "layout/setting_item_title_0":
                return R.layout.setting_item_title;
            case "layout/setting_item_two_line_0":
                return R.layout.setting_item_two_line;
            case "layout/sprator_0":
                return R.layout.sprator;
            case "layout/track_carrier_item_no_common_use_content_view_0":
                return R.layout.track_carrier_item_no_common_use_content_view;
            case "layout/track_carrier_search_item_carrier_view_0":
                return R.layout.track_carrier_search_item_carrier_view;
            case "layout/track_carrier_search_item_express_view_0":
                return R.layout.track_carrier_search_item_express_view;
            case "layout/track_carrier_search_item_unknown_carrier_view_0":
                return R.layout.track_carrier_search_item_unknown_carrier_view;
            case "layout/track_carrier_select_item_auto_view_0":
                return R.layout.track_carrier_select_item_auto_view;
            case "layout/track_carrier_select_item_carrier_view_0":
                return R.layout.track_carrier_select_item_carrier_view;
            case "layout/track_carrier_select_item_express_view_0":
                return R.layout.track_carrier_select_item_express_view;
            case "layout/track_carrier_select_item_title_0":
                return R.layout.track_carrier_select_item_title;
            case "layout/track_carrier_select_item_unknown_carrier_view_0":
                return R.layout.track_carrier_select_item_unknown_carrier_view;
            case "layout/track_no_edit_item_0":
                return R.layout.track_no_edit_item;
            case "layout/track_no_main_item_0":
                return R.layout.track_no_main_item;
            case "layout/track_no_main_item_hd_0":
                return R.layout.track_no_main_item_hd;
            case "layout/track_result_item_0":
                return R.layout.track_result_item;
            case "layout/track_result_item_carrier_view_0":
                return R.layout.track_result_item_carrier_view;
            case "layout/track_result_item_country_view_0":
                return R.layout.track_result_item_country_view;
            case "layout/track_result_item_dividing_line_0":
                return R.layout.track_result_item_dividing_line;
            case "layout/track_result_item_error_content_view_0":
                return R.layout.track_result_item_error_content_view;
            case "layout/track_result_item_error_title_view_0":
                return R.layout.track_result_item_error_title_view;
            case "layout/track_result_item_event_view_0":
                return R.layout.track_result_item_event_view;
            case "layout/track_result_item_express_view_0":
                return R.layout.track_result_item_express_view;
            case "layout/track_result_item_info_state_refresh_view_0":
                return R.layout.track_result_item_info_state_refresh_view;
            case "layout/track_result_item_info_state_tips_view_0":
                return R.layout.track_result_item_info_state_tips_view;
            case "layout/track_result_item_locations_0":
                return R.layout.track_result_item_locations;
            case "layout/track_result_item_margin_0":
                return R.layout.track_result_item_margin;
            case "layout/track_result_item_multi_carrier_view_0":
                return R.layout.track_result_item_multi_carrier_view;
            case "layout/track_result_item_multi_express_view_0":
                return R.layout.track_result_item_multi_express_view;
            case "layout/track_result_item_network_error_refresh_view_0":
                return R.layout.track_result_item_network_error_refresh_view;
            case "layout/track_result_item_package_state_tips_view_0":
                return R.layout.track_result_item_package_state_tips_view;
            case "layout/track_result_item_select_carrier_view_0":
                return R.layout.track_result_item_select_carrier_view;
            case "layout/track_result_item_title_view_0":
                return R.layout.track_result_item_title_view;
            case "layout/track_result_item_unknown_carrier_view_0":
                return R.layout.track_result_item_unknown_carrier_view;
            case "layout/verification_view_0":
                return R.layout.verification_view;
            case "layout/yq_edit_text_0":
                return R.layout.yq_edit_text;
        }
        // Any tag not listed above, including the tag of a view that no binding layout inflated,
        // ends here with 0.
        return 0;
    }
    /**
     * Looks up a property id by indexing InnerBrLookup.sKeys. For example, 0 gives "_all", 1 gives
     * "data" and 6 gives "viewmodel".
     */
    String convertBrIdToString(int id) {
        // The array holds 7 names, so an id below 0 or at least 7 returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * A nested holder, so the name array is built when this class is first initialized. The
     * language delays that until convertBrIdToString first reads sKeys; loading DataBinderMapper
     * alone does not trigger it.
     */
    private static class InnerBrLookup {
        /**
         * Position is the mapping: each name's index is the id that resolves to it, so inserting a
         * name shifts every later id by one.
         */
        static String[] sKeys = new String[] {
            "_all"
            ,"data"
            ,"editString"
            ,"showLoadingState"
            ,"showProgress"
            ,"verificationString"
            ,"viewmodel"};
    }
}
