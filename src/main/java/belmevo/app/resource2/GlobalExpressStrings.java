/*
 * Declares five keys of the GlobalExpress group, built by the public constructor from
 * single-underscore key strings.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalExpress" group.
 */
@ResourceAnnotation(name = "GlobalExpress", resName = "ResGExpress")
public class GlobalExpressStrings extends ResourceItem {
    /**
     * Shares its name with the GlobalExpressGroup group, but it is a plain string key and does not
     * refer to GlobalExpressGroupStrings.
     */
    public static final ResourceItem expressGroup = new GlobalExpressStrings("_expressGroup");
    /**
     * 图标背景色
     */
    public static final ResourceItem iconBgColor = new GlobalExpressStrings("_iconBgColor");
    /**
     * 排序号
     */
    public static final ResourceItem order = new GlobalExpressStrings("_order");
    /**
     * Url key, the same string as in GlobalCarrierStrings.
     */
    public static final ResourceItem url = new GlobalExpressStrings("_url");
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalExpressStrings("_name");

    public GlobalExpressStrings(String key) {
        super(key);
    }
}
