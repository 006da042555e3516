/*
 * Declares four keys of the GlobalPSSummary group. Three of them, iconBgColor, name and tips, are
 * spelled as in GlobalISSummaryStrings, and order is the one extra key.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalPSSummary" group.
 */
@ResourceAnnotation(name = "GlobalPSSummary", resName = "ResGPSSummary")
public class GlobalPSSummaryStrings extends ResourceItem {
    /**
     * 图标背景色
     */
    public static final ResourceItem iconBgColor = new GlobalPSSummaryStrings("_iconBgColor");
    /**
     * 排序号
     */
    public static final ResourceItem order = new GlobalPSSummaryStrings("_order");
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalPSSummaryStrings("_name");
    /**
     * 提示
     */
    public static final ResourceItem tips = new GlobalPSSummaryStrings("_tips");

    /**
     * Only forwards the key to ResourceItem.
     */
    public GlobalPSSummaryStrings(String key) {
        super(key);
    }
}
