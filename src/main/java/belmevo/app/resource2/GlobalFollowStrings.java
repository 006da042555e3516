/*
 * Declares four keys of the GlobalFollow group: two flag-style keys, hasQRCode and isZh, plus name
 * and url.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalFollow" group.
 */
@ResourceAnnotation(name = "GlobalFollow", resName = "ResGFollow")
public class GlobalFollowStrings extends ResourceItem {

    /**
     * 是否有二维码
     */
    public static final ResourceItem hasQRCode = new GlobalFollowStrings("_hasQRCode");
    /**
     * 是否中国
     */
    public static final ResourceItem isZh = new GlobalFollowStrings("_isZh");
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalFollowStrings("_name");
    /**
     * The url key shares the _url string with the carrier, express and share groups.
     */
    public static final ResourceItem url = new GlobalFollowStrings("_url");

    public GlobalFollowStrings(String key) {
        super(key);
    }
}
