/*
 * Error for a token reply that could not be used but carried a non-empty server "Msg", kept apart
 * from the local error text.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import com.android.volley.VolleyError;

/**
 * 翻译链接错误
 */
public class TranslateError extends VolleyError {
    private final String responseMsg;

    TranslateError(String errorMsg, String responseMsg) {
        super(errorMsg);
        this.responseMsg = responseMsg;
    }

    public String getResponseMsg() {
        return this.responseMsg;
    }

}
