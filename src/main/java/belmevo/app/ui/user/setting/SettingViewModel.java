/*
 * Builds and drives the settings list. The constructor fills items with section titles, rows and
 * separator strings in display order, using the login state, Google Play availability and language
 * settings read at that moment. Row clicks reach onItemClick by SettingItemEnum, which either runs
 * an action or opens another screen with a slide transition. The push switch is handled by
 * onPushToggled, while setPushQuietly and the suppressPushToggle flag let the model revert the
 * switch without acting on that revert.
 */
package belmevo.app.ui.user.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.resource2.GlobalLanguageStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalPunctuationStrings;
import belmevo.app.resource2.GlobalTranslate;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.ResourceSetTundra;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.base.webview.WebViewActivity;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.translatelanguage.TranslateLanguageActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;

public class SettingViewModel extends ToolbarViewModel {
    /**
     * SettingAdapter tells rows apart by class, and it turns plain strings into separators.
     */
    public final ObservableList<Object> items = new ObservableArrayList<>();
    private SettingActivity activity;
    private final UserManager userAccount;
    private PushItem pushItem;
    /**
     * While this is true, push changes are acted on; setPushQuietly sets it to false so that the
     * one change it makes is skipped and the flag is restored.
     */
    public boolean suppressPushToggle = true;
    /**
     * Kept so that SettingActivity can update its subtitle after the translate-language picker
     * returns.
     */
    public TwoLineItem translateLanguageItem;

    public SettingViewModel(SettingActivity settingActivity) {
        activity = settingActivity;
        // 设置
        title.set(GlobalWord.otherSettings.getValue());
        // 功能
        items.add(new TitleItem(GlobalWord.otherFeatures.getValue()));
        userAccount = UserDependencies.getInstance().getRequestSender();
        boolean isLogin = userAccount.isLoggedIn();
        // The switch starts on only when Google Play is available, the user is logged in and push
        // is already active; if any one of these is missing, it starts off.
        pushItem = new PushItem(this,
                SettingItemEnum.push,
                AppEnvironment.isGooglePlayAvailable() && isLogin && UserDependencies.getInstance().getServiceProvider().isPushActive());
        items.add(pushItem);
        items.add("sprator");
        {
            //语言
            String languageCodeInUse = UserDependencies.getInstance().getExecutor().getLanguageCode();
            // findKey maps the executor's language code to a key, and that key then looks up the
            // display name shown as the subtitle.
            String locale = UserDependencies.getInstance().getConfigStore().findKey(GlobalLanguageStrings.code, languageCodeInUse);
            items.add(new TwoLineItem(this, SettingItemEnum.appLanguage,
                    GlobalWord.otherUiLanguage.getValue(),
                    GlobalLanguageStrings.name.lookupValue(locale)));
        }
        items.add("sprator");
        {
            String languageCode = UserDependencies.getInstance().getExecutor().getTranslateLanguage();
            translateLanguageItem = new TwoLineItem(this, SettingItemEnum.translateLanguage,
                    ResourceSetTundra.translateLanguage.getValue(),
                    GlobalTranslate.name.lookupValue(languageCode));
            items.add(translateLanguageItem);
        }
        //支持
        items.add(new TitleItem(GlobalWord.otherSupport.getValue()));
        items.add(new OneLineItem(this, SettingItemEnum.share, GlobalNavigationStrings.topShare.getValue()));
        items.add("sprator");
        items.add(new OneLineItem(this, SettingItemEnum.reportBug, GlobalWord.otherReportProblem.getValue()));
        items.add("sprator");
        items.add(new OneLineItem(this, SettingItemEnum.helpTranslate, GlobalNavigationStrings.otherLangEx.getValue()));
        items.add("sprator");
        items.add(new TwoLineItem(this, SettingItemEnum.checkUpdate,
                V6AppStrings.checkUpdate.getValue(),
                GlobalWord.otherVersion.getValue() + GlobalPunctuationStrings.colon.getValue() + AppEnvironment.getAppVersion()));

        // Login state is read only once, here, so the sign-out row appears only if the user was
        // logged in when the screen opened.
        if (isLogin) {
            items.add("sprator");
            items.add(new SignOutItem(this, SettingItemEnum.signOut));
        }
    }


    /**
     * rateUs and push have no case in onItemClick, so they take its default branch.
     */
    public enum SettingItemEnum {
        push,
        appLanguage,
        translateLanguage,
        rateUs,
        share,
        reportBug,
        helpTranslate,
        checkUpdate,
        signOut
    }

    @Override
    public JsonRequest findCarrier(int id) {
        return null;
    }


    //处理条目点击操作
    public void onItemClick(SettingItemEnum type) {
        Intent intent;
        // Cases that return do all their own work; helpTranslate and appLanguage break out so that
        // the shared startActivity and slide transition below run.
        switch (type) {
            case share: {
                share();
                return;
            }
            case reportBug: {
                reportBug();
                return;
            }
            case helpTranslate: {
                // 帮助中心
                String languageCode = UserDependencies.getInstance().getConfigStore().findKey(GlobalLanguageStrings.code
                        , UserDependencies.getInstance().getExecutor().getLanguageCode());

                // The {0} placeholder is replaced with the codeZendesk value looked up for the
                // current UI language key.
                String url = "https://help.parcelapp.example/hc/{0}/articles/235533167?from=app"
                        .replace("{0}", GlobalLanguageStrings.codeZendesk.lookupValue(languageCode));
                intent = WebViewActivity.createIntent(activity, GlobalNavigationStrings.otherLangEx.getValue()
                        , url);
                UsageStats.logFeatureAction("其它-帮助中心", "235533167");
                break;
            }
            case appLanguage: {
                // 切换语言
                intent = new Intent(activity, AppLanguageActivity.class);
                break;
            }
            case translateLanguage: {
                intent = new Intent(activity, TranslateLanguageActivity.class);
                // The activity is started for a result with request code 10085, which
                // SettingActivity.onActivityResult matches to refresh this row's subtitle.
                activity.startActivityForResult(intent, 10085);
                activity.overridePendingTransition(UserResources.anim.slide_in_right, UserResources.anim.slide_out_left);
                return;
            }
            case signOut: {
                UsageStats.logFeatureAction("设置-支持", "登出");
                activity.showSignOutDialog();
                return;
            }
            case checkUpdate: {
                UsageStats.logFeatureAction("设置-支持", "检查更新");
                UserDependencies.getInstance().getViewFactory().startCheck();
                return;
            }
            default:
                // 默认啥都不干
                return;
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(UserResources.anim.slide_in_right, UserResources.anim.slide_out_left);
    }

    /**
     * 推送开关切换了
     *
     * @param newValue 是否打开
     */
    public void onPushToggled(boolean newValue) {
        // The change is logged before any check, so a quiet revert is logged as well.
        UsageStats.logFeatureDuration("设置-功能", "推送", newValue ? 1 : 0);
        // A false flag means this change came from setPushQuietly, so the method restores the flag
        // and does nothing else.
        if (!suppressPushToggle) {
            suppressPushToggle = true;
            return;
        }
        // Without Google Play, a toast is shown and the switch is put back to its previous value.
        if (!AppEnvironment.isGooglePlayAvailable()) {
            ToastUtil.showToast(activity, V6AppStrings.dlgContentNoGoogleService.getValue());
            setPushQuietly(!newValue);
        } else if (userAccount.isLoggedIn()) {
            // Only in this branch is the new value kept and saved.
            UserDependencies.getInstance().getServiceProvider().setPushActive(newValue);
            userAccount.forceUpdateDevice();
        } else {
            // Example: a logged-out user turns the switch on while Google Play is present.
            // setPushQuietly(false) clears the flag and sets enabled back to false. That change
            // calls this method again with false, which takes the early return above and sets the
            // flag back to true, all before the sign-in screen is started.
            Intent intent = new Intent(activity, UserEntranceActivity.class);
            setPushQuietly(!newValue);
            activity.startActivity(intent);
            activity.overridePendingTransition(UserResources.anim.slide_in_bottom, UserResources.anim.true_fade_out);
        }
    }

    /**
     * 分享
     */
    public void share() {
        UsageStats.logFeatureAction("设置-支持", "分享");
        String shareText = V6AppStrings.ogDesc.getValue() + "\n" + "https://www.parcelapp.example/v5/appdown";
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, V6AppStrings.ogTitle.getValue());
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // A chooser lets the user pick the target app, and the catch shows a toast if no
            // activity can be started.
            activity.startActivity(Intent.createChooser(intent, ""));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(activity, V6AppStrings.dlgContentNoShareSupport.getValue());
        }
    }

    private void reportBug() {
        UsageStats.logFeatureAction("设置-支持", "提交问题");
        // ACTION_SENDTO with a mailto URI reaches mail apps only; if none is installed, the catch
        // below shows a toast.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@parcelapp.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Report A Problem");
        String text = buildBugReportBody();
        //noinspection deprecation
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(activity, V6AppStrings.dlgContentNotSupportEmail.getValue());
        }
    }

    private String buildBugReportBody() {
        StringBuilder sb = new StringBuilder();
        sb.append("Hello, ParcelApp!").append("<br/>");
        sb.append("I found some bugs on this APP.").append("<br/>");
        sb.append("The following are some details:").append("<br/>");
        sb.append("---------------").append("<br/>");
        sb.append("****************").append("<br/>");
        String email;
        // A logged-in user's own email is used; otherwise the last email kept by the service
        // provider, which may be null.
        if (userAccount.isLoggedIn()) {
            email = userAccount.getCurrentUser().getEmail();
        } else {
            email = UserDependencies.getInstance().getServiceProvider().getLastUserEmail();
        }
        String useridKey = "uid";
        String userId = UserDependencies.getInstance().getCacheManager().getHeader(useridKey);
        String deviceName = Build.MODEL;
        String osVersion = "Android " + Build.VERSION.RELEASE;
        String appVersion = AppEnvironment.getAppVersion();
        // Each detail line is added only when its value is non-null, for example "Model:" followed
        // by Build.MODEL and a line break; osVersion is built by concatenation, so it is never
        // null.
        sb.append(email != null ? "Email:" + email + "<br/>" : "");
        sb.append(deviceName != null ? "Model:" + deviceName + "<br/>" : "");
        sb.append(osVersion != null ? "OS Version:" + osVersion + "<br/>" : "");
        sb.append(appVersion != null ? "App Version:" + appVersion + "<br/>" : "");
        sb.append(userId != null ? "User ID:" + userId + "<br/>" : "");
        sb.append("<p>")
                .append("The above info can help us to fix the problem quickly, please maintain." +
                        " We will take the above information discreetly, also please try to be " +
                        "more specific about bug description. Thank you for supporting us!")
                .append("</p>");
        sb.append("---------------").append("<br/>");
        sb.append("****************").append("<br/>");
        sb.append("<br/>").append("<br/>").append("<br/>");
        return sb.toString();
    }

    /**
     * 登出并返回首页
     */
    public void signOutAndGoHome() {
        // Logs out of the account and of every social provider before opening the home deep link.
        // The providers are prepared first, as the screens that sign in with them do.
        userAccount.logout();
        UserDependencies.getInstance().getEventBus().prepare(activity);
        UserDependencies.getInstance().getEventBus().logout(activity);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://home"));
        activity.startActivity(intent);
    }

    /**
     * 不触发 Push 的变更通知,
     *
     * @param isChecked 新的值
     */
    private void setPushQuietly(boolean isChecked) {
        // The flag is cleared before the set so that the callback the set triggers is skipped.
        // Callers pass the opposite of the current value, which makes the set fire the callback
        // that restores the flag.
        suppressPushToggle = false;
        pushItem.enabled.set(isChecked);
    }

}
