/*
 * Holds the version-check reply; Gson fills the two fields from the JSON keys MIN_VERSION and
 * NEW_VERSION.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import com.google.gson.annotations.SerializedName;

public class VersionInfo {
    
    @SerializedName("MIN_VERSION")
    private int minVersion;//如果当前版本低于此值,必须更新
    
    @SerializedName("NEW_VERSION")
    private int newVersion;//最新版本

    public int getMinVersion() {
        return minVersion;
    }

    public int getNewVersion() {
        return newVersion;
    }
}
