package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPErrorCode" group: rows keyed by the tracking backend's codes, e.g. "-8".
 */
@ResourceAnnotation(name = "V6APPErrorCode", resName = "ResV6APPErrorCode")
public class ResourceSetRaven extends ResourceItem {
    public static final ResourceItem desc = new ResourceSetRaven("_desc");

    public ResourceSetRaven(String key) {
        super(key);
    }
}
