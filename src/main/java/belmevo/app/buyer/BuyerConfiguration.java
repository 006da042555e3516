/*
 * Holds the buyer order API settings: a base URL chosen by debug mode, the call path, two prebuilt
 * endpoints, and timeout, retry and sync-delay values. BuyerRequestFactory reads the endpoints
 * from it and passes the object itself to each request as its RetryCountProvider.
 */
package belmevo.app.buyer;

import belmevo.app.backend.url.RetryCountProvider;
import belmevo.app.backend.request.protocol.ApiEndpoint;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 买家服务相关配置.
 */
@ModuleName("BuyerConfiguration")
public class BuyerConfiguration extends ModuleConfiguration implements RetryCountProvider {

    /**
     * Picked once, when the object is constructed, from Logger2's debug flag.
     */
    private String baseUrl = Logger2.isDebugMode() ? "http://buyertest.parcel-service.example" : "https://buyer.parcel-service.example";

    @PropertyName("orderCallPath")
    private String orderCallPath = "/orderapi/call";

    /**
     * Both endpoints are built during field initialization from getApiUrl(), so they use whatever
     * baseUrl and orderCallPath hold at that moment; those two fields must stay declared above
     * these lines.
     */
    private ApiEndpoint getOrderByUserCall = new ApiEndpoint(getApiUrl(), "GetOrderByUser", "a2.0");
    private ApiEndpoint setOrderTrackNoCall = new ApiEndpoint(getApiUrl(), "SetOrderTrackNo", "a2.0");

    @PropertyName("requestTimeout")
    private int requestTimeout = 1000 * 60 * 2;

    @PropertyName("requestRetryCount")
    private int requestRetryCount = 1;

    @PropertyName("syncPendingDelay")
    private int syncPendingDelay = 3000;
    public ApiEndpoint getGetOrderByUserCall() {
        return getOrderByUserCall;
    }

    public ApiEndpoint getSetOrderTrackNoCall() {
        return setOrderTrackNoCall;
    }


    public String getApiUrl() {
        return baseUrl + orderCallPath;
    }

    @Override
    public int getRetryCount() {
        return requestTimeout;
    }

    public int getSyncPendingDelay() {
        return syncPendingDelay;
    }
}
