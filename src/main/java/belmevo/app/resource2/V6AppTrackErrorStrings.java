/*
 * Declares four keys of the V6APPTrackError group: a title and three numbered ui content keys, I1
 * to I3, each mapped to a field with the same suffix.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPTrackError" group.
 */
@ResourceAnnotation(name = "V6APPTrackError", resName = "ResV6APPTrackError")
public class V6AppTrackErrorStrings extends ResourceItem {
    public static final ResourceItem title = new V6AppTrackErrorStrings("__title");
    public static final ResourceItem uiContentI1 = new V6AppTrackErrorStrings("__uiContent_I1");
    public static final ResourceItem uiContentI2 = new V6AppTrackErrorStrings("__uiContent_I2");
    public static final ResourceItem uiContentI3 = new V6AppTrackErrorStrings("__uiContent_I3");

    /**
     * Only forwards the key to ResourceItem.
     */
    public V6AppTrackErrorStrings(String key) {
        super(key);
    }
}
