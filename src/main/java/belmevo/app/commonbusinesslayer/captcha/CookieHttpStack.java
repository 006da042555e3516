/*
 * Wraps each request of the base HTTP stack in a cookie round trip through one CookieHandler:
 * before sending, the handler's cookie headers for the request URI are merged into the extra
 * headers; after the response, all response headers are grouped by name and handed back to the
 * handler to store.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.NetworkCommunication.BaseHurlStack;

/**
 * 带 Cookie 的 HTTP 栈: 请求带上 cookie 管理器中的 cookie, 响应的 Set-Cookie 存回其中,
 * 这样验证码图片和验证请求与其它请求共用同一会话.
 */
public class CookieHttpStack extends BaseHurlStack {
    private final CookieHandler cookieHandler;

    public CookieHttpStack(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // This is the request's own URL, read before the base stack's rewriter swaps scheme and
        // host, so cookies are keyed by the original host; URI.create throws
        // IllegalArgumentException on a malformed URL.
        URI uri = URI.create(request.getUrl());
        // A copy, so the caller's map stays unchanged; a cookie header from the handler overwrites
        // an extra header of the same name.
        Map<String, String> headers = new HashMap<>(additionalHeaders);
        for (Map.Entry<String, List<String>> entry : cookieHandler.get(uri, new HashMap<String, List<String>>()).entrySet()) {
            // Empty value lists are skipped so no blank cookie header is sent; several values are
            // joined with "; ".
            if (!entry.getValue().isEmpty()) {
                headers.put(entry.getKey(), TextUtils.join("; ", entry.getValue()));
            }
        }
        HttpResponse response = super.executeRequest(request, headers);
        Map<String, List<String>> responseHeaders = new HashMap<>();
        // Volley gives headers as a flat list with repeats, such as two Set-Cookie entries; they
        // are regrouped into one name-to-list entry, the shape CookieHandler.put expects.
        for (Header header : response.getHeaders()) {
            List<String> values = responseHeaders.get(header.getName());
            if (values == null) {
                values = new ArrayList<>();
                responseHeaders.put(header.getName(), values);
            }
            values.add(header.getValue());
        }
        cookieHandler.put(uri, responseHeaders);
        return response;
    }
}
