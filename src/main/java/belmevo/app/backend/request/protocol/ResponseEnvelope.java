/*
 * Server reply envelope parsed by Gson: a numeric code, a message, a cookie string that
 * JsonRequest merges into its headers, and a Json field holding the payload. The payload sits in a
 * JsonPayload wrapper so that a deserializer registered for that type can turn it into the
 * caller's class; getData returns null when the Json field was absent.
 */
package belmevo.app.backend.request.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * 里面包含了一个实际的JSON数据结果
 */
public class ResponseEnvelope<T> {
    @SerializedName("Code")
    private int code;

    @SerializedName("Message")
    private String message;

    @SerializedName("Cookies")
    private String cookies;

    @SerializedName("Json")
    private JsonPayload<T> json;

    public T getData() {
        return json != null ? json.getValue() : null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCookies() {
        return cookies;
    }

    public ResponseEnvelope(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static class JsonPayload<T> {
        private T value;

        public static <T> JsonPayload<T> of(T value) {
            return new JsonPayload<>(value);
        }

        public JsonPayload(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

}
