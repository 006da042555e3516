/*
 * Declares the five single-underscore keys of the GlobalCountry group as constants built through
 * the public constructor.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalCountry" group.
 */
@ResourceAnnotation(name = "GlobalCountry", resName = "ResGCountry")
public class GlobalCountryStrings extends ResourceItem {
    /**
     * The gArea and gContinent keys share their names with the GlobalArea and GlobalContinent
     * groups, but here they are plain key strings and hold no reference to those classes.
     */
    public static final ResourceItem gArea = new GlobalCountryStrings("_gArea");
    public static final ResourceItem gContinent = new GlobalCountryStrings("_gContinent");
    public static final ResourceItem firstCode = new GlobalCountryStrings("_firstCode");
    /**
     * 助记符
     */
    public static final ResourceItem mnemonic = new GlobalCountryStrings("_mnemonic");
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalCountryStrings("_name");

    public GlobalCountryStrings(String key) {
        super(key);
    }
}
