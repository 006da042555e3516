/*
 * Shows the donation web page in a fragment and carries a payment hand-off through it. onCreate
 * builds the page URL from the stored language, which fills the path segment: "zh-CN" gets only
 * platform=android, while any other value, such as "en", also gets version=v2. The fragment sends
 * payment-create links to another app with request code 10086, opens links outside the donation
 * site in an external viewer, and loads the rest itself. When the payment app returns,
 * onActivityResult loads a thanks page on RESULT_OK and a nevermind page otherwise.
 */
package belmevo.app.ui.donate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.webview.WebViewFragment;

public class DonateActivity extends YQActivity {

    /**
     * Kept so onActivityResult can load a result page into the same fragment that started the
     * payment.
     */
    private DonateWebViewFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String language = YQApplication.getComponent().getPreferences().getLanguage();
        String url;
        if (TextUtils.equals("zh-CN", language)) {
            url = String.format("https://donate.parcel.example/%s/index?platform=android", language);
        } else {
            url = String.format("https://donate.parcel.example/%s/index?platform=android&version=v2", language);
        }
        webFragment = DonateWebViewFragment.newInstance(url);
        supportFragmentManager.beginTransaction().replace(R.id.flContent, webFragment).commit();
    }

    public static class DonateWebViewFragment extends WebViewFragment {
        /**
         * The URL travels in the fragment arguments under the key "url".
         */
        public static DonateWebViewFragment newInstance(String url) {
            DonateWebViewFragment donateWebViewFragment = new DonateWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            donateWebViewFragment.setArguments(bundle);
            return donateWebViewFragment;
        }

        @Override
        protected boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("parcelapp://pay/create")) {
                Uri uri = Uri.parse(url);
                Intent payIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // Started from the activity rather than the fragment so the result arrives in
                    // DonateActivity.onActivityResult with the same 10086 code it checks.
                    getActivity().startActivityForResult(payIntent, 10086);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(getActivity(), V6AppStrings.dlgContentNotSupportBrowser.getValue());
                }
                return true;
            } else if (getActivity() != null && !url.contains("https://donate.parcel.example/")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(getActivity(), V6AppStrings.dlgContentNotSupportBrowser.getValue());
                }
                return true;
            } else {
                loadUrl(url);
            }
            return true;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom);
    }

    /**
     * The View parameter fits the signature that a layout onClick attribute needs; the page closes
     * with the same exit animation as finish.
     */
    public void cancel(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. Any result besides RESULT_OK, including cancellation,
        // shows the nevermind page, and both result pages use the "en" path whatever the stored
        // language.
        if (requestCode == 10086) {
            if (resultCode == RESULT_OK) {
                webFragment.loadUrl("https://donate.parcel.example/en/thanks");
            } else {
                webFragment.loadUrl("https://donate.parcel.example/en/nevermind");
            }
        }
    }
}
