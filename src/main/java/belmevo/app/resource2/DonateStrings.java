/*
 * Lists the Donate group keys: two share keys and, for the donate page and its fail and success
 * pages, a seo title, description and keyword key plus a text key. Each page repeats the same four
 * suffixes, so the three sets differ only in their section prefix.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "Donate" group.
 */
@ResourceAnnotation(name = "Donate", resName = "ResDonate")
public class DonateStrings extends ResourceItem {

    /**
     * These two keys are spelled exactly like gShareOgDesc and gShareOgTitle in BuyerStrings; only
     * the enclosing class and its annotation differ.
     */
    public static final ResourceItem gShareOgDesc = new DonateStrings("__gShare_ogDesc");
    public static final ResourceItem gShareOgTitle = new DonateStrings("__gShare_ogTitle");

    /**
     * 描述:捐赠页面,用于SEO优化
     */
    public static final ResourceItem pageDonateSeoDesc = new DonateStrings("__pageDonate_seoDesc");
    /**
     * 关键词:捐赠页面,用于SEO优化
     */
    public static final ResourceItem pageDonateSeoKeyword = new DonateStrings("__pageDonate_seoKeyword");
    /**
     * 标题:捐赠页面,用于SEO优化
     */
    public static final ResourceItem pageDonateSeoTitle = new DonateStrings("__pageDonate_seoTitle");
    /**
     * The text key completes the set of four for the donate page, and the fail and success pages
     * below repeat the same pattern.
     */
    public static final ResourceItem pageDonateText = new DonateStrings("__pageDonate_text");
    /**
     * 描述:捐赠失败页面,用于SEO优化
     */
    public static final ResourceItem pageDonateFailSeoDesc = new DonateStrings("__pageDonateFail_seoDesc");
    /**
     * 关键词:捐赠失败页面,用于SEO优化
     */
    public static final ResourceItem pageDonateFailSeoKeyword = new DonateStrings("__pageDonateFail_seoKeyword");
    /**
     * 标题:捐赠失败页面,用于SEO优化
     */
    public static final ResourceItem pageDonateFailSeoTitle = new DonateStrings("__pageDonateFail_seoTitle");
    public static final ResourceItem pageDonateFailText = new DonateStrings("__pageDonateFail_text");
    /**
     * 描述:捐赠成功页面,用于SEO优化
     */
    public static final ResourceItem pageDonateSuccessSeoDesc = new DonateStrings("__pageDonateSuccess_seoDesc");
    /**
     * 关键词:捐赠成功页面,用于SEO优化
     */
    public static final ResourceItem pageDonateSuccessSeoKeyword = new DonateStrings("__pageDonateSuccess_seoKeyword");
    /**
     * 标题:捐赠成功页面,用于SEO优化
     */
    public static final ResourceItem pageDonateSuccessSeoTitle = new DonateStrings("__pageDonateSuccess_seoTitle");
    public static final ResourceItem pageDonateSuccessText = new DonateStrings("__pageDonateSuccess_text");

    /**
     * Only forwards the key to ResourceItem.
     */
    public DonateStrings(String key) {
        super(key);
    }
}
