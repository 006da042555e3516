/*
 * Declares three keys of the GlobalShare group, isZh, name and url. All three strings also appear
 * in GlobalFollowStrings, and only the class and its annotation differ.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalShare" group.
 */
@ResourceAnnotation(name = "GlobalShare", resName = "ResGShare")
public class GlobalShareStrings extends ResourceItem {
    /**
     * 是否中国
     */
    public static final ResourceItem isZh = new GlobalShareStrings("_isZh");
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalShareStrings("_name");
    /**
     * 分享页面Url
     */
    public static final ResourceItem url = new GlobalShareStrings("_url");


    public GlobalShareStrings(String key) {
        super(key);
    }
}
