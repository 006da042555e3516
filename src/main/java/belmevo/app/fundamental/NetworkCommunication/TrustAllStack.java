/*
 * Builds an HTTP stack whose TLS connections accept any server certificate chain and any hostname:
 * the socket factory comes from a TLS context with a trust manager whose checks never throw, and
 * each HTTPS connection gets a hostname verifier that returns true. URL rewriting still comes from
 * the base stack.
 */
package belmevo.app.fundamental.NetworkCommunication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 调试用：信任所有证书与主机名的 HTTP 栈
 */
public class TrustAllStack extends BaseHurlStack {

    public TrustAllStack() {
        // Passing null lets the base stack install its backend rewriter; the socket factory must
        // exist before the superclass constructor runs, hence the static method.
        super(null, createSocketFactory());
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        // Plain HTTP connections are returned unchanged; only HTTPS ones get the verifier.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        }
        return connection;
    }

    private static SSLSocketFactory createSocketFactory() {
        TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[]{};
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom leave the context on its defaults; only
            // the trust manager is replaced.
            sslContext.init(null, new TrustManager[]{trustAll}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A missing TLS provider aborts construction with an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
