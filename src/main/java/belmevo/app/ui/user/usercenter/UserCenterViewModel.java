/*
 * Backs the user center screen. The constructor builds the fixed row list once, with String
 * markers between groups and UserCenterItem rows for account, messages, carriers, help, about and
 * settings, and sets trackCount from two config tables. refresh, run through reload on each
 * resume, fills the login-dependent fields. onItemClick opens the screen for a tapped row, sends
 * logged-out users to the entrance screen for the account and message rows, logs usage and picks
 * the transition. The avatarIcon binding adapter picks the avatar background from login state.
 */
package belmevo.app.ui.user.usercenter;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.net.Uri;
import android.support.v4.view.ViewCompat;

import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.V6AppUserStrings;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.about.AboutActivity;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userinformation.UserInformationActivity;
import belmevo.app.uikit.widget.IconFontTextView;

public class UserCenterViewModel {
    public final ObservableField<String> accountInfo = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> iconText = new ObservableField<>();
    public final ObservableField<String> trackCount = new ObservableField<>();
    public final ObservableBoolean loggedIn = new ObservableBoolean();
    public final ObservableBoolean showEntrance = new ObservableBoolean(true);
    /**
     * Mixes String divider markers with UserCenterItem rows. UserCenterAdapter picks the layout by
     * type, so any object that is not an item renders as a divider.
     */
    public final ObservableList<Object> items = new ObservableArrayList<>();
    private UserCenterActivity activity;
    /**
     * Kept so onItemClick can clear this row's unread highlight once the message center opens.
     */
    private final UserCenterItem messageItem;
    /**
     * Source of login state and the current user for refresh and onItemClick.
     */
    private final UserManager account;
    private final MessageManager messageManager;

    public UserCenterViewModel(UserCenterActivity activity) {
        this.activity = activity;
        title.set(V6AppUserStrings.userCenter.getValue());
        final ResourceManager configStore = UserDependencies.getInstance().getConfigStore();
        int carrierCount = configStore.getTable(GlobalCarrierStrings.class).getKeys().size();
        int expressCount = configStore.getTable(GlobalExpressStrings.class).getKeys().size();

        items.add("track_result_item_dividing_line");
        items.add(new UserCenterItem(this, "f04f", GlobalNavigationStrings.userUser.getValue(), UserCenterItemEnum.information));

        messageItem = new UserCenterItem(this, "f023", GlobalNavigationStrings.menuMsg.getValue(), UserCenterItemEnum.message);
        messageManager = UserDependencies.getInstance().getMessageBus();
        // Unread state is read once here. refresh does not read it again, and only opening the
        // message center clears it.
        messageItem.selected.set(messageManager.hasUnread());
        items.add(messageItem);

        items.add("track_result_item_dividing_line");

        final UserCenterItem carrierItem = new UserCenterItem(this, "F05E", GlobalNavigationStrings.menuCarrier.getValue(), UserCenterItemEnum.carrier);
        // The count is the sum of the two table sizes, as text: 120 carrier keys plus 30 express
        // keys give "150".
        trackCount.set(String.valueOf(expressCount + carrierCount));
        items.add(carrierItem);

        items.add(new UserCenterItem(this, "f060", GlobalNavigationStrings.menuHelpCenter.getValue(), UserCenterItemEnum.help));
        items.add(new UserCenterItem(this, "f05b", GlobalNavigationStrings.menuAboutUs.getValue(), UserCenterItemEnum.about));
        items.add(new UserCenterItem(this, "f02d", GlobalWord.otherSettings.getValue(), UserCenterItemEnum.setting));

        account = UserDependencies.getInstance().getRequestSender();
    }

    public void refresh() {
        loggedIn.set(account.isLoggedIn());
        // Shown only when logged out and the executor's flag allows it; a logged-in user always
        // hides it.
        showEntrance.set(!account.isLoggedIn() && UserDependencies.getInstance().getExecutor().getShowEntrance());
        if (account.isLoggedIn()) {
            // userName is written only when logged in and accountInfo only when logged out, so
            // each keeps its last value after the state flips.
            userName.set(account.getCurrentUser().getNickname());
            iconText.set("");
        } else {
            accountInfo.set(GlobalNavigationStrings.userLogin.getValue() + " / " + GlobalNavigationStrings.userRegister.getValue());
            iconText.set("f013");
        }
    }

    public void onItemClick(UserCenterItemEnum item) {
        switch (item) {
            case information:
                if (account.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, UserInformationActivity.class));
                    UsageStats
                        .logFeatureAction("其它-用户中心导航", "我的账号");
                } else {
                    // When logged out, the entrance screen opens instead. The early return skips
                    // the common slide-right transition below and uses the bottom slide-in set
                    // here.
                    UserDependencies.getInstance().getExecutor().setAutoEntrance(false);
                    activity.startActivity(new Intent(activity, UserEntranceActivity.class));
                    activity.overridePendingTransition(UserResources.anim.slide_in_bottom, UserResources.anim.true_fade_out);
                    return;
                }
                break;
            case message:
                if (UserDependencies.getInstance().getRequestSender().isLoggedIn()) {
                    // Opens through a belmevo deep link rather than a class. The unread flag is
                    // cleared both on the message bus and on the row.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://message")));
                    UserDependencies.getInstance().getMessageBus().setHasUnread(false);
                    messageItem.selected.set(false);
                    UsageStats
                        .logFeatureAction("其它-用户中心导航", "消息中心");
                } else {
                    UserDependencies.getInstance().getExecutor().setAutoEntrance(false);
                    activity.startActivity(new Intent(activity, UserEntranceActivity.class));
                    activity.overridePendingTransition(UserResources.anim.slide_in_bottom, UserResources.anim.true_fade_out);
                    return;
                }
                break;
            case carrier:
                // The carrier list opens in any login state, also through a deep link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://carrierlist"));
                intent.putExtra("onlyReadable", true);
                activity.startActivity(intent);
                UsageStats.logFeatureAction("其它-用户中心导航", "运输商列表");

                break;
            case help:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                UsageStats
                    .logFeatureAction("其它-用户中心导航", "帮助中心");
                break;
            case about:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                UsageStats
                    .logFeatureAction("其它-用户中心导航", "关于我们");
                break;
            case setting:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                UsageStats
                    .logFeatureAction("其它-用户中心导航", "设置");
                break;
            // No row built in the constructor has the donate type. Like the logged-out cases, it
            // returns early to use its own bottom slide-in.
            case donate:
                UsageStats
                    .logFeatureAction("其它-捐赠", "用户中心-捐赠点击");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://donate")));
                activity.overridePendingTransition(UserResources.anim.slide_in_bottom, UserResources.anim.true_fade_out);
                return;
        }
        // Reached by every case that breaks: logged-in information and message, carrier, help,
        // about and setting.
        activity.overridePendingTransition(UserResources.anim.slide_in_right, UserResources.anim.slide_out_left);

    }

    /**
     * Only refreshes the login fields; the row list, captions and count stay as built in the
     * constructor.
     */
    public void reload() {
        refresh();
    }

    public enum UserCenterItemEnum {information, message, carrier, help, about, setting, donate}

    /**
     * Used by layouts through the avatarIcon attribute. The viewModel argument is not read; login
     * state comes from the shared dependencies, giving the user face image when logged in and a
     * rounded gray drawable otherwise.
     */
    @BindingAdapter("avatarIcon")
    public static void setAvatarIcon(IconFontTextView textView, UserCenterViewModel viewModel) {
        final boolean loggedIn = UserDependencies.getInstance().getRequestSender().isLoggedIn();
        ViewCompat.setBackground(
            textView,
            loggedIn ? ResourceHelper.getDrawable(UserResources.ImageResources.user_face) : ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(UserResources.color.gray_50)));
    }
}
