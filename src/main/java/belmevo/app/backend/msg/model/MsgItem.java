package belmevo.app.backend.msg.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the message list. Gson fills these fields from the JSON keys "id", "title",
 * "createTime" and "state" (1 read, 0 unread).
 */
public class MsgItem {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("state")
    private int state;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}
