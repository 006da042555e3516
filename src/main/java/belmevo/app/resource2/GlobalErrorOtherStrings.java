/*
 * Declares four error message keys of the GlobalErrorOther group, all sharing the errorMsg
 * section.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalErrorOther" group.
 */
@ResourceAnnotation(name = "GlobalErrorOther", resName = "ResGErrorOther")
public class GlobalErrorOtherStrings extends ResourceItem {
    /**
     * 网络问题提示
     */
    public static final ResourceItem errorMsgNetwork = new GlobalErrorOtherStrings("__errorMsg_network");
    /**
     * 网络其它问题提示
     */
    public static final ResourceItem errorMsgNetworkOther = new GlobalErrorOtherStrings("__errorMsg_networkOther");
    /**
     * 其它问题提示
     */
    public static final ResourceItem errorMsgOther = new GlobalErrorOtherStrings("__errorMsg_other");
    /**
     * The field name copies the key's spelling unknowHost letter for letter, so search for it
     * exactly as spelled here.
     */
    public static final ResourceItem errorMsgUnknowHost = new GlobalErrorOtherStrings("__errorMsg_unknowHost");

    /**
     * Only passes the key to ResourceItem.
     */
    public GlobalErrorOtherStrings(String key) {
        super(key);
    }
}
