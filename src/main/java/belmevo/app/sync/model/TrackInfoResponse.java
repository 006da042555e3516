/*
 * Gson model for a track sync reply, with separate lists for successful, failed and returned track
 * entries. setTrackInfos and toJson let the same type be built and serialized for sending.
 */
package belmevo.app.sync.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import belmevo.app.fundamental.analytics.Logger2;

public class TrackInfoResponse {
    private static final String logTag = TrackInfoResponse.class.getName();
    @SerializedName("SuccessTrackInfos")
    private List<TrackNoSyncOrderModel> successTrackInfos;

    @SerializedName("FailedTrackInfos")
    private List<TrackNoSyncOrderModel> failedTrackInfos;

    @SerializedName("TrackInfos")
    private List<TrackNoSyncOrderModel> trackInfos;

    public List<TrackNoSyncOrderModel> getSuccessTrackInfos() {
        return successTrackInfos;
    }

    public List<TrackNoSyncOrderModel> getFailedTrackInfos() {
        return failedTrackInfos;
    }

    public List<TrackNoSyncOrderModel> getTrackInfos() {
        return trackInfos;
    }

    public void setTrackInfos(List<TrackNoSyncOrderModel> trackInfos) {
        this.trackInfos = trackInfos;
    }

    public String toJson() {
        String resultJson = "";
        try {
            // A fresh Gson writes the SerializedName keys, and lists that are still null are
            // omitted because Gson skips null fields by default.
            resultJson = new Gson().toJson(this, getClass());
        } catch (IncompatibleClassChangeError error) {
            // After the caught linkage error the method returns "" instead of throwing.
            Logger2.error(logTag, "请求模型格式转换失败 %s", error);
        }
        return resultJson;
    }
}
