/*
 * Gson model of one package's tracking result, split into two carrier legs. For each leg it holds
 * a carrier id, info state, language, last collection time and event list: w1, is1, ln1, ylt1 and
 * z1 for the first leg, and the matching keys ending in 2 for the second. Alongside these sit
 * origin and destination country ids, a package state, a history status and a separate latest
 * event under z0. The nested TrackEvent carries one event's time, coordinate and location parts,
 * and can merge the location parts into one display string.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackResult {
    /**
     * Primitive int fields fall back to 0 when Gson finds no matching key, so a 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("w1")
    private int firstCarrierId;
    @SerializedName("w2")
    private int secondCarrierId;
    @SerializedName("b")
    private int originCountryId;
    @SerializedName("c")
    private int destinationCountryId;
    @SerializedName("is1")
    private int firstCarrierInfoStateId;
    @SerializedName("is2")
    private int secondCarrierInfoStateId;
    @SerializedName("ln1")
    private String firstCarrierLanguage;
    @SerializedName("ln2")
    private String secondCarrierLanguage;
    /**
     * Collection times are kept as raw strings; nothing in this class parses them.
     */
    @SerializedName("ylt1")
    private String firstCarrierLastCollectionTime;
    @SerializedName("ylt2")
    private String secondCarrierLastCollectionTime;
    @SerializedName("e")
    private int packageState;
    @SerializedName("hs")
    private int historyStatus;

    @SerializedName("z1")
    private List<TrackEvent> firstCarrierEvents;
    @SerializedName("z2")
    private List<TrackEvent> secondCarrierEvents;

    /**
     * Read on its own from z0; nothing here derives it from the two event lists.
     */
    @SerializedName("z0")
    private TrackEvent latestEvent;

    public int getFirstCarrierId() {
        return firstCarrierId;
    }

    public int getSecondCarrierId() {
        return secondCarrierId;
    }

    public int getOriginCountryId() {
        return originCountryId;
    }

    public int getDestinationCountryId() {
        return destinationCountryId;
    }

    public int getFirstCarrierInfoStateId() {
        return firstCarrierInfoStateId;
    }

    public int getSecondCarrierInfoStateId() {
        return secondCarrierInfoStateId;
    }

    public String getFirstCarrierLanguage() {
        return firstCarrierLanguage;
    }

    public String getSecondCarrierLanguage() {
        return secondCarrierLanguage;
    }

    public int getSecondCarrierFlag() {
        return packageState;
    }


    public int getHistoryStatus() {
        return historyStatus;
    }

    public List<TrackEvent> getFirstCarrierEvents() {
        return firstCarrierEvents;
    }

    public String getFirstCarrierLastCollectionTime() {
        return firstCarrierLastCollectionTime;
    }

    public String getSecondCarrierLastCollectionTime() {
        return secondCarrierLastCollectionTime;
    }

    public List<TrackEvent> getSecondCarrierEvents() {
        return secondCarrierEvents;
    }

    public TrackEvent getLatestEvent() {
        return latestEvent;
    }

    @Override
    public String toString() {
        return "TrackResultModel{" +
                "firstCarrierId=" + firstCarrierId +
                ", secondCarrierId=" + secondCarrierId +
                ", originCountryId=" + originCountryId +
                ", destinationCountryId=" + destinationCountryId +
                ", firstCarrierInfoStateId=" + firstCarrierInfoStateId +
                ", secondCarrierInfoStateId=" + secondCarrierInfoStateId +
                ", firstCarrierLanguage='" + firstCarrierLanguage + '\'' +
                ", secondCarrierLanguage='" + secondCarrierLanguage + '\'' +
                ", firstCarrierLastCollectionTime='" + firstCarrierLastCollectionTime + '\'' +
                ", secondCarrierLastCollectionTime='" + secondCarrierLastCollectionTime + '\'' +
                ", packageState=" + packageState +
                ", firstCarrierEventList=" + firstCarrierEvents +
                ", secondCarrierEventList=" + secondCarrierEvents +
                ", latestEvent=" + latestEvent +
                '}';
    }

    /**
     * One event, mapped by Gson from single-letter keys. Only time and the combined location text
     * are exposed, while coordinate appears only in toString.
     */
    public static class TrackEvent {
        @SerializedName("a")
        private String time;
        @SerializedName("b")
        private String coordinate;
        @SerializedName("c")
        private String location;
        @SerializedName("d")
        private String locationMore;
        @SerializedName("z")
        private String detail;

        public String getTime() {
            return time;
        }


        /**
         * Joins the non-empty parts among location, locationMore and detail, in that order, with
         * ", " between them. Empty or null parts are skipped without leaving stray separators. For
         * example, location "A", locationMore null and detail "B" give "A, B", while locationMore
         * "C" alone gives "C". With all three empty, the result is the empty string.
         */
        public String getLocationText() {
            StringBuilder textBuilder = new StringBuilder("");

            if (!TextUtils.isEmpty(location)) {
                textBuilder.append(location);
                if (!TextUtils.isEmpty(locationMore)) {
                    textBuilder.append(", ").append(locationMore);
                }
                if(!TextUtils.isEmpty(detail)) {
                    textBuilder.append(", ").append(detail);
                }
            } else if (!TextUtils.isEmpty(locationMore)) {
                textBuilder.append(locationMore);
                if(!TextUtils.isEmpty(detail)) {
                    textBuilder.append(", ").append(detail);
                }
            } else if(!TextUtils.isEmpty(detail)) {
                textBuilder.append(detail);
            }

            return textBuilder.toString();
        }

        @Override
        public String toString() {
            return "Event{" +
                    "time='" + time + '\'' +
                    ", coordinate='" + coordinate + '\'' +
                    ", location='" + location + '\'' +
                    ", locationMore='" + locationMore + '\'' +
                    ", detail='" + detail + '\'' +
                    '}';
        }
    }

}
