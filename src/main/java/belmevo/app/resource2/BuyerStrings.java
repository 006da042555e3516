/*
 * Holds the keys of the Buyer group as static final constants, each a BuyerStrings instance
 * created once when the class is first initialized. Every key starts with two underscores, then a
 * section such as gMaster, gridDetail, gShare or a page name, then an underscore and the item. The
 * field name joins section and item in camel case. Callers pass these constants around instead of
 * spelling out key strings, and the class annotation names the group and its resource set.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "Buyer" group.
 */
@ResourceAnnotation(name = "Buyer", resName = "ResBuyer")
public class BuyerStrings extends ResourceItem {

    /**
     * The four gMaster message keys share one prefix, and the field name drops both underscores,
     * so __gMaster_msgArchivedFirst becomes gMasterMsgArchivedFirst.
     */
    public static final ResourceItem gMasterMsgActivation = new BuyerStrings("__gMaster_msgActivation");
    public static final ResourceItem gMasterMsgArchived = new BuyerStrings("__gMaster_msgArchived");
    public static final ResourceItem gMasterMsgArchivedFirst = new BuyerStrings("__gMaster_msgArchivedFirst");
    public static final ResourceItem gMasterMsgDelete = new BuyerStrings("__gMaster_msgDelete");

    /**
     * Search hint key of the same gMaster section as the four message keys above.
     */
    public static final ResourceItem gMasterSearchHint = new BuyerStrings("__gMaster_searchHint");
    /**
     * The gridDetail section starts here: label keys use the lab prefix and tip keys use the sTip
     * prefix, and the field names keep both prefixes, as in gridDetailSTipTracking.
     */
    public static final ResourceItem gridDetailLabCreateTime = new BuyerStrings("__gridDetail_labCreateTime");
    public static final ResourceItem gridDetailLabDay = new BuyerStrings("__gridDetail_labDay");
    public static final ResourceItem gridDetailLabInvalid = new BuyerStrings("__gridDetail_labInvalid");
    public static final ResourceItem gridDetailLabTracking = new BuyerStrings("__gridDetail_labTracking");
    public static final ResourceItem gridDetailLabUpdateTime = new BuyerStrings("__gridDetail_labUpdateTime");
    public static final ResourceItem gridDetailSTipInvalidNumber = new BuyerStrings("__gridDetail_sTipInvalidNumber");
    /**
     * The field keeps the key's spelling Parm as it stands, so a search for the key text also
     * finds this field.
     */
    public static final ResourceItem gridDetailSTipNeedParmMultiple = new BuyerStrings("__gridDetail_sTipNeedParmMultiple");
    public static final ResourceItem gridDetailSTipNotFound = new BuyerStrings("__gridDetail_sTipNotFound");
    public static final ResourceItem gridDetailSTipTracking = new BuyerStrings("__gridDetail_sTipTracking");

    /**
     * 分享描述
     */
    public static final ResourceItem gShareOgDesc = new BuyerStrings("__gShare_ogDesc");
    /**
     * 分享标题
     */
    public static final ResourceItem gShareOgTitle = new BuyerStrings("__gShare_ogTitle");
    /**
     * Archived and overview page keys follow. pageArchived and pageOverview both define nullDesc
     * and seoTitle, and only their section prefix tells them apart.
     */
    public static final ResourceItem pageArchivedChangeCarrierTips = new BuyerStrings("__pageArchived_changeCarrierTips");
    public static final ResourceItem pageArchivedNullDesc = new BuyerStrings("__pageArchived_nullDesc");
    public static final ResourceItem pageArchivedSeoTitle = new BuyerStrings("__pageArchived_seoTitle");
    public static final ResourceItem pageOverviewArchivedCountTitle = new BuyerStrings("__pageOverview_archivedCountTitle");
    public static final ResourceItem pageOverviewNullDesc = new BuyerStrings("__pageOverview_nullDesc");
    public static final ResourceItem pageOverviewSeoTitle = new BuyerStrings("__pageOverview_seoTitle");
    public static final ResourceItem pageOverviewShipmentCountTitle = new BuyerStrings("__pageOverview_shipmentCountTitle");
    public static final ResourceItem pageOverviewStatusCountDesc = new BuyerStrings("__pageOverview_statusCountDesc");
    public static final ResourceItem pageOverviewStatusCountTitle = new BuyerStrings("__pageOverview_statusCountTitle");
    /**
     * The groupUpdate keys carry two-digit suffixes 00, 01, 03, 07 and 99, copied unchanged into
     * the field names. The suffixes are not consecutive, so another suffix means declaring another
     * constant with the matching key.
     */
    public static final ResourceItem pageShipmentGroupUpdate00 = new BuyerStrings("__pageShipment_groupUpdate00");
    public static final ResourceItem pageShipmentGroupUpdate01 = new BuyerStrings("__pageShipment_groupUpdate01");
    public static final ResourceItem pageShipmentGroupUpdate03 = new BuyerStrings("__pageShipment_groupUpdate03");
    public static final ResourceItem pageShipmentGroupUpdate07 = new BuyerStrings("__pageShipment_groupUpdate07");
    public static final ResourceItem pageShipmentGroupUpdate99 = new BuyerStrings("__pageShipment_groupUpdate99");
    public static final ResourceItem pageShipmentNoNumber = new BuyerStrings("__pageShipment_noNumber");
    public static final ResourceItem pageShipmentNotUpdatedBtnContinue = new BuyerStrings("__pageShipment_notUpdatedBtnContinue");
    public static final ResourceItem pageShipmentNotUpdatedTips = new BuyerStrings("__pageShipment_notUpdatedTips");
    public static final ResourceItem pageShipmentNullDesc = new BuyerStrings("__pageShipment_nullDesc");
    public static final ResourceItem pageShipmentOrderByCreateTime = new BuyerStrings("__pageShipment_orderByCreateTime");
    public static final ResourceItem pageShipmentOrderByUpdateTime = new BuyerStrings("__pageShipment_orderByUpdateTime");
    public static final ResourceItem pageShipmentSeoTitle = new BuyerStrings("__pageShipment_seoTitle");

    /**
     * Public, so each constant above can be built from its key. It only forwards the key to
     * ResourceItem, which also lets other code create BuyerStrings with keys not listed here.
     */
    public BuyerStrings(String key) {
        super(key);
    }
}
