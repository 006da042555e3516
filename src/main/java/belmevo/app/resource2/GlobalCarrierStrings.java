/*
 * Keys for the GlobalCarrier group, four in all. Each has one leading underscore and no section
 * part, unlike the double-underscore keys of groups such as GlobalNavigation.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalCarrier" group.
 */
@ResourceAnnotation(name = "GlobalCarrier", resName = "ResGCarrier")
public class GlobalCarrierStrings extends ResourceItem {
    /**
     * 是否支持运单查询
     */
    public static final ResourceItem canTrack = new GlobalCarrierStrings("_canTrack");
    /**
     * 国家
     */
    public static final ResourceItem country = new GlobalCarrierStrings("_country");
    /**
     * Url key; the _url spelling is shared with GlobalExpressStrings, GlobalFollowStrings and
     * GlobalShareStrings.
     */
    public static final ResourceItem url = new GlobalCarrierStrings("_url");
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalCarrierStrings("_name");


    public GlobalCarrierStrings(String key) {
        super(key);
    }
}
