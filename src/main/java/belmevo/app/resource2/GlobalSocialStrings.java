/*
 * Declares fifteen keys of the GlobalSocial group, one per social service, each two underscores
 * and the service word with no section part. Field names equal the key without its underscores, so
 * __weiBoSina is weiBoSina and __qZone is qZone. The capitals inside, as in iSohu and tieBaBaidu,
 * are part of the key string.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalSocial" group.
 */
@ResourceAnnotation(name = "GlobalSocial", resName = "ResGSocial")
public class GlobalSocialStrings extends ResourceItem {
    /**
     * 脸谱：Facebook
     */
    public static final ResourceItem facebook = new GlobalSocialStrings("__facebook");
    /**
     * 谷歌
     */
    public static final ResourceItem google = new GlobalSocialStrings("__google");
    /**
     * Google+
     */
    public static final ResourceItem googlePlus = new GlobalSocialStrings("__googlePlus");

    /**
     * 搜狐討論区
     */
    public static final ResourceItem iSohu = new GlobalSocialStrings("__iSohu");

    /**
     * Line
     */
    public static final ResourceItem line = new GlobalSocialStrings("__line");
    /**
     * Linkedin
     */
    public static final ResourceItem linkedin = new GlobalSocialStrings("__linkedin");
    /**
     * QQ
     */
    public static final ResourceItem qq = new GlobalSocialStrings("__qq");

    /**
     * QQ空间 qZone
     */
    public static final ResourceItem qZone = new GlobalSocialStrings("__qZone");
    /**
     * 贴吧百度
     */
    public static final ResourceItem tieBaBaidu = new GlobalSocialStrings("__tieBaBaidu");
    /**
     * 推特 twitter
     */
    public static final ResourceItem twitter = new GlobalSocialStrings("__twitter");
    /**
     * VKontakte (VK同窗)
     */
    public static final ResourceItem vkontakte = new GlobalSocialStrings("__vkontakte");
    /**
     * 微博：腾讯QQ
     */
    public static final ResourceItem weiBoQQ = new GlobalSocialStrings("__weiBoQQ");
    /**
     * 微博：新浪
     */
    public static final ResourceItem weiBoSina = new GlobalSocialStrings("__weiBoSina");
    /**
     * wechat 微信
     */
    public static final ResourceItem weiXin = new GlobalSocialStrings("__weiXin");
    /**
     * WhatsApp
     */
    public static final ResourceItem whatsApp = new GlobalSocialStrings("__whatsApp");

    /**
     * Forwards the key unchanged. google and googlePlus, and qq, qZone and weiBoQQ, are distinct
     * keys even where the service names overlap.
     */
    public GlobalSocialStrings(String key) {
        super(key);
    }
}
