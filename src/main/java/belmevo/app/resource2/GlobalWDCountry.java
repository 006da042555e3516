/*
 * Holds five GlobalWDCountry key constants; it shares "_mnemonic", "_parent" and "_name" with
 * GlobalWDArea and adds "_isComm" and "_firstCode".
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "GlobalWDCountry", resName = "ResGWDCountry")
public class GlobalWDCountry extends ResourceItem {
    public GlobalWDCountry(String k) {
        super(k);
    }
    /**
     * Each key string is the field name with one leading underscore, so isComm maps to "_isComm"
     * and firstCode to "_firstCode".
     */
    public static final ResourceItem isComm= new GlobalWDCountry("_isComm");
    public static final ResourceItem mnemonic= new GlobalWDCountry("_mnemonic");
    public static final ResourceItem parent= new GlobalWDCountry("_parent");
    public static final ResourceItem firstCode= new GlobalWDCountry("_firstCode");
    public static final ResourceItem name= new GlobalWDCountry("_name");


}
