/*
 * Builds the two JSON requests of the buyer order API from endpoints held in BuyerConfiguration. A
 * query request wraps an optional set of track numbers, and a submit request wraps a whole
 * TrackInfoResponse. Both expect a TrackInfoResponse back, report through the given callback or
 * error listener, and receive the configuration as their last argument.
 */
package belmevo.app.buyer;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import belmevo.app.backend.request.protocol.ApiEndpoint;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestBody;
import belmevo.app.sync.model.TrackInfoResponse;
import belmevo.app.fundamental.analytics.Logger2;

/**
 * 定义买家服务相关请求.
 */
public class BuyerRequestFactory {


    public static final String TAG = BuyerRequestFactory.class.getName();
    private final BuyerConfiguration configuration;

    public BuyerRequestFactory(BuyerConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * 构造从服务器查询用户订单的请求
     *
     * @param trackNos 要查询的单号
     * @param callback 回调
     * @return 请求
     */
    public JsonRequest buildQueryRequest(Set<String> trackNos, JsonRequest.ResponseCallback<TrackInfoResponse> callback, Response.ErrorListener errorListener) {
        Map<String, Object> paramMap = new HashMap<>();
        // A null or empty set leaves the map empty, so the request is sent without a TrackNos key
        // rather than with an empty list.
        if (trackNos != null && trackNos.size() != 0) {
            paramMap.put("TrackNos", trackNos);
        }
        Logger2.log(TAG, "构造查询用户订单请求,参数:%s", paramMap.toString());
        ApiEndpoint apiEndpoint = configuration.getGetOrderByUserCall();
        // The configuration is passed as well, because it implements RetryCountProvider.
        return new JsonRequest<>(new RequestBody(apiEndpoint, paramMap), TrackInfoResponse.class, callback, errorListener, configuration);
    }

    /**
     * 构造提交用户的订单修改
     *
     * @param order    订单修改
     * @param callback 回调
     * @return 提交订单请求.
     */
    public JsonRequest buildSubmitRequest(TrackInfoResponse order, JsonRequest.ResponseCallback<TrackInfoResponse> callback, Response.ErrorListener errorListener) {
        ApiEndpoint apiEndpoint = configuration.getSetOrderTrackNoCall();

        // order.toJson() is called for the log before the body is built, so order must not be
        // null.
        Logger2.log(TAG, "构造提交用户订单修改请求,参数:%s", order.toJson());
        RequestBody<TrackInfoResponse> orderRequestBody = new RequestBody<>(apiEndpoint, order);
        JsonRequest<TrackInfoResponse> jsonRequest = new JsonRequest<>(orderRequestBody, TrackInfoResponse.class, callback, errorListener, configuration);
        return jsonRequest;
    }
}
