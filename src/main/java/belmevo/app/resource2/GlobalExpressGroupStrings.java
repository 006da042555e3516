/*
 * Declares the six single-underscore keys of the GlobalExpressGroup group: an order key, a url
 * path key, a navigation title key and three seo keys. The seo keys use the same seoTitle, seoDesc
 * and seoKeyword endings as the page keys in DonateStrings, here without a section prefix.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalExpressGroup" group.
 */
@ResourceAnnotation(name = "GlobalExpressGroup", resName = "ResGExpressGroup")
public class GlobalExpressGroupStrings extends ResourceItem {
    /**
     * 排序号
     */
    public static final ResourceItem order = new GlobalExpressGroupStrings("_order");
    /**
     * Url路径
     */
    public static final ResourceItem urlPath = new GlobalExpressGroupStrings("_urlPath");
    /**
     * 导航标题
     */
    public static final ResourceItem navTitle = new GlobalExpressGroupStrings("_navTitle");
    /**
     * SEO描述
     */
    public static final ResourceItem seoDesc = new GlobalExpressGroupStrings("_seoDesc");
    /**
     * SEO关键词
     */
    public static final ResourceItem seoKeyword = new GlobalExpressGroupStrings("_seoKeyword");
    /**
     * SEO标题
     */
    public static final ResourceItem seoTitle = new GlobalExpressGroupStrings("_seoTitle");

    public GlobalExpressGroupStrings(String key) {
        super(key);
    }
}
