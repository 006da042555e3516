/*
 * Holds the payment endpoint settings. Logger2.isDebug chooses between a test host and a
 * production host, and the constructor builds the create and validate endpoints, both at version
 * 1.0, from host plus callPath.
 */
package belmevo.app.pay;

import belmevo.app.backend.url.RetryCountProvider;
import belmevo.app.backend.request.protocol.ApiEndpoint;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 支付相关配置
 */
@ModuleName("PayConfiguration")
public class PayConfiguration extends ModuleConfiguration implements RetryCountProvider {
    private String host = Logger2.isDebug() ? "https://paytest.parcel.example" : "https://pay.parcel.example";// 支付url域名
    @PropertyName("userCallPath")
    private String callPath = "/api/pay";

    private ApiEndpoint createEndpoint;
    private ApiEndpoint validateEndpoint;

    /**
     * Both endpoints are built once, from the field values present when the constructor runs; a
     * later change to host or callPath does not reach createEndpoint or validateEndpoint.
     */
    public PayConfiguration()
    {
        createEndpoint = new ApiEndpoint(getPayUrl(), "create", "1.0");
        validateEndpoint = new ApiEndpoint(getPayUrl(), "validate", "1.0");
    }

    public ApiEndpoint getCreateEndpoint()
    {
        return createEndpoint;
    }

    public ApiEndpoint getValidateEndpoint()
    {
        return validateEndpoint;
    }

    /**
     * Joins the two parts with no separator, so callPath must begin with a slash, as the default
     * does.
     */
    public String getPayUrl()
    {
        return host + callPath;
    }
    /**
     * 超时时间,单位ms
     */
    @PropertyName("requestTimeout")
    private int requestTimeout = 2 * 60 * 1000;

    /**
     * 请求重试次数
     */
    @PropertyName("requestRetryCount")
    private int retryCount = 1;
    @Override
    public int getRetryCount() {
        return requestTimeout;
    }
}
