/*
 * Holds cookie-style key/value pairs in memory and saves them to CookieStore as one key=value;
 * string. The constructor restores the saved string first and then sets From from the app version
 * code, so a saved From is replaced by the current one. JsonRequest copies the string into each
 * request body and merges each response's cookies back in.
 */
package belmevo.app.backend.request.protocol;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;

/**
 * Cookie相关道的处理
 */
public class RequestHeaders {
    public static final String logTag = RequestHeaders.class.getName();

    private final Map<String, String> headers = new HashMap<String, String>();

    private final CookieStore cookieStore;

    public RequestHeaders(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        parseHeaderString(cookieStore.getCookies());
        // Put directly rather than through putHeader, so it is not written to CookieStore until a
        // later change saves the whole map.
        headers.put("From", String.format(Locale.ENGLISH, "PARCELAPP_%s_Android", AppEnvironment.getVersionCode()));
    }

    public String toHeaderString() {
        StringBuilder headerString = new StringBuilder();

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Order follows HashMap iteration; for example {a=1, b=2} may give "a=1;b=2;" or
            // "b=2;a=1;".
            headerString.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
        }

        return headerString.toString();
    }

    public void parseHeaderString(String headerString) {
        if (headerString != null) {
            String[] keyValueStrings = headerString.split(";");

            for (String keyValueString : keyValueStrings) {
                String[] keyValue = keyValueString.split("=");
                // Segments without exactly two parts are skipped: "flag" and "k=v=w" are dropped,
                // and "k=" splits to ["k"] and is dropped too, while "=v" reaches putHeader and is
                // rejected there.
                if (keyValue.length == 2) {
                    putHeader(keyValue[0], keyValue[1]);
                }
            }
        }
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public void putHeader(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            headers.put(key, value);
            cookieStore.setCookies(toHeaderString());
        } else {
            Logger2.error(logTag, "传入key或value为空 key:%s value:%s", key, value);
        }
    }

    public void removeHeader(String key) {
        headers.remove(key);
        cookieStore.setCookies(toHeaderString());
    }

}
