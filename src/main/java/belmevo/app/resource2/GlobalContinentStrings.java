/*
 * Declares one key, _name, for the GlobalContinent group. The same key string appears in other
 * groups such as GlobalAreaStrings and GlobalCountryStrings, so only the class and its annotation
 * keep them apart.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalContinent" group.
 */
@ResourceAnnotation(name = "GlobalContinent", resName = "ResGContinent")
public class GlobalContinentStrings extends ResourceItem {
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalContinentStrings("_name");

    public GlobalContinentStrings(String key) {
        super(key);
    }
}
