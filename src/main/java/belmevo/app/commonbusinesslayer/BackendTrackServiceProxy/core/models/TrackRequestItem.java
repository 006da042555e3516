/*
 * Holds one tracking number with its first and second carrier, which Gson serializes as num, fc
 * and sc. Equality and hashing both go through toString, so two items match when they are the same
 * class and all three fields render to the same text.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class TrackRequestItem {
    @SerializedName("num")
    private String number;
    @SerializedName("fc")
    private String firstCarrier;
    @SerializedName("sc")
    private String secondCarrier;

    public TrackRequestItem(String number, String firstCarrier, String secondCarrier) {
        this.number = number;
        this.firstCarrier = firstCarrier;
        this.secondCarrier = secondCarrier;
    }

    public String getNumber() {
        return number;
    }

    public String getFirstCarrier() {
        return firstCarrier;
    }

    public String getSecondCarrier() {
        return secondCarrier;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s[%s,%s,%s]", this.getClass().getName(), number, firstCarrier, secondCarrier);
    }

    @Override
    public boolean equals(Object o) {
        if(o!= null && this.getClass() == o.getClass()){
            return this.toString().equals(o.toString());
        }
        return false;
    }

    /**
     * Derived from the same string as equals, so items that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }
}
