/*
 * Builds the two JSON requests of the payment flow from PayConfiguration. The create request posts
 * a PaymentInfo to the create endpoint and parses a PaymentResult. The verify request posts a
 * PaymentList to the validate endpoint and parses a PaymentQueryResult. Callers send the built
 * requests themselves; nothing here queues them.
 */
package belmevo.app.pay;

import com.android.volley.Response;

import belmevo.app.backend.request.protocol.ApiEndpoint;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestBody;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.payment.PaymentInfo;
import belmevo.app.payment.PaymentList;
import belmevo.app.payment.PaymentQueryResult;
import belmevo.app.payment.PaymentResult;

/**
 * 付款请求工厂类
 */
public class PaymentRequestFactory {

    private static final String TAG = PaymentRequestFactory.class.getName();
    private final PayConfiguration paymentConfig;

    public PaymentRequestFactory(PayConfiguration paymentConfig)
    {
        this.paymentConfig = paymentConfig;
    }


    /**
     * 构造请求后台更新付款信息的请求
     *
     * @param orderRequest 订单请求
     * @param callback     响应回调
     * @param errorListener 错误回调
     * @return 构造好的请求
     */
    public JsonRequest createPaymentRequest(PaymentInfo orderRequest,
                                            JsonRequest.ResponseCallback<PaymentResult> callback,
                                            Response.ErrorListener errorListener)
    {

        Logger2.log(TAG, "构造创建支付记录请求", new Object[0]);
        // The endpoint object is built once by the configuration, so every create request shares
        // the same ApiEndpoint instance.
        ApiEndpoint endpoint = paymentConfig.getCreateEndpoint();

        JsonRequest request = new JsonRequest<>(new RequestBody(endpoint, orderRequest),
                PaymentResult.class, callback, errorListener, paymentConfig);
        return request;
    }

    /**
     * 构造请求获取验证数据
     *
     * @param purchaseInfos 购买信息
     * @param callback 响应回调
     * @param errorListener 错误回调
     * @return 构造好的请求
     */
    public JsonRequest createVerifyRequest(PaymentList purchaseInfos,
                                           JsonRequest.ResponseCallback<PaymentQueryResult> callback,
                                           Response.ErrorListener errorListener)
    {
        Logger2.log(TAG, "构造校验数据请求", new Object[0]);
        ApiEndpoint endpoint = paymentConfig.getValidateEndpoint();
        // The whole PaymentList, which may hold several purchases, goes into one body, so a single
        // verify response can report on many paymentNos.
        JsonRequest request = new JsonRequest(new RequestBody(endpoint, purchaseInfos), PaymentQueryResult.class, callback, errorListener, paymentConfig);

        return request;
    }
}
