/*
 * Per-number entry of a tracking reply, filled by Gson from no, delay, yt and track, plus a
 * factory that makes bare entries from numbers alone.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TrackResponseItem {

    @SerializedName("no")
    private String trackNo;

    @SerializedName("delay")
    private int delay;

    /**
     * Kept as an Integer so an absent yt stays null instead of reading as 0, unlike delay.
     */
    @SerializedName("yt")
    private Integer specialEvent;

    @SerializedName("track")
    private TrackResult trackResult;

    public String getTrackNo() {
        return trackNo;
    }

    public int getDelay() {
        return delay;
    }

    public Integer getSpecialEvent() {
        return specialEvent;
    }


    public TrackResult getTrackResult() {
        return trackResult;
    }

    @Override
    public String toString() {
        return "BackendTrackResponseItemModel{" +
                "TrackNo='" + trackNo + '\'' +
                ", delay=" + delay +
                ", specialEvent='" + specialEvent + '\'' +
                ", TrackResult=" + trackResult +
                '}';
    }

    /**
     * 通过单号集合构造 TrackResponseItem 对象集合
     *
     * @param numberCollection 单号集合
     */
    public static List<TrackResponseItem> fromNumbers(Collection<String> numberCollection) {
        // Each number yields one entry with only trackNo set, in the collection's iteration order
        // with duplicates kept. In these entries delay stays 0, while specialEvent and trackResult
        // stay null.
        List<TrackResponseItem> trackResponseItems = new ArrayList<>();
        for (String number : numberCollection) {
            TrackResponseItem item = new TrackResponseItem();
            item.trackNo = number;
            trackResponseItems.add(item);
        }
        return trackResponseItems;
    }
}
