/*
 * Fetches an access token for the translation service with a GET to the token endpoint and turns
 * its JSON reply into an AccessToken2 or into an error. Volley first calls parseNetworkResponse on
 * a worker thread; on success its delivery step calls deliverResponse, which casts the parsed
 * object and hands it to the listener given at construction. Timeout and retry count come from
 * TranslateConfiguration, so the caller must build that first.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

import belmevo.app.fundamental.NetworkCommunication.BaseRequest;

/**
 * 用于获取翻译服务器的token
 */
public class TokenRequest extends BaseRequest {

    /**
     * Receives the parsed token; called only through deliverToken.
     */
    private final Response.Listener<AccessToken2> listener;

    @Override
    public void deliverResponse(Object response) {
        // The cast holds because a successful parse always yields an AccessToken2.
        deliverToken((AccessToken2) response);
    }

    public TokenRequest(Response.Listener<AccessToken2> listener, Response.ErrorListener errorListener,
                        TranslateConfiguration translateConfig) {
        // TOKEN_ENDPOINT is stored as a char array, so it is turned into a String here for the
        // base request.
        super(Method.GET, new String(TranslateConstants.TOKEN_ENDPOINT), errorListener);
        this.listener = listener;
        // The backoff multiplier is Volley's default; only the timeout and retry count are
        // configurable.
        setRetryPolicy(new DefaultRetryPolicy(translateConfig.getTokenRequestTimeout(),
                translateConfig.getTokenRequestRetryCount(),
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    @Override
    public void setRedirectUrl(String url) {
        super.setRedirectUrl(url);
    }

    public void deliverToken(AccessToken2 token) {
        listener.onResponse(token);
    }

    @Override
    public Response<AccessToken2> parseNetworkResponse(NetworkResponse response) {
        Response<AccessToken2> result = super.parseNetworkResponse(response);
        // If the base class already reported an error, that response is returned unchanged and the
        // JSON is never read.
        if (result == null || result.error == null) {
            String responseJson;
            try {
                // Decodes the body with the charset from the response headers; if that charset is
                // unsupported, the platform default is used on the next branch.
                responseJson = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                responseJson = new String(response.data);
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject;
            try {
                // A body that is not valid JSON becomes a ParseError. A valid body that is not an
                // object fails the cast instead, which this catch does not handle.
                jsonObject = (JsonObject) jsonParser.parse(responseJson);
            } catch (JsonSyntaxException e) {
                return Response.error(new ParseError(e));
            }
            String token = null;

            // Missing "Bing" or "BingApp" keys leave the token or app key null, and isValid below
            // decides whether that is acceptable.
            if (jsonObject.has("Bing")) {
                token = jsonObject.get("Bing").getAsString();
            }
            String attachKey = null;

            if (jsonObject.has("BingApp")) {
                attachKey = jsonObject.get("BingApp").getAsString();
            }
            // -1 marks "no expiry given" when the reply has no TTL.
            long expiredTime = -1;
            if (jsonObject.has("TTL")) {
                // TTL arrives in seconds and is turned into milliseconds, e.g. TTL 600 gives an
                // expiry 600000 ms after now.
                long ttl = jsonObject.get("TTL").getAsLong() * 1000;
                expiredTime = System.currentTimeMillis() + ttl;
            }
            AccessToken2 token2 = new AccessToken2(token, attachKey, expiredTime);
            // An unusable token becomes an error whose text includes the raw reply, so the bad
            // body reaches the error listener.
            if (!token2.isValid()) {
                String errorMsg = "翻译令牌参数解析错误" + responseJson;
                String responseMsg;
                if (jsonObject.has("Msg")) {
                    responseMsg = jsonObject.get("Msg").getAsString();
                } else {
                    responseMsg = null;
                }
                // With no server "Msg", the failure is a plain ParseError; with one, it is a
                // TranslateError carrying that message, which TranslateTokenManager counts as a
                // separate error type.
                if (TextUtils.isEmpty(responseMsg)) {
                    result = Response.error(new ParseError(new Throwable(errorMsg)));
                } else {
                    result = Response.error(new TranslateError(errorMsg, responseMsg));
                }
            } else {
                // Cache headers are parsed from the reply, as Volley does for any successful
                // response.
                result = Response.success(token2, HttpHeaderParser.parseCacheHeaders(response));
            }
        }
        return result;

    }
}
