/*
 * Gson model that maps the JSON keys id and content onto read-only fields.
 */
package belmevo.app.backend.msg.model;

import com.google.gson.annotations.SerializedName;

public class MsgDetail {
    @SerializedName("id")
    private String id;

    @SerializedName("content")
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
