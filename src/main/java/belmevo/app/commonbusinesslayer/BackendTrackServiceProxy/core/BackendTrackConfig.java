/*
 * Settings for backend tracking queries, each field keyed by @PropertyName with an in-code
 * default; BackendTrackQuery reads them.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 后台请求服务相关的配置项
 */
@ModuleName("BackendTrackConfiguration")
public class BackendTrackConfig extends ModuleConfiguration {
    /**
     * Per-attempt timeout in milliseconds, given to Volley's DefaultRetryPolicy.
     */
    @PropertyName("requestTimeout")
    private int requestTimeout = 150000;

    public int getRequestTimeout() {
        return requestTimeout;
    }
    /**
     * Milliseconds from startQuery after which no further poll is sent.
     */
    @PropertyName("totalTimeout")
    private int totalTimeout=150000;

    public int getTotalTimeout() {
        return totalTimeout;
    }
    @PropertyName("requestRetryCount")
    private int requestRetryCount = 1;

    public float getFactor() {
        return factor;
    }

    /**
     * Scales the smallest server delay into the wait between polls, e.g. 0.5 × 4 s = 2 s.
     */
    @PropertyName("factor")
    private float factor = 0.5f;
    public int getRequestRetryCount() {
        return requestRetryCount;
    }
}
