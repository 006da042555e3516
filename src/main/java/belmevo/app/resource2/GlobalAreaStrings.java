/*
 * Declares the single key of the GlobalArea group, _name, as a constant built by the public
 * constructor, which passes the key straight to ResourceItem.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalArea" group.
 */
@ResourceAnnotation(name = "GlobalArea", resName = "ResGArea")
public class GlobalAreaStrings extends ResourceItem {
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalAreaStrings("_name");

    public GlobalAreaStrings(String key) {
        super(key);
    }
}
