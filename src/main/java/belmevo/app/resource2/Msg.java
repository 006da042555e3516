/*
 * Declares message keys as Msg constants, each built once when the class is initialized. Most keys
 * have the form "__group_item", and the field joins group and item; for example,
 * "__gButton_markAllAsUnRead" gives gButtonMarkAllAsUnRead. seoTitle and title have no group part,
 * only the double-underscore prefix.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * The gShareOgDesc and gShareOgTitle keys here repeat the same strings found in User. Only the
 * class and its resName keep them apart.
 */
@ResourceAnnotation(name = "Msg", resName = "ResMsg")
public class Msg extends ResourceItem {
    /**
     * The constructor is public and only forwards k to ResourceItem.
     */
    public Msg(String k) {
        super(k);
    }
    /**
     * The gButton group holds four keys: markAllAsUnRead, markAsRead, markAsUnRead and readMore.
     */
    public static final ResourceItem gButtonMarkAllAsUnRead= new Msg("__gButton_markAllAsUnRead");
    public static final ResourceItem gButtonMarkAsRead= new Msg("__gButton_markAsRead");
    public static final ResourceItem gButtonMarkAsUnRead= new Msg("__gButton_markAsUnRead");
    public static final ResourceItem gButtonReadMore= new Msg("__gButton_readMore");
    /**
     * The gContent loading keys come in three forms: a detail failure, a list failure and a plain
     * loading tip.
     */
    public static final ResourceItem gContentLoadingDetailFailedTips= new Msg("__gContent_loadingDetailFailedTips");
    public static final ResourceItem gContentLoadingListFailedTips= new Msg("__gContent_loadingListFailedTips");
    public static final ResourceItem gContentLoadingTips= new Msg("__gContent_loadingTips");
    public static final ResourceItem gContentNoMessage= new Msg("__gContent_noMessage");
    public static final ResourceItem gContentNoUnreadMessage= new Msg("__gContent_noUnreadMessage");
    public static final ResourceItem gContentUnreadMessageOverange= new Msg("__gContent_unreadMessageOverange");
    public static final ResourceItem gShareOgDesc= new Msg("__gShare_ogDesc");
    public static final ResourceItem gShareOgTitle= new Msg("__gShare_ogTitle");
    public static final ResourceItem gTableDate= new Msg("__gTable_date");
    public static final ResourceItem gTableTitle= new Msg("__gTable_title");
    /**
     * "__seoTitle" and "__title" are the same strings that several UserP classes declare; the
     * declaring class keeps them apart.
     */
    public static final ResourceItem seoTitle= new Msg("__seoTitle");
    public static final ResourceItem title= new Msg("__title");


}
