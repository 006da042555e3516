/*
 * Gson-mapped holder for one integer read from the FPlatformType key; it has no setter.
 */
package belmevo.app.backend.account;

import com.google.gson.annotations.SerializedName;

public class PlatformInfo {

    @SerializedName("FPlatformType")
    private int platformType;

    public int getPlatformType() {
        return platformType;
    }

}
