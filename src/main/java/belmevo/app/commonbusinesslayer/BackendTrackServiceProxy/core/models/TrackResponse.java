/*
 * Gson target for the tracking reply, where ret, g and dat fill code, message and items. Nothing
 * here sets them, so a missing ret reads as 0 and a missing dat reads as null.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackResponse {

    @SerializedName("ret")
    private int code;
    @SerializedName("g")
    private String message;
    @SerializedName("dat")
    private List<TrackResponseItem> items;

    public int getCode() {
        return code;
    }

    public List<TrackResponseItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }
}
