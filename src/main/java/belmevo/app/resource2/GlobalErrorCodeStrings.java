/*
 * Mirrors BuyerErrorCodeStrings key for key: the same _actionType and _desc strings, grouped under
 * GlobalErrorCode with its own resource name ResGErrorCode.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalErrorCode" group.
 */
@ResourceAnnotation(name = "GlobalErrorCode", resName = "ResGErrorCode")
public class GlobalErrorCodeStrings extends ResourceItem {
    /**
     * 动作类型
     */
    public static final ResourceItem actionType = new GlobalErrorCodeStrings("_actionType");
    /**
     * 描述
     */
    public static final ResourceItem desc = new GlobalErrorCodeStrings("_desc");

    public GlobalErrorCodeStrings(String key) {
        super(key);
    }
}
