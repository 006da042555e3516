/*
 * Sends an optional JSON text body and turns the response into an object of the given class with
 * Gson. Volley calls getBody and getBodyContentType when sending, parseNetworkResponse on a worker
 * thread, and deliverResponse with the parsed object.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * 发送 JSON 文本 (可为空)，把响应按 Gson 解析为指定类型的请求
 */
public class GsonRequest<T> extends BaseRequest<T> {
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private final Gson gson = new Gson();
    private final Class<T> responseClass;
    private final String body;
    private final Response.Listener<T> listener;

    /**
     * A POST of the given JSON text.
     */
    public GsonRequest(String url, Class<T> responseClass, String body,
                       Response.ErrorListener errorListener, Response.Listener<T> listener) {
        this(Method.POST, url, responseClass, body, errorListener, listener);
    }

    public GsonRequest(int method, String url, Class<T> responseClass, String body,
                       Response.ErrorListener errorListener, Response.Listener<T> listener) {
        super(method, url, errorListener);
        this.responseClass = responseClass;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body makes Volley send no content; the bytes are encoded in the charset named
            // by CONTENT_TYPE.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset from the Content-Type header, falling back to UTF-8 when
            // none is named.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            T result = gson.fromJson(json, responseClass);
            // Gson returns null for an empty body or the JSON literal null; that is reported as a
            // ParseError instead of handing null to the listener.
            if (result == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // An unknown charset or malformed JSON also becomes a ParseError, which Volley passes
            // to the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
