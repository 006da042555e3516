package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPResult" group: actions on a tracking result.
 */
@ResourceAnnotation(name = "V6APPResult", resName = "ResV6APPResult")
public class ResourceSetUmber extends ResourceItem {
    public static final ResourceItem copyDetails = new ResourceSetUmber("__copyDetails");
    public static final ResourceItem copyNumbers = new ResourceSetUmber("__copyNumbers");

    public ResourceSetUmber(String key) {
        super(key);
    }
}
