/*
 * Walks the donate page's pay link twice through PayActivity, against a local BackendServer and an
 * IInAppBillingService.Stub bound in place of the Play billing service. With no purchase held,
 * PayActivity finishes with RESULT_CANCELED, and the page loads the never-mind URL. The test then
 * marks the server's last payment paid and adds a matching purchase to the stub. The second run
 * finishes with RESULT_OK and loads the thanks URL, and the stub's in-app purchase list ends up
 * empty. pay hands each result back to DonateActivity, which decides the page shown next.
 */
package belmevo.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import belmevo.app.R;
import belmevo.app.ui.donate.DonateActivity;
import stubs.backend.BackendServer;

/**
 * The donate page's pay link: PayActivity runs PaymentManager through GooglePayment and the billing
 * stand-in. The stand-in answers unpaid, so the page goes to "never mind"; a purchase that the test
 * itself marks paid is verified with the pay stand-in, consumed, and the page says thanks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayActivityTest.ShadowPlayServicesPresent.class)
public class PayActivityTest {
    /**
     * The URL the page's WebViewClient intercepts to start a payment.
     */
    private static final String LINK = "parcelapp://pay/create?type=1&sku=donate_1&skuType=inapp&currency=USD";
    private static BackendServer backend;

    /** The device has Play services (Robolectric's has none). */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServicesPresent {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @BeforeClass
    public static void startBackend() {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("belmevo.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    @Test
    public void unpaidGoesToNeverMindAndAPaidPurchaseIsVerifiedAndConsumed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The resolve info makes the billing bind intent resolve to the com.android.vending
        // package, and the bind then returns the stub below.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo billingInfo = new ResolveInfo();
        billingInfo.serviceInfo = new ServiceInfo();
        billingInfo.serviceInfo.packageName = "com.android.vending";
        billingInfo.serviceInfo.name = "InAppBillingService";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(bind, billingInfo);
        // The test keeps this stub to add a purchase later and to read the purchase list at the
        // end.
        IInAppBillingService.Stub billing = new IInAppBillingService.Stub();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), billing);

        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class).setup().get();
        // The page is the view of the fragment in flContent; its shadow records the last URL
        // loaded.
        WebView page = (WebView) donate.getSupportFragmentManager().findFragmentById(R.id.flContent).getView();

        assertEquals(Activity.RESULT_CANCELED, pay(donate, page));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/en/nevermind"));

        // Play finished the purchase of the payment the pay service created, and the store confirms it.
        String paymentNo = backend.lastPaymentNo();
        backend.markPaid(paymentNo);
        // The purchase JSON carries orderId, developerPayload and purchaseToken; the signature
        // string goes with it.
        billing.addPurchase("inapp", "donate_1", "{\"orderId\":\"GPA.1\",\"developerPayload\":\"" + paymentNo
                + "\",\"purchaseToken\":\"token-1\"}", "signature");

        assertEquals(Activity.RESULT_OK, pay(donate, page));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/en/thanks"));
        // An empty in-app purchase list after the second run means the purchase was consumed.
        assertTrue(billing.getPurchases(3, context.getPackageName(), "inapp", null)
                .getStringArrayList("INAPP_PURCHASE_DATA_LIST").isEmpty());
    }

    private static int pay(DonateActivity donate, WebView page) throws InterruptedException {
        // shouldOverrideUrlLoading returns true when the page takes over the link itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, LINK));
        // The started-for-result record is consumed here, so the second call sees only the second
        // start.
        Intent link = shadowOf(donate).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(),
                donate.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // A copy of the intent is used, so the activity gets its own instance instead of the one
        // passed back in receiveResult.
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, new Intent(link)).setup();
        PayActivity pay = controller.get();
        // Polls up to 500 rounds, about 5 seconds, for PayActivity to finish, draining the main
        // looper each time.
        for (int i = 0; i < 500 && !pay.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pay.isFinishing());
        int result = shadowOf(pay).getResultCode();
        // Passing the result back lets DonateActivity load the next page URL that the caller
        // checks.
        shadowOf(donate).receiveResult(link, result, shadowOf(pay).getResultIntent());
        // The controller is destroyed, so the next call works with a newly built PayActivity.
        controller.destroy();
        return result;
    }
}
