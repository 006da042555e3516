/*
 * Fixes the method to GET and overrides the parent's parsing so a response with no declared
 * charset decodes as UTF-8 instead of Volley's ISO-8859-1 default.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * GET 文本请求；响应未声明字符集时按 UTF-8 解码
 */
public class StringRequest2 extends StringRequest {
    public StringRequest2(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // If the declared charset is unknown, the platform default charset is used instead of
            // failing the request.
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
