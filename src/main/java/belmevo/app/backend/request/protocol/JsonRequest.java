/*
 * Wraps a RequestBody as a POST Volley request that sends JSON and parses the reply into a
 * ResponseEnvelope. Every constructor ends in the last one, which builds a Gson for parsing
 * replies and a non-escaping Gson for writing the body, turns off caching and sets a retry policy.
 * Before sending, getBody stamps the sequence number and the current header string onto the body.
 * On success deliverPayload merges returned cookies into the headers and keeps the envelope, while
 * deliverError keeps the error, so RequestFinishedHandler can read the outcome afterwards.
 */
package belmevo.app.backend.request.protocol;

import android.support.annotation.VisibleForTesting;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Locale;

import belmevo.app.backend.url.RetryCountProvider;
import belmevo.app.fundamental.NetworkCommunication.BaseRequest;
import belmevo.app.fundamental.analytics.Logger2;

/**
 * 创建一个发送Json请求并解析结果为指定类型的请求
 */
public class JsonRequest<T> extends BaseRequest {
    private static final String logTag = JsonRequest.class.getName();

    private static final String contentType = String.format(Locale.ENGLISH,
            "application/json; charset=%s", "utf-8");
    private final Response.Listener<ResponseEnvelope<T>> listener;
    private final RequestBody body;
    private RequestHeaders requestHeaders;
    private Gson gson;
    private Gson gsonNoEscape;
    private ResponseEnvelope responseEnvelope;

    private NetworkResponse networkResponse;
    private VolleyError error;

    public JsonRequest(final RequestBody requestBody, final Class<T> payloadClass,
                       final ResponseCallback<T> listener, Response.ErrorListener errorListener, RetryCountProvider retryCountProvider) {
        this(requestBody,
                new JsonPayloadDeserializer<T>() {
                    @Override
                    public ResponseEnvelope.JsonPayload<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                        // Deserializes the envelope's Json element directly as payloadClass and
                        // wraps the result in a JsonPayload.
                        return ResponseEnvelope.JsonPayload.of(context.<T>deserialize(json, payloadClass));
                    }
                },
                listener,
                errorListener,
                retryCountProvider);
    }

    public JsonRequest(final RequestBody requestBody, final JsonPayloadDeserializer<T> payLoadDeserializer,
                       final ResponseCallback<T> listener, Response.ErrorListener errorListener, RetryCountProvider retryCountProvider) {
        this(requestBody, // 发送使用requestParam类型
                new GsonBuilder().registerTypeAdapter(ResponseEnvelope.JsonPayload.class, payLoadDeserializer), // 接受使用传入的result类型
                listener,
                errorListener,
                retryCountProvider);
    }

    public JsonRequest(final RequestBody param, ResponseCallback<T> listener, Response.ErrorListener errorListener, RetryCountProvider provider) {
        this(param, new GsonBuilder(), listener, errorListener, provider);
    }

    public JsonRequest(final RequestBody param, GsonBuilder builder, ResponseCallback<T> listener, Response.ErrorListener errorListener, RetryCountProvider provider) {
        // The given builder becomes the parsing Gson; the body writer starts from a plain
        // GsonBuilder.
        this(param, null, builder, listener, errorListener, provider);
    }

    public JsonRequest(final RequestBody param, GsonBuilder inGsonBuilder, GsonBuilder outGsonBuilder, ResponseCallback<T> listener, Response.ErrorListener errorListener, RetryCountProvider provider) {

        super(Method.POST, param.getUrl(), errorListener);
        this.listener = listener;
        // A null outGsonBuilder falls back to a default Gson for parsing replies.
        Gson outGson = outGsonBuilder == null ? new Gson() : outGsonBuilder.create();
        gson = outGson;
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(provider.getRetryCount(), 0, 0.0F));
        this.body = param;

        Gson inGson = (inGsonBuilder == null ? new GsonBuilder() : inGsonBuilder).disableHtmlEscaping().create();
        gsonNoEscape = inGson;
    }

    public RequestBody getRequestBody() {
        return body;
    }

    @Override
    public byte[] getBody() {
        // Stays null when there is no body, and then no request body is written.
        byte[] result = null;

        if (body != null) {
            // The queue assigns the sequence when the request is added, and Volley's getSequence
            // throws before that, so getBody must not run before requestQueue.add.
            body.setSequence(getSequence());
            if (requestHeaders != null) {
                // Cookies travel inside the JSON body as the Cookies field, not as HTTP headers.
                body.setCookies(requestHeaders.toHeaderString());
            }
            try {
                String jsonString = gsonNoEscape.toJson(body);
                result = jsonString.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                        body, "utf-8");
            }
        }

        return result;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    public void setRequestHeaders(RequestHeaders requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    @VisibleForTesting
    @Override
    public Response<ResponseEnvelope<T>> parseNetworkResponse(NetworkResponse response) {
        String jsonString = "";
        Response<ResponseEnvelope<T>> result;

        try {
            // Stored before parsing so RequestFinishedHandler can log the raw body even when
            // parsing fails.
            networkResponse = response;
            jsonString = new String(response.data);
            // getBody serializes the body again here, re-stamping the sequence and cookies only to
            // log the sent text.
            Logger2.debug(logTag, "请求:%s 服务器返回:%s", new String(getBody()), jsonString);
            ResponseEnvelope<T> jsonResult = null;

            // Gson returns null for empty input, so an empty response body leads to the ParseError
            // branch instead of a success.
            if (null != (jsonResult = gson.fromJson(jsonString,ResponseEnvelope.class))) {
                result = Response.success(jsonResult, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                Logger2.error(logTag, "解析结果为空:%s 输入文本:%s", jsonString);
                result = Response.error(new ParseError(new NullPointerException()));
            }


        } catch (Exception | IncompatibleClassChangeError e) {
            Logger2.error(logTag, "解析异常 错误类型:%s 输入文本:%s", e, jsonString);
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    @VisibleForTesting
    @Override
    public void deliverResponse(Object response) {
        // Volley hands back the object built by parseNetworkResponse, so the unchecked cast
        // matches what that method returned.
        ResponseEnvelope<T> result = (ResponseEnvelope<T>) response;
        deliverPayload(result);
    }

    @VisibleForTesting
    public void deliverPayload(ResponseEnvelope<T> result) {
        if (requestHeaders != null) {
            // Returned cookies are merged into the shared headers, which also saves them to
            // CookieStore; a null cookie string changes nothing.
            requestHeaders.parseHeaderString(result.getCookies());
        }
        // Kept so RequestFinishedHandler can read the server code after delivery.
        responseEnvelope = result;
        listener.onResponse(result);
    }

    public ResponseEnvelope getResponseEnvelope() {
        return responseEnvelope;
    }

    @Override
    public void deliverError(VolleyError error) {
        // Kept so RequestFinishedHandler can report it; super then passes it to the error
        // listener.
        this.error = error;
        super.deliverError(error);
    }

    public NetworkResponse getNetworkResponse() {
        return networkResponse;
    }

    public VolleyError getError() {
        return error;
    }

    /**
     * Callback type that receives the whole envelope, so code and message arrive with the data.
     */
    public interface ResponseCallback<T> extends Response.Listener<ResponseEnvelope<T>> {
    }

    public interface JsonPayloadDeserializer<T> extends JsonDeserializer<ResponseEnvelope.JsonPayload<T>> {
    }

    public interface ObjectResponseListener extends ResponseCallback<Object> {
    }

}
