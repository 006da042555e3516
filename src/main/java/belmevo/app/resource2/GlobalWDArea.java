/*
 * Holds three single-underscore keys as GlobalWDArea constants; the same "_mnemonic", "_parent"
 * and "_name" strings recur in GlobalWDCountry under that class's own resName.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "GlobalWDArea", resName = "ResGWDArea")
public class GlobalWDArea extends ResourceItem {
    public GlobalWDArea(String k) {
        super(k);
    }
    public static final ResourceItem mnemonic= new GlobalWDArea("_mnemonic");
    public static final ResourceItem parent= new GlobalWDArea("_parent");
    public static final ResourceItem name= new GlobalWDArea("_name");


}
