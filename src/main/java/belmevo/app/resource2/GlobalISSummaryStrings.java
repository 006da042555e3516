/*
 * Declares three keys of the GlobalISSummary group. GlobalPSSummaryStrings has the same three plus
 * an order key, so a change to one set may call for a look at the other.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalISSummary" group.
 */
@ResourceAnnotation(name = "GlobalISSummary", resName = "ResGISSummary")
public class GlobalISSummaryStrings extends ResourceItem {
    /**
     * 图标背景色
     */
    public static final ResourceItem iconBgColor = new GlobalISSummaryStrings("_iconBgColor");
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalISSummaryStrings("_name");
    /**
     * 提示
     */
    public static final ResourceItem tips = new GlobalISSummaryStrings("_tips");

    /**
     * Forwards the key only.
     */
    public GlobalISSummaryStrings(String key) {
        super(key);
    }
}
