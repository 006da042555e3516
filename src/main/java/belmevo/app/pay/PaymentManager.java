/*
 * Runs one in-app payment at a time. startPayment checks the handler and the current state, then
 * either verifies a purchase the handler already holds or asks the backend to create a payment,
 * after which the handler runs the platform purchase. Handlers report back through
 * onPaymentNoReceived or onPaymentFailed, which lead to a verify request and handleVerifyResponse.
 * Each ending stores a RequestInfo in completedResults, posts it on a private EventBus and clears
 * currentRecord. The manager also listens for finished network requests so it can retry
 * verification of pending purchases.
 */
package belmevo.app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.backend.account.UserManager;
import belmevo.app.fundamental.NetworkCommunication.BaseRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.fundamental.analytics.TraceInfo;
import belmevo.app.billing.google.GooglePayment;
import belmevo.app.payment.PaymentInfo;
import belmevo.app.payment.PaymentList;
import belmevo.app.payment.PaymentQueryResult;
import belmevo.app.payment.PaymentResult;
import belmevo.app.payment.RequestInfo;

/**
 * 付款管理类
 */
public class PaymentManager implements RequestQueue.RequestFinishedListener {
    private static final String TAG = PaymentManager.class.getName();

    private PayBackend backend;
    private PaymentRequestFactory requestFactory;
    private NetworkCommunicator networkQueue;
    private UserManager appBackend;

    /**
     * Stamped onto each record at the top of startPayment, before any check, so every attempt uses
     * up a number, including one that is rejected.
     */
    private int nextRequestId = 0;
    /**
     * Results are stored under RequestInfo.getPageIndex and read back by getPaymentResult with a
     * request sequence; nothing here removes entries, so the map grows with each finished payment.
     */
    private HashMap<Integer, RequestInfo> completedResults = new HashMap<>();
    /**
     * 支付渠道类型对应的支付处理器
     */
    private final Map<Integer, PaymentHandler> handlers = new HashMap<>();
    private Context context;
    private EventBus eventBus;

    public Activity getActivity() {
        return activity;
    }

    private Activity activity;

    public Context getContext() {
        return context;
    }

    public PaymentRecord getCurrentRecord() {
        return currentRecord;
    }


    /**
     * Non-null while an attempt is running; startPayment rejects new attempts while it is set, and
     * failPayment or a successful verification set it back to null.
     */
    private PaymentRecord currentRecord;

    public PaymentManager(Context context, PayBackend backend, PaymentRequestFactory requestFactory,
                          NetworkCommunicator networkQueue, UserManager appBackend)
    {
        this.context = context;
        this.backend = backend;
        this.requestFactory = requestFactory;
        this.networkQueue = networkQueue;
        this.appBackend = appBackend;

        PaymentHandler googleHandler = new GooglePayment(this);
        handlers.put(5, googleHandler);
        eventBus = new EventBus();
        // Registering here means that after the next parsed request, onRequestFinished verifies
        // any purchases the handlers still hold.
        this.networkQueue.addRequestFinishedListener(this);
    }

    //region 支付流程控制
    public boolean startPayment(@NonNull final PaymentRecord paymentRecord)
    {
        // Counts 0 on every attempt; failPayment counts 1.
        StatsReporter.reportCount(PaymentBusiness.PAYMENT, 0);
        paymentRecord.setRequestSeq(nextRequestId);
        nextRequestId++;
        final PaymentHandler handler = handlers.get(paymentRecord.getType());

        // With no usable handler, the record becomes current only so that failPayment has an
        // attempt to finish. The failure is posted to BackgroundTaskRunner instead of being called
        // inline, so listeners get it from the posted task and not from inside startPayment.
        if (handler == null || !handler.isAvailable()) {
            currentRecord = paymentRecord;
            BackgroundTaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    failPayment(-21030102, null);
                }
            });

            return false;
        }

        if (currentRecord != null) {
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, "重复出发支付" + TraceInfo.describe());
            BackgroundTaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    failPayment(-21030002, null);
                }
            });
            return false;
        }

        // A record whose status has left 0 is rejected as well, so each PaymentRecord can start at
        // most once.
        if (paymentRecord.getStatus() != 0) {
            StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, "重复出发支付" + TraceInfo.describe());
            BackgroundTaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    failPayment(-21030002, null);
                }
            });
            return false;
        }

        currentRecord = paymentRecord;
        currentRecord.setStatus(1);
        // Before contacting the backend, look for a purchase the handler already holds whose local
        // tag equals the product code. If one is found, its paymentNo is adopted and verification
        // replaces a new purchase: a pending purchase tagged with the same code as the record
        // skips creation and goes straight to status 3.
        PaymentList purchasePayment = handler.getPurchaseInfo();

        if (purchasePayment != null) {
            for (PaymentList.PaymentDetail pay : purchasePayment.getPayments()) {
                if (pay.getLocalTag().equals(currentRecord.getProductCode())) {
                    currentRecord.setPaymentNo(pay.getPaymentNo());
                    currentRecord.setStatus(3);
                    requestPurchaseVerify(purchasePayment);
                    return true;
                }
            }
        }

        PaymentInfo paymentInfo = new PaymentInfo(currentRecord.getType(), currentRecord.getRecordId(), currentRecord.getProductSpec(), currentRecord.getProductCode(), "");

        JsonRequest request = requestFactory.createPaymentRequest(paymentInfo, new JsonRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((ResponseEnvelope) response);
            }

            public void handleResponse(ResponseEnvelope<PaymentResult> response) {
                if (response.getCode() != 0) {
                    failPayment(response.getCode(), response.getMessage());
                } else {
                    // If the attempt ended in the meantime, currentRecord is null and a late
                    // create response is ignored.
                    if (currentRecord == null || currentRecord.getStatus() == -1) {
                        return;
                    }
                    if (TextUtils.isEmpty(response.getData().getPaymentNo())) {
                        StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, "后端api错误,没有返回paymentNO");
                        failPayment(-21030001, null);
                    } else {
                        currentRecord.setPaymentNo(response.getData().getPaymentNo());
                        currentRecord.setStatus(2);

                        // The handler launches the platform purchase; a false return ends the
                        // attempt at once.
                        if (!handler.startPayment(currentRecord)) {
                            failPayment(-21030002, null);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                failPayment(-21030001, null);
            }
        });

        // The record keeps its create request. Returning true only means the request was sent; the
        // outcome arrives later on the event bus.
        currentRecord.setRequest(request);
        backend.send(request);
        return true;
    }

    /**
     * 通知支付管理器，付款结果已经确定
     *
     * @param paymentNo 支付唯一号
     */
    public void onPaymentNoReceived(String paymentNo)
    {
        // Only the paymentNo of the current attempt is accepted. After that, the handler's
        // purchase list is verified whether or not it contains this payment, so other pending
        // purchases are still checked even when the attempt has just failed.
        if (currentRecord == null || !paymentNo.equals(currentRecord.getPaymentNo())) {
            return;
        }

        PaymentHandler handler = handlers.get(currentRecord.getType());
        PaymentList paymentList = handler.getPurchaseInfo();

        if (hasPaymentItem(paymentList)) {
            currentRecord.setStatus(3);
        } else {
            failPayment(-21030001, null);
        }
        requestPurchaseVerify(paymentList);
    }



    public void onPaymentFailed(String paymentNo, int errorCode, String message)
    {
        if (currentRecord == null || !paymentNo.equals(currentRecord.getPaymentNo())) {
            return;
        }
        // Ends the current attempt with the handler's error code; the message is not passed on.
        failPayment(errorCode, null);
    }

    /**
     * 向后端验证购买信息
     *
     * @param paymentList 付款信息
     */
    private void requestPurchaseVerify(final PaymentList paymentList)
    {
        JsonRequest request = requestFactory.createVerifyRequest(paymentList,
                new JsonRequest.ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((ResponseEnvelope) response);
                    }

                    public void handleResponse(ResponseEnvelope<PaymentQueryResult> response) {
                        handleVerifyResponse(response, paymentList);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the manager listens for finished requests again, so
                        // the next parsed request starts another verification pass; the current
                        // attempt fails only if the list contains its paymentNo.
                        networkQueue.addRequestFinishedListener(PaymentManager.this);
                        if (hasPaymentItem(paymentList)) {
                            failPayment(-21030001, null);
                        }
                    }
                });

        backend.send(request);
    }

    /**
     * 处理购买验证消息，验证成功后消耗商品并更新数据，验证失败将等待下次网络恢复时再验证
     *
     * @param response      验证响应
     * @param purchaseInfos 验证的购买商品信息
     */
    private void handleVerifyResponse(ResponseEnvelope<PaymentQueryResult> response,
                                      PaymentList purchaseInfos)
    {

        boolean hasCurrentPayment = hasPaymentItem(purchaseInfos);

        if (response.getCode() != 0) {
            Logger2.log(TAG, "验证购买失败:", new Object[0]);
            // A rejected verification waits 30 seconds before listening again, so the backend is
            // not asked again on every finished request; the purchases stay pending for the next
            // pass.
            BackgroundTaskRunner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 等待30秒后重新监听请求完成,以便再次验证
                    networkQueue.addRequestFinishedListener(PaymentManager.this);
                }
            }, 30 * 1000);
            if (hasCurrentPayment) {
                failPayment(response.getCode(), response.getMessage());
            }
        } else {
            Logger2.log(TAG, "验证购买成功:", new Object[0]);
            // On success the whole list goes back to the handler registered under its provider id
            // before the current attempt is matched, so purchases left from earlier attempts are
            // handled too.
            PaymentHandler handler = handlers.get(purchaseInfos.getProviderId());

            handler.handlePurchaseInfo(purchaseInfos);

            if (!hasCurrentPayment) {
                return;
            }

            // Find the verify entry carrying the current paymentNo: code 0 completes the attempt
            // with result code 0, and any other code fails it. With current paymentNo P and
            // entries [Q code 0, P code 5], Q is skipped and the attempt fails on P.
            for (PaymentQueryResult.PaymentStatus verifyResult : response.getData().getPayments()) {
                if (TextUtils.equals(currentRecord.getPaymentNo(), verifyResult.getPaymentNo())) {
                    if (verifyResult.getCode() == 0) {
                        currentRecord.setStatus(4);
                        RequestInfo result = new RequestInfo(currentRecord.getRequestSeq(), 0,
                                "购买成功！", currentRecord);
                        completedResults.put(result.getPageIndex(), result);
                        //  消息通知
                        eventBus.post(result);
                        currentRecord = null;
                    } else {
                        failPayment(-21030303, null);
                    }
                    return;
                }
            }

            // The response covered other payments but not the current one, so the attempt fails
            // with the response code, which is 0 on this branch.
            if (currentRecord != null) {
                StatsReporter.reportError(PaymentBusiness.PAYMENT, 3, "未返回需要验证的paymentId,paymentNo" + currentRecord.getPaymentNo());
                failPayment(response.getCode(), response.getMessage());
            }
        }
    }

    /**
     * 验证此paymentList的内容是否包含这条支付
     *
     * @param paymentList 付款列表
     * @return true包含，false不包含
     */
    private boolean hasPaymentItem(PaymentList paymentList)
    {

        // Returns false when there is no attempt, the status is -1, the paymentNo is empty, or the
        // list is null or empty; otherwise returns true when any entry carries the current
        // paymentNo.
        if (currentRecord == null || currentRecord.getStatus() == -1 ||
                TextUtils.isEmpty(currentRecord.getPaymentNo()) || paymentList == null) {
            return false;
        }

        List<PaymentList.PaymentDetail> list = paymentList.getPayments();

        if (list == null || list.size() == 0) {
            return false;
        }

        for (PaymentList.PaymentDetail detail : list) {
            if (TextUtils.equals(currentRecord.getPaymentNo(), detail.getPaymentNo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 支付失败通知
     *
     * @param code    错误码
     * @param message 错误提示信息
     */
    private void failPayment(int code, String message)
    {
        if (currentRecord == null || (currentRecord.getStatus() == -1
                && currentRecord.getStatus() == 4)) {
            return;
        }

        StatsReporter.reportCount(PaymentBusiness.PAYMENT, 1);
        // Failure sets status 4 just as success does, so listeners tell the outcomes apart by the
        // code in RequestInfo.
        currentRecord.setStatus(4);
        RequestInfo result = new RequestInfo(currentRecord.getRequestSeq(), code, message, currentRecord);
        completedResults.put(result.getPageIndex(), result);

        //  消息通知
        eventBus.post(result);
        // Clearing the record lets the next startPayment go ahead.
        currentRecord = null;
    }
    //endregion

    @Override
    public void onRequestFinished(Request request)
    {
        // Only a parsed BaseRequest starts a pass. The listener removes itself first, so one pass
        // runs per registration until a verify error or a rejected verification registers it
        // again.
        if (request instanceof BaseRequest && ((BaseRequest) request).isParsed()) {
            networkQueue.removeRequestFinishedListener(this);
            for (int id : handlers.keySet()) {
                PaymentList purchaseInfos = handlers.get(id).getPurchaseInfo();
                if (purchaseInfos != null && purchaseInfos.getPayments().size() != 0) {
                    // Each handler that still has pending payments gets its own verify request.
                    requestPurchaseVerify(purchaseInfos);
                }
            }
        }
    }

    /**
     * 获取付款结果
     *
     * @param requestSeq 付款请求seq
     * @return 付款结果
     */
    public RequestInfo getPaymentResult(Integer requestSeq)
    {
            // Returns null when no result is stored under that sequence.
            return completedResults.get(requestSeq);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        for (PaymentHandler handler : handlers.values()) {
            // Passed to every handler without filtering by requestCode.
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public void releaseActivity(Activity activity)
    {
        // Clears only when the same activity is still set, so releasing an older activity does not
        // drop a newer one.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public UserManager getAppBackend()
    {
        return appBackend;
    }

    //region 消息通知
    public void registerListener(Object listener)
    {
        // A listener that is already registered is skipped. The bus belongs to this manager alone,
        // so listeners must register here to receive RequestInfo posts.
        if (!eventBus.isRegistered(listener)) {
            eventBus.register(listener);
        }
    }

    public void unregisterListener(Object listener)
    {
        eventBus.unregister(listener);
    }

//endregion
}
