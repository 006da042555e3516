/*
 * Builds this HTTP stack's TLS socket factory so that a server is trusted only when its chain
 * validates against one CA certificate stored as hex text. createSocketFactory turns the hex into
 * bytes with hexToBytes, parses an X.509 certificate, puts it alone in an empty key store and gets
 * trust managers from that store. Setup errors go to StatsReporter. If no trust manager comes out,
 * RejectingTrustManager is used, so every server handshake fails. Each construction of
 * TrustedHurlStack builds a new factory and hands it to BaseHurlStack.
 */
package belmevo.app.network.ssl;

import com.android.volley.toolbox.HurlStack;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import belmevo.app.fundamental.NetworkCommunication.BaseHurlStack;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.pay.PaymentBusiness;

public class TrustedHurlStack extends BaseHurlStack {

    /**
     * Runs during every constructor call. A trust setup failure falls back to the rejecting
     * manager, while an error in getting or initialising the TLS context is reported and rethrown
     * as a RuntimeException, which stops construction.
     */
    private static SSLSocketFactory createSocketFactory() {
        TrustManager[] trustManagers = null;
        try {
            //设置可信的证书
            String certificateStr = CertificateData.getCertificateHex();
            byte[] certificateArray = hexToBytes(certificateStr);
            InputStream is = new ByteArrayInputStream(certificateArray);

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca = null;
            // The stream is closed in finally, so it is released even when parsing the certificate
            // throws.
            try {
                ca = cf.generateCertificate(is);
            } finally {
                is.close();
            }
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty store, so the embedded certificate becomes the
            // only trust anchor.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            trustManagers = tmf.getTrustManagers();
        } catch (CertificateException e) {
            StatsReporter.reportException(PaymentBusiness.PAYMENT, 0, e);
        } catch (NoSuchAlgorithmException e) {
            StatsReporter.reportException(PaymentBusiness.PAYMENT, 0, e);
        } catch (KeyStoreException e) {
            StatsReporter.reportException(PaymentBusiness.PAYMENT, 0, e);
        } catch (IOException e) {
            StatsReporter.reportException(PaymentBusiness.PAYMENT, 0, e);
        }
        // Reached when any of the caught exceptions happened before trustManagers was assigned.
        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new RejectingTrustManager()};
        }
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Only the first trust manager is passed. No key managers are given, so no client
            // certificate is offered, and the default source of randomness is used.
            sslContext.init(null, new TrustManager[]{trustManagers[0]}, null);
        } catch (NoSuchAlgorithmException e) {
            StatsReporter.reportException(PaymentBusiness.PAYMENT, 0, e);
            throw new RuntimeException();
        } catch (KeyManagementException e) {
            StatsReporter.reportException(PaymentBusiness.PAYMENT, 0, e);
            throw new RuntimeException();
        }
        return sslContext.getSocketFactory();
    }

    /**
     * Public construction always uses no URL rewriter.
     */
    public TrustedHurlStack() {
        this(null);
    }

    /**
     * @param urlRewriter Rewriter to use for request URLs
     */
    private TrustedHurlStack(HurlStack.UrlRewriter urlRewriter) {
        super(urlRewriter, createSocketFactory());
    }

    /**
     * Maps a hex digit to its value by its position in the digit string, so 'A' gives 10.
     * hexToBytes uppercases its input first because only uppercase letters are listed.
     */
    private static byte hexCharToByte(char hexChar) {
        String hexDigits = "0123456789ABCDEF";
        return (byte) hexDigits.indexOf(hexChar);
    }

    /**
     * Two hex digits make one byte, high digit first. Spaces are removed and letters uppercased,
     * and an odd trailing digit is dropped because the length is halved. Example: "1a 2F" becomes
     * "1A2F", giving 0x1A (1<<4|10 = 26) and 0x2F (47). Null or empty input returns null.
     */
    private static byte[] hexToBytes(String hexStr) {
        if (hexStr == null || hexStr.equals("")) {
            return null;
        }

        hexStr = hexStr.toUpperCase().replace(" ", "");
        byte[] result = new byte[hexStr.length() / 2];
        char[] chars = hexStr.toCharArray();
        for (int i = 0; i < result.length; i++) {
            int pos = i * 2;
            result[i] = (byte) ((hexCharToByte(chars[pos]) << 4) | hexCharToByte(chars[pos + 1]));
        }

        return result;
    }

    /**
     * Fallback trust manager that throws for every client and server chain and lists no accepted
     * issuers, so no peer passes validation.
     */
    private static class RejectingTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            throw new CertificateException("Not trusted");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            throw new CertificateException("Not trusted");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
        }

    }

}
