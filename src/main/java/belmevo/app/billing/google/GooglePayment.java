/*
 * Connects to the Play billing service through a bound AIDL interface, starts purchase screens for
 * a PaymentRecord and reports each result to the PaymentManager. The constructor starts binding,
 * and BillingServiceConnection checks which billing API levels the device supports, marks the
 * connection ready and runs any request that startPayment queued. launchPurchase opens the
 * purchase screen with request code 10001, and onActivityResult turns its result into success
 * (payment number passed to the manager, order id stored) or a failure code. getPurchaseInfo pages
 * through owned subs and inapp purchases, skipping order ids already kept in OrderIdStore, and
 * handlePurchaseInfo consumes or records them.
 */
package belmevo.app.billing.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.util.BillingHelper;
import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.pay.PaymentBusiness;
import belmevo.app.pay.PaymentHandler;
import belmevo.app.pay.PaymentManager;
import belmevo.app.pay.PaymentRecord;
import belmevo.app.payment.PaymentList;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;

public class GooglePayment extends PaymentHandler{
    /**
     * Keeps order id to payment number mappings plus the set of order ids already consumed or
     * recorded, in private preferences named "google_payment".
     */
    private final OrderIdStore orderIdStore;
    /**
     * The single request in flight: set by startPayment, cleared by notifyFailure or by a
     * successful purchase result in onActivityResult.
     */
    private PaymentRecord pendingRequest;
    private static final String TAG = GooglePayment.class.getName();

    // IInAppBillingService, 处理google service的binder
    private IInAppBillingService billingService;

    // 是否支持request
    private boolean subsSupported = false;
    /**
     * Set only in onServiceConnected; launchPurchase rejects subscription updates unless it is
     * true.
     */
    private boolean subsUpdateSupported = false;
    /**
     * When true, launchPurchase uses API version 6 getBuyIntentExtraParams with an extras bundle;
     * it becomes true only when a version 6 probe succeeded.
     */
    private boolean inAppSupported;

    // 连接状态
    private int connectionState = 0;

    // 标记服务连接的参数, 真正处理连接发起请求问题
    private ServiceConnection serviceConnection = new BillingServiceConnection();

    /**
     * Binding starts at construction so the service can be connected before the first payment. If
     * binding fails here, notifyFailure finds no pending request, so only the stats error is sent.
     */
    public GooglePayment(PaymentManager paymentManager) {
        super(paymentManager);
        orderIdStore = new OrderIdStore(paymentManager.getContext().getSharedPreferences("google_payment", Context.MODE_PRIVATE));
        bindService2();
    }

    /**
     * The explicit package limits the intent to the Play Store's service. Binding is asynchronous:
     * readiness arrives later in onServiceConnected. Because processPendingRequest and
     * getPurchaseInfo call this again whenever the connection is not ready, it can run more than
     * once.
     */
    private void bindService2() {
        final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        final List<ResolveInfo> intentServices = manager.getContext().getPackageManager().queryIntentServices(intent, 0);

        // The || chain short-circuits, so bindService is attempted only when a matching service
        // was found.
        if (intentServices == null || intentServices.isEmpty() || !manager.getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            final String errorInfo = String.format("绑定谷歌Service失败 intentServices：%s", intentServices);
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, errorInfo);
            notifyFailure(-21030302, null);
        }
    }

    // 自动判断是否可以直接后续工作
    private boolean isReady() {
        // connectionState becomes 2 only in onServiceConnected after a support probe returned 0,
        // so this is false until that callback has run.
        return (connectionState == 2) && billingService != null && serviceConnection != null;
    }

    @Override
    protected boolean startPayment(PaymentRecord request) {
        // A pending request with status 2 blocks a new one and false tells the caller it was not
        // accepted; in any other case the new request replaces the old one.
        if (pendingRequest != null && pendingRequest.getStatus() == 2) {
            return false;
        }

        pendingRequest = request;
        processPendingRequest();
        return true;
    }

    // 请处理待发起的请求
    private void processPendingRequest() {
        // When the service is not ready the request stays pending; onServiceConnected later calls
        // this again and then launches it.
        if (pendingRequest != null) {
            //未初始化，尝试绑定服务
            if (!isReady()) {
                bindService2();
            } else {
                //开始发起请求
                launchPurchase();
            }
        }
    }

    // 发起google购买
    private void launchPurchase() {
        // 首先判断支付Activity是否还在
        if (manager.getActivity() == null){
            // Each check below reports a stats error and fails the pending request through
            // notifyFailure, so the request is not left waiting.
            String error = "PayActivity被回收导致无法启动支付窗口";
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302,null);
            return;
        }

        if (TextUtils.isEmpty(pendingRequest.getPaymentNo())){
            String error = "传入request参数错误,PaymentID为空";
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302,null);
            return;
        }

        //再次获取需要用到的参数
        final String sku = pendingRequest.getProductCode();
        // payData must be a String holding the SKU type, such as "subs" or "inapp"; any other type
        // throws ClassCastException on this cast.
        final String skuType = (String) pendingRequest.getPayData();

        if (sku == null) {
            String error = String.format("传入request参数错误,SKU为空 PaymentID:%s", pendingRequest.getPaymentNo());
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302, null);
            return;
        }
        if (skuType == null) {
            String error = String.format("传入request参数错误,SKUType为空 PaymentID:%s", pendingRequest.getPaymentNo());
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302, null);
            return;
        }

        // TODO: 谷歌的一次一换的接口暂时不处理
        ArrayList<String> oldSkus = null;
        if (oldSkus != null && oldSkus.size() < 1) {
            String error = String.format("传入request参数错误,o跳入不存在的循环,oldSKU 为空 paymentID:%s", pendingRequest.getPaymentNo());
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302, null);
            return;
        }
        // subsSupported comes from the probe in onServiceConnected, so a device without
        // subscription support fails here before any buy intent is requested.
        if (skuType.equals("subs") && !subsSupported) {
            String error = String.format("传入request参数错误,跳入不存在的循环,该设备不支持订阅 paymentID:%s", pendingRequest.getPaymentNo());
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302, null);
            return;
        }
        final boolean subscriptionUpdate = oldSkus != null;
        if (subscriptionUpdate && !subsUpdateSupported) {
            String error = String.format("传入request参数错误,跳入不存在的循环,该设备不支持订阅更新 paymentID:%s", pendingRequest.getPaymentNo());
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302, null);
            return;
        }
        // 以上的业务参数没有问题, 获取账号ID
        String userId = "";
        // userId stays empty when nobody is logged in, and buildExtras then leaves out the
        // accountId key.
        if (manager.getAppBackend().isLoggedIn()) {
            userId = manager.getAppBackend().getCurrentUser().getGid();
        }
        try {
            Logger2.debug(TAG, "触发支付", new Object[0]);
            // The payment number travels as developerPayload so that fetchPurchases can map an
            // owned purchase back to its payment.
            final String developerPayload = pendingRequest.getPaymentNo();//扩展字段，目前我们使用这个字段承载PaymentId

            Bundle bundle;
            String packageName = manager.getContext().getPackageName();
            // API choice: version 6 with extras when inAppSupported is true, else version 5
            // replace-SKUs for an update, else the version 3 basic call.
            if (inAppSupported) {
                // Passing true means buildExtras does not add replaceSkusProration.
                final Bundle extras = buildExtras(true, userId, oldSkus);
                extras.putString("libraryVersion", "1.0");
                bundle = billingService.getBuyIntentExtraParams(6, packageName, sku, skuType, developerPayload, extras);
            } else if (subscriptionUpdate) {
                bundle = billingService.getBuyIntentToReplaceSkus(5, packageName, null, sku, "subs", developerPayload);
            } else {
                bundle = billingService.getBuyIntent(3, packageName, sku, skuType, developerPayload);
            }

            // Response code 0 means the service accepted the request; any other value fails the
            // payment here.
            int response = BillingHelper.getResponseCodeFromBundle(bundle, TAG);
            if (response != 0) {
                String error = String.format("发起支付失败 code:%d paymentID:%s", response, pendingRequest.getPaymentNo());
                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
                notifyFailure(-21030302, null);
                return;
            }
            PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
            if (pendingIntent == null) {
                String error = "发起支付失败 获取启动支付弹窗intent为空";
                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
                notifyFailure(-21030302, null);
                return;
            }
            try {
                // 10001 is the request code that onActivityResult filters on; the result arrives
                // there, not here.
                manager.getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), 10001, new Intent(), 0, 0, 0);

            } catch (IntentSender.SendIntentException e) {
                String error = String.format("调用startIntentSenderForResult失败,error:%s", e.getMessage());
                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
                notifyFailure(-21030302, null);
            }
        } catch (RemoteException e) {
            // A RemoteException means the binder call itself failed, for example when the service
            // process went away.
            String error = String.format("发起支付失败 e:%s paymentID:%s", e.getMessage(), pendingRequest.getPaymentNo());
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302, null);
        }
    }

    /**
     * Builds the extras for the version 6 buy call: replaceSkusProration only when the flag is
     * false, accountId only when non-empty, skusToReplace only when non-null.
     */
    private Bundle buildExtras(boolean skuDetailsTokenRequired, String obfuscatedAccountId, ArrayList<String> skusToReplace) {
        Bundle extras = new Bundle();

        if (!skuDetailsTokenRequired) {
            extras.putBoolean("replaceSkusProration", false);
        }

        // You can associate a user account or profile ID with a purchase.
        if (!TextUtils.isEmpty(obfuscatedAccountId)) {
            extras.putString("accountId", obfuscatedAccountId);
        }

        // Subscription upgrade/downgrade
        if (skusToReplace != null) {
            extras.putStringArrayList("skusToReplace", skusToReplace);
        }

        return extras;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        if (requestCode != 10001) {//支付结果回调
            return;
        }

        // Read before resultCode is checked, since a RESULT_OK result still needs response 0 to
        // count as a purchase.
        int response = BillingHelper.getResponseCodeFromIntent(data, TAG);
        if (resultCode != Activity.RESULT_OK) {
            String error = String.format("购买失败,谷歌支付弹窗activity返回resultCode:%s ", resultCode);
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
            notifyFailure(-21030302, null);
        } else {
            // Response 0 is success, 1 is a user cancel reported with its own code -21030301, and
            // every other value uses -21030302.
            if (response == 0) {//支付成功

                // 如果支付成功返回内容却不全,也属于问题
                final String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                final String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                // Both the purchase JSON and its signature must be present; a success with either
                // missing is treated as a failure.
                if (!TextUtils.isEmpty(purchaseData) && !TextUtils.isEmpty(dataSignature)) { //支付完成
                    JSONObject json;
                    try {
                        json = new JSONObject(purchaseData);
                    } catch (JSONException e) {
                        String error = String.format("解析originJsonString失败,jsonString:%s", purchaseData);
                        StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
                        notifyFailure(-21030302, null);
                        return;
                    }
                    // optString returns "" when orderId is absent, so an empty key can be stored.
                    // The mapping lets fetchPurchases recover the payment number when
                    // developerPayload is missing.
                    String orderId = json.optString("orderId");
                    orderIdStore.putString(orderId, pendingRequest.getPaymentNo());
                    manager.onPaymentNoReceived(pendingRequest.getPaymentNo());
                    // The success path clears pendingRequest itself, because notifyFailure is not
                    // called here.
                    pendingRequest = null;
                } else {
                    final String error = String.format("支付完成后返回内容为空,%s:",data.getExtras() == null ? "data.getExtras()内容为null" : data.getExtras().toString());
                    StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
                    notifyFailure(-21030302, null);
                }
            } else if (response == 1){
                // BillingClient.BillingResponse.USER_CANCELED
                notifyFailure(-21030301,null);
            } else {
                String error = String.format("购买失败,service返回responseCode:%s ", response);
                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, error);
                notifyFailure(-21030302, null);
            }
        }
    }

    @Override
    public boolean isAvailable() {
        // Checks only Play services availability on the device, not whether the billing service is
        // bound.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(manager.getContext()) == ConnectionResult.SUCCESS;
    }

    private void notifyFailure(int errorCode, String errorMessage){
        // The request is copied and the field cleared before the manager is called, so a new
        // request set from inside onPaymentFailed is not wiped afterwards. Nothing happens when no
        // request is pending.
        final PaymentRecord request = pendingRequest;
        if (request != null) {
            pendingRequest = null;
            manager.onPaymentFailed(request.getPaymentNo(),errorCode,errorMessage);
        }
    }

    @Override
    public PaymentList getPurchaseInfo() {
        // While not connected this only starts binding and returns null, so the caller has to ask
        // again later.
        if (!isReady()) {
            bindService2();
        } else {
            List<PaymentList.PaymentDetail> googlePurchases = new ArrayList<>();
            // Subscriptions are listed before inapp items; a fetch that returns null after an
            // error is skipped and the other type is still used.
            List<PaymentList.PaymentDetail> purchasesFetched = fetchPurchases("subs");
            List<PaymentList.PaymentDetail> purchasesInapp = fetchPurchases("inapp");

            if (purchasesFetched != null && purchasesFetched.size() > 0) {
                googlePurchases.addAll(purchasesFetched);
            }
            if (purchasesInapp != null && purchasesInapp.size() > 0) {
                googlePurchases.addAll(purchasesInapp);
            }
            // No unrecorded purchases gives null rather than an empty list.
            if (googlePurchases.size() != 0) {
                PaymentList paymentList = new PaymentList(5);
                paymentList.setPayments(googlePurchases);
                return paymentList;
            }
        }
        return null;
    }

    /**
     * Pages through owned items with the continuation token until it is empty. Any service,
     * response or JSON error returns null and drops pages already collected. The consumed set is
     * read once before paging.
     */
    private List<PaymentList.PaymentDetail> fetchPurchases(String purchaseType) {
        String continueToken = null;

        Set<String> orderIdsConsumed = orderIdStore.getOrderIds();
        List<PaymentList.PaymentDetail> googlePurchases = new ArrayList<>();

        do {
            Bundle ownedItems;
            try {
                ownedItems = billingService.getPurchases(3, manager.getContext().getPackageName(), purchaseType, continueToken);
            } catch (RemoteException e) {
                ownedItems = null;
            }

            if (ownedItems == null) {
                googlePurchases = null;
                return googlePurchases;
            } else {
                int rc = BillingHelper.getResponseCodeFromBundle(ownedItems, TAG);
                if (rc != 0) {
                    googlePurchases = null;
                    return googlePurchases;
                } else {
                    // All three parallel lists must be present; a missing key aborts the whole
                    // fetch.
                    if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                        googlePurchases = null;
                        return googlePurchases;
                    }

                    ArrayList<String> purchaseSkuList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    if (purchaseSkuList == null) {
                        googlePurchases = null;
                        return googlePurchases;
                    }

                    if (purchaseDataList == null) {
                        googlePurchases = null;
                        return googlePurchases;
                    }

                    if (signatureList == null) {
                        googlePurchases = null;
                        return googlePurchases;
                    }

                    // The three lists are read with the same index i, so item i of each list
                    // describes the same purchase.
                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        String sku = purchaseSkuList.get(i);
                        JSONObject json;
                        try {
                            json = new JSONObject(purchaseData);
                        } catch (JSONException e) {
                            googlePurchases = null;
                            return googlePurchases;
                        }

                        String orderId = json.optString("orderId");
                        // Keeps the part before the first "..", e.g. "A.1..0" becomes "A.1", so a
                        // subscription renewal id is checked against the base order id stored in
                        // the set.
                        String[] orderIds = orderId.split("\\.\\.");
                        if (orderIds.length > 0) {
                            orderId = orderIds[0];
                        }

                        // Order ids already consumed or recorded are skipped, so only purchases
                        // not yet handled are returned.
                        if (!orderIdsConsumed.contains(orderId)) {
                            String paymentNo = json.optString("developerPayload");
                            if (TextUtils.isEmpty(paymentNo)) {// 没有developerPayload时, 取本地按orderId保存的paymentNo
                                // Falls back to the payment number saved in onActivityResult, or
                                // "Invalid" when none was saved for this order id.
                                paymentNo = orderIdStore.getString(orderId, "Invalid");
                                String errorInfo = String.format("不存在developerPayload,原始json:%s", purchaseData);
                                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, errorInfo);
                            }

                            GooglePurchase purchase = new GooglePurchase(purchaseData, signature);
                            googlePurchases.add(new PaymentList.PaymentDetail(paymentNo,purchase,sku));
                        }
                    }

                    // A null or empty token ends the loop after this page.
                    continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                }
            }
        } while (!TextUtils.isEmpty(continueToken));
        return googlePurchases;
    }

    @Override
    protected void handlePurchaseInfo(PaymentList paymentList) {
        // Each detail's extra must be a GooglePurchase built by fetchPurchases; a detail whose
        // JSON fails to parse is skipped and the others are still handled.
        for (PaymentList.PaymentDetail detail:paymentList.getPayments()){
            GooglePurchase gp = (GooglePurchase) detail.getExtra();

            final String originalJson = gp.getOriginalJson();

            JSONObject json;
            try {
                json = new JSONObject(originalJson);
            } catch (JSONException e) {
                String errorInfo = String.format("解析失败,无法消费,paymentNO:%s",pendingRequest.getPaymentNo());
                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, errorInfo);
                continue;
            }
            // Uses the "token" field, falling back to "purchaseToken" when it is absent.
            String token = json.optString("token", json.optString("purchaseToken"));
            String orderId = json.optString("orderId");

            // Details tagged "test" are only recorded, without a consume call; all others are
            // consumed first.
            if (detail.getLocalTag().equals("test")) {
                recordOrderId(orderId);
            } else {
                consumePurchase(orderId, originalJson, token);
            }
        }
    }

    /**
     * The order id is recorded only when consume returns 0; after any other code or a
     * RemoteException it stays unrecorded, so the next fetchPurchases returns the purchase again.
     */
    private void consumePurchase(String orderId, String originalJson, String token) {
        try {
            int code = billingService.consumePurchase(3, manager.getContext().getPackageName(), token);
            if (code == 0) {
                recordOrderId(orderId);
            } else {
                String errorInfo = String.format("消费失败,失败code:%s,OriginalJson:%s",code,originalJson);
                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, errorInfo);
            }
        } catch (RemoteException e) {
            String errorInfo = String.format("消费失败,连接断开,OriginalJson:%s,error:%s",originalJson,e);
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, errorInfo);
        }
    }

    /**
     * Reads the stored set, adds the id and writes the whole set back; adding an id already
     * present leaves the set unchanged.
     */
    private void recordOrderId(String orderId){
        Set<String> orderIds = orderIdStore.getOrderIds();
        orderIds.add(orderId);
        orderIdStore.setOrderIds(orderIds);
    }

    /**
     * Receives the binding result that bindService2 requested and decides whether the connection
     * is usable.
     */
    private class BillingServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
            String packageName = manager.getContext().getPackageName();
            // Flags are reset first so values from an earlier connection do not survive this
            // probe.
            subsSupported = false;
            subsUpdateSupported = false;
            inAppSupported = false;
            try {
                //subs和update,通过subs,有可能仅仅因为subs不支持导致不用update
                int response = billingService.isBillingSupported(6, packageName, "subs");
                if (response == 0) {
                    subsSupported = true;
                    inAppSupported = true;
                    subsUpdateSupported = true;
                } else {
                    // inapp, 有可能仅仅inApp都不支持
                    response = billingService.isBillingSupported(6, packageName, "inapp");
                    if (response == 0) {
                        inAppSupported = true;
                    }

                    // update
                    response = billingService.isBillingSupported(5, packageName,"subs");
                    if (response == 0) {
                        subsUpdateSupported = true;
                        subsSupported = true;
                    } else {
                        // subs
                        response = billingService.isBillingSupported(3, packageName, "subs");
                        if (response == 0) {
                            subsSupported = true;
                        } else if (inAppSupported) {
                            // A successful version 6 inapp probe counts as a usable connection
                            // even though every subs probe failed.
                            response = 0;
                        } else {
                            response = billingService.isBillingSupported(3, packageName,"inapp");
                        }
                    }
                }

                // 最终结果为0视为连接成功
                if (response == 0) {
                    connectionState = 2;

                } else {
                    connectionState = 0;
                    // Clearing billingService keeps isReady false until a later connection
                    // succeeds.
                    billingService = null;
                }
                // Runs the queued request; if the probe failed, this starts binding again.
                processPendingRequest();

            } catch (RemoteException e) {
                String errorInfo = String.format("连接谷歌Service检测版本支持内容时出错,error:%s",e.getMessage());
                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, errorInfo);
                notifyFailure(-21030302, null);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Resetting both fields makes isReady false, so the next startPayment or
            // getPurchaseInfo binds again; the request in flight is failed.
            billingService = null;
            connectionState = 0;
            notifyFailure(-21030302, null);
        }
    }
}
