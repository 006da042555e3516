/*
 * Holds one row of table "a", keyed by trackNo, for TrackRecordDALModelDao to fill and save. The
 * DAO's readEntity fills it through the 22-argument constructor or through the setters, and its
 * bindValues reads it back through the getters. Apart from the two int carrier ids, the fields are
 * nullable wrappers. Several getters return a fallback when their field is null, so a record that
 * was read with NULL columns is written back with those fallback values instead of NULL. clone
 * gives a shallow copy.
 */
package belmevo.app.trackrecorddal;

import java.util.Date;

import belmevo.app.fundamental.activity.TextFormatter;

/**
 * Implements Cloneable so that the Object.clone call inside clone() succeeds rather than throwing.
 */
public class TrackRecord implements Cloneable {

    private String trackNo;
    /**
     * Both carrier ids are primitive ints because their columns are NOT NULL, so they are 0 rather
     * than null when never set.
     */
    private int firstCarrierId;
    private int secondCarrierId;
    private String trackNoAlias;
    private Integer packageState;
    private Integer trackRet;
    private String latestEventDetail;
    /**
     * Kept as a String, matching the TEXT type that the 'et' column has from schema version 7 on.
     */
    private String latestEventTime;
    private Integer latestEventCarrier;
    private String multiMatchCarrier;
    private String trackResult;
    private Integer trackStateType;
    private Boolean hasRead;
    private java.util.Date lastUpdateTime;
    private java.util.Date trackTime;
    private Integer trackNoModifiedState;
    private java.util.Date serverLastModifiedTime;
    private String translateResult;
    private Boolean showTranslateResult;
    private Boolean isArchived;
    private Integer latestUnreadEventHash;
    private java.util.Date latestUnreadTrackTime;

    /**
     * Leaves every wrapper field null and both ints 0, so the defaulting getters report their
     * fallbacks until the setters are called.
     */
    public TrackRecord() {
    }

    /**
     * The parameter order is the table's column order, and readEntity passes cursor columns 0 to
     * 21 by position. Many neighbours share a type, so reordering parameters compiles but silently
     * shifts values into the wrong fields.
     */
    public TrackRecord(String trackNo,int firstCarrierId, int secondCarrierId, String trackNoAlias, Integer packageState, Integer trackRet, String latestEventDetail,
                       String latestEventTime, Integer latestEventCarrier, String multiMatchCarrier, String trackResult, Integer trackStateType,
                       Boolean hasRead, java.util.Date lastUpdateTime, java.util.Date trackTime,Integer trackNoModifiedState,
                       java.util.Date serverLastModifiedTime, String translateResult, Boolean showTranslateResult, Boolean isArchived,
                       Integer latestUnreadEventHash, java.util.Date latestUnreadTrackTime) {
        this.trackNo = trackNo;
        this.firstCarrierId = firstCarrierId;
        this.secondCarrierId = secondCarrierId;
        this.trackNoAlias = trackNoAlias;
        this.packageState = packageState;
        this.trackRet = trackRet;
        this.latestEventDetail = latestEventDetail;
        this.latestEventTime = latestEventTime;
        this.latestEventCarrier = latestEventCarrier;
        this.multiMatchCarrier = multiMatchCarrier;
        this.trackResult = trackResult;
        this.trackStateType = trackStateType;
        this.hasRead = hasRead;
        this.lastUpdateTime = lastUpdateTime;
        this.trackTime = trackTime;
        this.trackNoModifiedState = trackNoModifiedState;
        this.serverLastModifiedTime = serverLastModifiedTime;
        this.translateResult = translateResult;
        this.showTranslateResult = showTranslateResult;
        this.isArchived = isArchived;
        this.latestUnreadEventHash = latestUnreadEventHash;
        this.latestUnreadTrackTime = latestUnreadTrackTime;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public int getFirstCarrierId() {
        return firstCarrierId;
    }

    public void setFirstCarrierId(int firstCarrierId) {
        this.firstCarrierId = firstCarrierId;
    }

    public int getSecondCarrierId() {
        return secondCarrierId;
    }

    public void setSecondCarrierId(int secondCarrierId) {
        this.secondCarrierId = secondCarrierId;
    }

    public String getTrackNoAlias() {
        return trackNoAlias;
    }

    public void setTrackNoAlias(String trackNoAlias) {
        this.trackNoAlias = trackNoAlias;
    }

    public Integer getPackageState() {
        return packageState;
    }

    public void setPackageState(Integer packageState) {
        this.packageState = packageState;
    }

    public Integer getTrackRet() {
        return trackRet;
    }

    public void setTrackRet(Integer trackRet) {
        this.trackRet = trackRet;
    }

    public String getLatestEventDetail() {
        return latestEventDetail;
    }

    public void setLatestEventDetail(String latestEventDetail) {
        this.latestEventDetail = latestEventDetail;
    }

    public String getLatestEventTime() {
        return latestEventTime;
    }

    public void setLatestEventTime(String latestEventTime) {
        this.latestEventTime = latestEventTime;
    }

    @Deprecated
    public Integer getLatestEventCarrier() {
        // A null field reads as 0, so callers and bindValues never see null here.
        if (latestEventCarrier == null)
        {
            return 0;
        }
        else
        {
            return latestEventCarrier;
        }
    }

    @Deprecated
    public void setLatestEventCarrier(Integer latestEventCarrier) {
        this.latestEventCarrier = latestEventCarrier;
    }

    public String getMultiMatchCarrier() {
        return multiMatchCarrier;
    }

    public void setMultiMatchCarrier(String multiMatchCarrier) {
        this.multiMatchCarrier = multiMatchCarrier;
    }

    public String getTrackResult() {
        return trackResult;
    }

    public void setTrackResult(String trackResult) {
        this.trackResult = trackResult;
    }

    public Boolean getHasRead() {
        // A null field reads as true, so a record never marked reads as already read and is stored
        // with hr = 1.
        if(hasRead == null){
            return true;
        }
        return hasRead;
    }

    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public java.util.Date getLastUpdateTime() {
        // Returns a fresh current-time Date on each call while the field is null, so two calls can
        // differ and the time is not kept in the field.
        if(lastUpdateTime == null){
            return new Date();
        }
        return lastUpdateTime;
    }

    public void setLastUpdateTime(java.util.Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public java.util.Date getTrackTime() {
        if(trackTime == null){
            // A null field yields the Date that TextFormatter.parseDate returns for a fixed
            // constant string, parsed again on every call.
            return TextFormatter.parseDate("2079-01-01 00:00:00");
        }
        return trackTime;
    }

    public void setTrackTime(java.util.Date trackTime) {
        this.trackTime = trackTime;
    }

    public java.util.Date getServerLastModifiedTime() {
        return serverLastModifiedTime;
    }

    public void setServerLastModifiedTime(java.util.Date serverLastModifiedTime) {
        this.serverLastModifiedTime = serverLastModifiedTime;
    }

    public Integer getTrackNoModifiedState() {
        // A null field reads as 1, and bindValues then stores 1 in the tnms column.
        if (trackNoModifiedState != null) {
            return trackNoModifiedState;
        }
        else
        {
            return 1;
        }
    }

    public void setTrackNoModifiedState(Integer trackNoModifiedState) {
        this.trackNoModifiedState = trackNoModifiedState;
    }

    public Integer getTrackStateType() {
        return trackStateType;
    }

    public void setTrackStateType(Integer trackStateType) {
        this.trackStateType = trackStateType;
    }

    /**
     * There is no fallback here, so this can return null and the isa column then stays NULL.
     */
    public Boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Boolean value){
        this.isArchived = value;
    }

    @Override
    public String toString() {
        // Only the class name and trackNo appear, e.g. "[belmevo.app.trackrecorddal.TrackRecord
        // AB123]".
        return "[" + this.getClass().getName() + " " + trackNo + "]";
    }

    @Override
    public Object clone() {
        // super.clone() copies field references, so the clone shares the same Date objects with
        // the source. The catch only returns null if cloning is refused, which Cloneable prevents
        // here.
        Object ret = null;
        try {
            ret = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return ret;
    }

    public String getTranslateResult() {
        return translateResult;
    }

    public void setTranslateResult(String translateResult) {
        this.translateResult = translateResult;
    }

    public Boolean getShowTranslateResult() {
        // A null field reads as false, so the strt column is written as 0 rather than NULL.
        if(showTranslateResult == null){
            return false;
        }
        return showTranslateResult;
    }

    public void setShowTranslateResult(Boolean showTranslateResult) {
        this.showTranslateResult = showTranslateResult;
    }

    /**
     * The last two getters apply no fallback, and their columns stay NULL when the fields are
     * null.
     */
    public Integer getLatestUnreadEventHash() {
        return latestUnreadEventHash;
    }

    public void setLatestUnreadEventHash(Integer value)
    {
        this.latestUnreadEventHash = value;
    }

    public java.util.Date getLatestUnreadTrackTime() {
        return latestUnreadTrackTime;
    }

    public void setLatestUnreadTrackTime(java.util.Date value)
    {
        this.latestUnreadTrackTime = value;
    }
}
