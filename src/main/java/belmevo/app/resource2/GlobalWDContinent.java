/*
 * Holds "_mnemonic" and "_name" as GlobalWDContinent constants; unlike GlobalWDArea and
 * GlobalWDCountry, it declares no "_parent" key.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "GlobalWDContinent", resName = "ResGWDContinent")
public class GlobalWDContinent extends ResourceItem {
    public GlobalWDContinent(String k) {
        super(k);
    }
    public static final ResourceItem mnemonic= new GlobalWDContinent("_mnemonic");
    public static final ResourceItem name= new GlobalWDContinent("_name");


}
