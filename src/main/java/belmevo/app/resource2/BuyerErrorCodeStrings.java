/*
 * Declares the BuyerErrorCode group's two keys, _actionType and _desc, as shared constants; the
 * annotation gives the group name and its resource name ResBuyerErrorCode.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "BuyerErrorCode" group.
 */
@ResourceAnnotation(name = "BuyerErrorCode", resName = "ResBuyerErrorCode")
public class BuyerErrorCodeStrings extends ResourceItem {
    /**
     * 动作类型
     */
    public static final ResourceItem actionType = new BuyerErrorCodeStrings("_actionType");
    /**
     * 描述
     */
    public static final ResourceItem desc = new BuyerErrorCodeStrings("_desc");

    /**
     * Only forwards the key to ResourceItem; the class adds no state of its own.
     */
    public BuyerErrorCodeStrings(String key) {
        super(key);
    }
}
