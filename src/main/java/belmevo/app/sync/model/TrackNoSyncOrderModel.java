/*
 * One tracking entry in the sync wire format, with short JSON keys mapped by SerializedName.
 * Callers fill the outgoing fields from a local TrackRecord through copyFrom. Zone, error code,
 * title, phase, update time and the finished and settled flags have no setters, so only Gson fills
 * them when a reply is parsed.
 */
package belmevo.app.sync.model;

import com.google.gson.annotations.SerializedName;

import belmevo.app.trackrecorddal.TrackRecord;

public class TrackNoSyncOrderModel {

    @SerializedName("no")
    private String trackNo;

    @SerializedName("rm")
    private String remark;

    @SerializedName("w1")
    private int weightOne;

    @SerializedName("w2")
    private int weightTwo;

    @SerializedName("ts")
    private int timestamp;

    @SerializedName("ot")
    private int orderType;

    @SerializedName("ut")
    private String updateTime;

    @SerializedName("z0")
    private String zone;

    @SerializedName("e")
    private int errorCode;

    @SerializedName("tt")
    private String title;

    @SerializedName("ph")
    private int phase;

    @SerializedName("isa")
    private boolean isAvailable;

    @SerializedName("isfe")
    private boolean isFinished;

    @SerializedName("isse")
    private boolean isSettled;

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setWeightTwo(int weightTwo) {
        this.weightTwo = weightTwo;
    }

    public void setWeightOne(int weightOne) {
        this.weightOne = weightOne;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getWeightOne() {
        return weightOne;
    }

    public int getWeightTwo() {
        return weightTwo;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getZone() {
        return zone;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getTitle() {
        return title;
    }

    public int getPhase() {
        return phase;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public boolean isSettled() {
        return isSettled;
    }

    @Override
    public String toString() {
        // Shows only the tracking number, so log lines carry no remark or other fields.
        return "[TrackNoSyncOrderModel trackNo:" + trackNo + "]";
    }

    /**
     * Maps record fields onto wire fields: alias to rm, first and second carrier ids to w1 and w2,
     * track state type to ts, modified state to ot, and the archived flag to isa. Fields it does
     * not touch keep their values, so a reused instance still holds data from an earlier reply.
     */
    public void copyFrom(TrackRecord record) {
        setTrackNo(record.getTrackNo());
        setRemark(record.getTrackNoAlias());
        setWeightOne(record.getFirstCarrierId());
        setWeightTwo(record.getSecondCarrierId());
        setTimestamp(record.getTrackStateType());
        setOrderType(record.getTrackNoModifiedState());
        setAvailable(record.getIsArchived());
    }
}
