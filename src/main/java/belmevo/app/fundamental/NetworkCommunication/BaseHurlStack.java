package belmevo.app.fundamental.NetworkCommunication;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.toolbox.HurlStack;

import javax.net.ssl.SSLSocketFactory;

/**
 * 所有 HTTP 请求的栈。系统属性 belmevo.backend.url (如 http://127.0.0.1:8765) 设置后，
 * 在没有给出 rewriter 时，每个请求的 scheme、host 与 port 换成该地址的，path 与 query 不变；
 * 未设置时请求地址不变。
 */
public class BaseHurlStack extends HurlStack {
    private static final String BACKEND_URL_PROPERTY = "belmevo.backend.url";

    public BaseHurlStack() {
        this(null, null);
    }

    public BaseHurlStack(HurlStack.UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter != null ? urlRewriter : new BackendUrlRewriter(), sslSocketFactory);
    }

    /**
     * Reads the property on every request, so it applies to stacks built before it was set.
     */
    static class BackendUrlRewriter implements HurlStack.UrlRewriter {
        @Override
        public String rewriteUrl(String originalUrl) {
            return rewrite(originalUrl, System.getProperty(BACKEND_URL_PROPERTY));
        }
    }

    static String rewrite(String originalUrl, String backendUrl) {
        if (TextUtils.isEmpty(backendUrl)) {
            return originalUrl;
        }
        Uri original = Uri.parse(originalUrl);
        Uri backend = Uri.parse(backendUrl);
        return original.buildUpon()
                .scheme(backend.getScheme())
                .encodedAuthority(backend.getEncodedAuthority())
                .build()
                .toString();
    }
}
