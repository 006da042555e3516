package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import com.android.volley.VolleyError;

/**
 * 后台查询总时长超过配置的 totalTimeout
 */
public class BackendTrackTimeoutError extends VolleyError {
}
