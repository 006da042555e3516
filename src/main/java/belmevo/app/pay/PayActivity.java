package belmevo.app.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import belmevo.app.application.YQApplication;
import belmevo.app.payment.RequestInfo;

/**
 * Handles parcelapp://pay/create?type=&lt;recordId&gt;&amp;sku=&lt;sku&gt;&amp;skuType=inapp|subs&amp;currency=&lt;spec&gt;
 * from the donate page: starts the Google payment of that product and returns RESULT_OK once it is
 * verified, RESULT_CANCELED when it fails.
 */
public class PayActivity extends Activity {
    private PaymentManager paymentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentManager = YQApplication.getComponent().getCoreService();
        paymentManager.setActivity(this);
        paymentManager.registerListener(this);
        Uri uri = getIntent().getData();
        PaymentRecord record = new PaymentRecord(Integer.parseInt(uri.getQueryParameter("type")), 5,
                uri.getQueryParameter("sku"), uri.getQueryParameter("currency"));
        record.setPayData(uri.getQueryParameter("skuType"));
        paymentManager.startPayment(record);
    }

    /**
     * One payment runs at a time, so the result posted is this one's (or, when this one is refused
     * as a duplicate, the failure of the one still running). Its code 0 is a verified purchase.
     */
    public void onEventMainThread(RequestInfo result) {
        setResult(result.getPageSize() == 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        paymentManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        paymentManager.unregisterListener(this);
        paymentManager.releaseActivity(this);
        super.onDestroy();
    }
}
