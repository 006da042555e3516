/*
 * Backs the rating prompt. Its observable fields hold the texts, the user's remark and the star
 * rating, and the bound layout calls its methods. Each exit path (openRateUs, submitRating, or a
 * rating above four) ends by dismissing the "rate_us" prompt through the shared preferences
 * object. Submitting and high ratings both log the score with an identity string made from the
 * nickname or device id plus the remark. Submitting while signed out also opens a feedback email,
 * and a high rating opens the app's store page.
 */
package belmevo.app.ui.base.dialog.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RatingBar;

import belmevo.app.backend.account.UserManager;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.di.TrackDependencies;

public class RateUsViewModel {

    public final ObservableField<String> title = new ObservableField<>(V6AppStrings.rateContent.getValue());
    public final ObservableField<String> subtitle = new ObservableField<>(GlobalWord.otherSubmit.getValue());

    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>(V6AppStrings.rateHint.getValue());
    /**
     * Starts at zero stars; the constructor overwrites it and remark from saved state when the
     * dialog is recreated.
     */
    public final ObservableInt rating = new ObservableInt(0);

    public final RateUsDialogFragment fragment;

    public RateUsViewModel(RateUsDialogFragment fragment, Bundle savedInstanceState) {
        this.fragment = fragment;

        if(savedInstanceState!=null){
            rating.set(savedInstanceState.getInt("rating"));
            remark.set(savedInstanceState.getString("editTextString"));
        }
    }

    public void openRateUs() {
        // Dismisses the prompt without logging any rating.
        TrackDependencies.getInstance().getFundamentalPrefs().dismiss(fragment.getActivity(), "rate_us");
    }

    public void submitRating() {
        UserManager userManager = TrackDependencies.getInstance().getBackendClient();
        // Only signed-out users are sent to the email composer; the rating is logged either way.
        if (!userManager.isLoggedIn()) {
            sendFeedbackEmail();
        }

        // Signed-in users are logged by account name, others by the device id.
        String userName = userManager.isLoggedIn() ? userManager.getCurrentUser().getNickname() : TrackDependencies.getInstance().getTrackListStore().getDeviceId();
        // For example, nickname "amy" with remark "slow" logs "amy:slow", and an empty remark logs
        // just "amy".
        UsageStats.logRating("首页-评价结果",
                userName + (TextUtils.isEmpty(remark.get()) ? "" : ":" + remark.get()),
                rating.get());

        TrackDependencies.getInstance().getFundamentalPrefs().dismiss(fragment.getActivity(), "rate_us");
    }

    /**
     * Bound to the rating bar's change event. It runs for any change, whether or not fromUser is
     * set.
     */
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Four stars or fewer does nothing here: 4.0 returns, while 4.5 goes on to the store.
        if (rating <= 4) {
            return;
        }

        Activity activity = fragment.getActivity();

        final String appPackageName = activity.getPackageName();
        try {
            // Tries the store app's market URI first. If no app handles it, the web store page is
            // opened, and if nothing handles that either, a toast is shown. Other exceptions are
            // swallowed so the logging below still runs.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException ignored) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anf) {
                ToastUtil.showToast(activity, V6AppStrings.dlgContentNotSupportBrowser.getValue());
            } catch (Exception ignored1) {
            }
        } catch (Exception ignored) {
        }

        UserManager userManager = TrackDependencies.getInstance().getBackendClient();
        String userName = userManager.isLoggedIn() ? userManager.getCurrentUser().getNickname() : TrackDependencies.getInstance().getTrackListStore().getDeviceId();
        UsageStats.logRating("首页-评价结果",
                userName + (TextUtils.isEmpty(remark.get()) ? "" : ":" + remark.get()),
                (long) rating);
        TrackDependencies.getInstance().getFundamentalPrefs().dismiss(fragment.getActivity(), "rate_us");
    }


    private void sendFeedbackEmail() {
        //发送一个邮件
        Activity activity = fragment.getActivity();
        // ACTION_SENDTO with a mailto URI limits the choice to email apps.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:feedback@support.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Report A Problem");
        // The body is built as HTML and converted to styled text, so the br and p tags become line
        // breaks and paragraphs.
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(buildFeedbackBody()));

        try {
            activity.startActivity(emailIntent);
        } catch (ActivityNotFoundException ignored) {
            // A device with no email app gets a toast instead of a crash.
            ToastUtil.showToast(activity, V6AppStrings.dlgContentNotSupportEmail.getValue());
        }
    }

    private String buildFeedbackBody() {
        UserManager userManager = TrackDependencies.getInstance().getBackendClient();

        StringBuilder sb = new StringBuilder();
        sb.append("Hello, ShipWatch!").append("<br/>");
        sb.append("I found some bugs on this APP.").append("<br/>");
        sb.append("The following are some details:").append("<br/>");
        sb.append("---------------<br/>");
        sb.append("****************<br/>");

        //用户信息
        String email = null;
        // Signed-in users report their account email; otherwise the last email used on the device
        // is taken.
        if (userManager.isLoggedIn()) {
            email = userManager.getCurrentUser().getEmail();
        } else {
            email = TrackDependencies.getInstance().getBackendSettings().getLastUserEmail();
        }

        String uid = TrackDependencies.getInstance().getBackendConfig().getHeader("uid");

        //设备信息
        String mobileVer = Build.MODEL;
        String osVer = "Android " + Build.VERSION.RELEASE;
        String appVer = AppEnvironment.getVersionName();

        // Each null value drops its whole labelled line. A value that is present becomes
        // "Label:value" followed by a break, so a null email or uid simply leaves that line out.
        email = email != null ? ("Email:" + email + "<br/>") : "";
        uid = uid != null ? ("User ID:" + uid + "<br/>") : "";
        mobileVer = mobileVer != null ? ("Model:" + mobileVer + "<br/>") : "";
        osVer = osVer != null ? ("OS Version:" + osVer + "<br/>") : "";
        appVer = appVer != null ? ("App Version:" + appVer + "<br/>") : "";

        // The body lists email, model, OS, app version, then user id, in that order.
        sb.append(email).append(mobileVer).append(osVer).append(appVer).append(uid);
        sb.append("<p>").append("The above info can help us to fix the problem quickly, please maintain. We will take the above information discreetly, also please try to be more specific about bug description. Thank you for supporting us!").append("</p>");
        sb.append("---------------<br/>");
        sb.append("****************<br/>");

        //用户输入的反馈内容
        sb.append("<br/><br/><br/>");
        // The user's remark goes last, after three blank lines. A null remark appends nothing.
        sb.append(remark.get() != null ? remark.get() : "");

        return sb.toString();

    }
}
