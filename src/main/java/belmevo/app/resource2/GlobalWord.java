/*
 * Names the shared word keys as GlobalWord constants, each built once when the class is
 * initialized and passed to ResourceItem as its key string. Every key has the form "__group_item":
 * two underscores, a group, one underscore, then an item. The field name is the group followed by
 * the item with its first letter capitalized. Constants are grouped, the groups appear in
 * alphabetical order, and within a group the items are ordered alphabetically without regard to
 * case. ResourceRegistry returns GlobalWord.class among its classes; nothing here reads or
 * resolves a key.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * The name attribute matches the simple class name, and resName "ResGWord" shortens Global to G,
 * the same pattern as ResGTranslate and ResGWDArea.
 */
@ResourceAnnotation(name = "GlobalWord", resName = "ResGWord")
public class GlobalWord extends ResourceItem {
    /**
     * The constructor is public, so other code can create further GlobalWord keys; it hands k
     * unchanged to ResourceItem.
     */
    public GlobalWord(String k) {
        super(k);
    }
    /**
     * The copyMsg group has three keys: failure, nothing and success. For example,
     * "__copyMsg_failure" becomes copyMsgFailure once the underscores are dropped and the item is
     * capitalized.
     */
    public static final ResourceItem copyMsgFailure= new GlobalWord("__copyMsg_failure");
    public static final ResourceItem copyMsgNothing= new GlobalWord("__copyMsg_nothing");
    public static final ResourceItem copyMsgSuccess= new GlobalWord("__copyMsg_success");
    /**
     * orderByText is the only key in its group, "__orderBy_text", and it sorts between copyMsg and
     * other.
     */
    public static final ResourceItem orderByText= new GlobalWord("__orderBy_text");
    /**
     * The other group runs from here through otherViewMore. Items are sorted alphabetically
     * without regard to case, so a new item must be placed by that rule; for example, "mailbox"
     * comes before "mailPreview" because b comes before p.
     */
    public static final ResourceItem otherActivated= new GlobalWord("__other_activated");
    public static final ResourceItem otherActivation= new GlobalWord("__other_activation");
    public static final ResourceItem otherAdd= new GlobalWord("__other_add");
    public static final ResourceItem otherAddLabel= new GlobalWord("__other_addLabel");
    public static final ResourceItem otherAddNumbers= new GlobalWord("__other_addNumbers");
    public static final ResourceItem otherAddRemark= new GlobalWord("__other_addRemark");
    public static final ResourceItem otherAll= new GlobalWord("__other_all");
    public static final ResourceItem otherApply= new GlobalWord("__other_apply");
    public static final ResourceItem otherArchivation= new GlobalWord("__other_archivation");
    public static final ResourceItem otherArchived= new GlobalWord("__other_archived");
    public static final ResourceItem otherCache= new GlobalWord("__other_cache");
    public static final ResourceItem otherClear= new GlobalWord("__other_clear");
    /**
     * otherClear2 keeps the digit from its item "clear2" and sits between clear and clearAll,
     * because the character 2 sorts before the letter a.
     */
    public static final ResourceItem otherClear2= new GlobalWord("__other_clear2");
    public static final ResourceItem otherClearAll= new GlobalWord("__other_clearAll");
    public static final ResourceItem otherClose= new GlobalWord("__other_close");
    /**
     * The order commonFunctions, commonlyUsed, commonProblems shows that case is ignored:
     * comparing f, l and p gives this order, whereas raw character codes would put the capitals F
     * and P before the lower-case l.
     */
    public static final ResourceItem otherCommonFunctions= new GlobalWord("__other_commonFunctions");
    public static final ResourceItem otherCommonlyUsed= new GlobalWord("__other_commonlyUsed");
    public static final ResourceItem otherCommonProblems= new GlobalWord("__other_commonProblems");
    public static final ResourceItem otherComplete= new GlobalWord("__other_complete");
    public static final ResourceItem otherCompress= new GlobalWord("__other_compress");
    public static final ResourceItem otherConfirm= new GlobalWord("__other_confirm");
    public static final ResourceItem otherContinue= new GlobalWord("__other_continue");
    public static final ResourceItem otherCustom= new GlobalWord("__other_custom");
    public static final ResourceItem otherCustomization= new GlobalWord("__other_customization");
    public static final ResourceItem otherDataStatistics= new GlobalWord("__other_dataStatistics");
    public static final ResourceItem otherDelete= new GlobalWord("__other_delete");
    public static final ResourceItem otherEdit= new GlobalWord("__other_edit");
    public static final ResourceItem otherEditNumbers= new GlobalWord("__other_editNumbers");
    public static final ResourceItem otherEditRemark= new GlobalWord("__other_editRemark");
    public static final ResourceItem otherExpand= new GlobalWord("__other_expand");
    public static final ResourceItem otherFeatures= new GlobalWord("__other_features");
    public static final ResourceItem otherFilterNumber= new GlobalWord("__other_filterNumber");
    public static final ResourceItem otherGlobalPostal= new GlobalWord("__other_globalPostal");
    public static final ResourceItem otherHelp= new GlobalWord("__other_help");
    public static final ResourceItem otherHome= new GlobalWord("__other_home");
    public static final ResourceItem otherMailbox= new GlobalWord("__other_mailbox");
    public static final ResourceItem otherMailPreview= new GlobalWord("__other_mailPreview");
    public static final ResourceItem otherManual= new GlobalWord("__other_manual");
    public static final ResourceItem otherModify= new GlobalWord("__other_modify");
    public static final ResourceItem otherMore= new GlobalWord("__other_more");
    public static final ResourceItem otherNextStep= new GlobalWord("__other_nextStep");
    /**
     * nothingSelected precedes noTrackingNumber: ignoring case, both start with "not", and then h
     * comes before r.
     */
    public static final ResourceItem otherNothingSelected= new GlobalWord("__other_nothingSelected");
    public static final ResourceItem otherNoTrackingNumber= new GlobalWord("__other_noTrackingNumber");
    public static final ResourceItem otherOpen= new GlobalWord("__other_open");
    public static final ResourceItem otherOperation= new GlobalWord("__other_operation");
    /**
     * otherOther comes from the item "other" inside the other group, which gives the doubled name;
     * otherOtherExpress follows it because "other" is a prefix of "otherExpress".
     */
    public static final ResourceItem otherOther= new GlobalWord("__other_other");
    public static final ResourceItem otherOtherExpress= new GlobalWord("__other_otherExpress");
    /**
     * The password items run password, passwordConfirm, passwordNew, passwordNewConfirm,
     * passwordOld; each longer item follows its prefix, so each of these is a separate key.
     */
    public static final ResourceItem otherPassword= new GlobalWord("__other_password");
    public static final ResourceItem otherPasswordConfirm= new GlobalWord("__other_passwordConfirm");
    public static final ResourceItem otherPasswordNew= new GlobalWord("__other_passwordNew");
    public static final ResourceItem otherPasswordNewConfirm= new GlobalWord("__other_passwordNewConfirm");
    public static final ResourceItem otherPasswordOld= new GlobalWord("__other_passwordOld");
    public static final ResourceItem otherPush= new GlobalWord("__other_push");
    public static final ResourceItem otherRateUs= new GlobalWord("__other_rateUs");
    public static final ResourceItem otherRefresh= new GlobalWord("__other_refresh");
    public static final ResourceItem otherRemark= new GlobalWord("__other_remark");
    public static final ResourceItem otherReportProblem= new GlobalWord("__other_reportProblem");
    public static final ResourceItem otherReset= new GlobalWord("__other_reset");
    public static final ResourceItem otherReturn= new GlobalWord("__other_return");
    public static final ResourceItem otherSample= new GlobalWord("__other_sample");
    public static final ResourceItem otherSave= new GlobalWord("__other_save");
    public static final ResourceItem otherSearch= new GlobalWord("__other_search");
    public static final ResourceItem otherSelectAll= new GlobalWord("__other_selectAll");
    public static final ResourceItem otherSelectNone= new GlobalWord("__other_selectNone");
    public static final ResourceItem otherSelectTime= new GlobalWord("__other_selectTime");
    public static final ResourceItem otherSettings= new GlobalWord("__other_settings");
    public static final ResourceItem otherShippingTips= new GlobalWord("__other_shippingTips");
    public static final ResourceItem otherSubmit= new GlobalWord("__other_submit");
    public static final ResourceItem otherSuggestionFeedback= new GlobalWord("__other_suggestionFeedback");
    public static final ResourceItem otherSupport= new GlobalWord("__other_support");
    public static final ResourceItem otherToTop= new GlobalWord("__other_toTop");
    public static final ResourceItem otherTrack= new GlobalWord("__other_track");
    public static final ResourceItem otherUiLanguage= new GlobalWord("__other_uiLanguage");
    public static final ResourceItem otherUnknown= new GlobalWord("__other_unknown");
    public static final ResourceItem otherVerificationCode= new GlobalWord("__other_verificationCode");
    public static final ResourceItem otherVersion= new GlobalWord("__other_version");
    public static final ResourceItem otherViewAll= new GlobalWord("__other_viewAll");
    public static final ResourceItem otherViewMore= new GlobalWord("__other_viewMore");
    /**
     * otherMsg is a separate group from other, so the key is "__otherMsg_noData", not
     * "__other_noData". Its block follows the other block because "other" is a prefix of
     * "otherMsg".
     */
    public static final ResourceItem otherMsgNoData= new GlobalWord("__otherMsg_noData");
    public static final ResourceItem otherMsgNotFound= new GlobalWord("__otherMsg_notFound");
    public static final ResourceItem otherMsgOperationDone= new GlobalWord("__otherMsg_operationDone");
    /**
     * The stateFor17 group keeps the digits in its group name when forming field names; for
     * example, "__stateFor17_createdTimeFull" becomes stateFor17CreatedTimeFull. Created and
     * updated times each have a plain key and a Full key.
     */
    public static final ResourceItem stateFor17Carrier= new GlobalWord("__stateFor17_carrier");
    public static final ResourceItem stateFor17Country= new GlobalWord("__stateFor17_country");
    public static final ResourceItem stateFor17CreatedTime= new GlobalWord("__stateFor17_createdTime");
    public static final ResourceItem stateFor17CreatedTimeFull= new GlobalWord("__stateFor17_createdTimeFull");
    public static final ResourceItem stateFor17Details= new GlobalWord("__stateFor17_details");
    public static final ResourceItem stateFor17Event= new GlobalWord("__stateFor17_event");
    public static final ResourceItem stateFor17InfoState= new GlobalWord("__stateFor17_infoState");
    public static final ResourceItem stateFor17LastEvent= new GlobalWord("__stateFor17_lastEvent");
    public static final ResourceItem stateFor17Number= new GlobalWord("__stateFor17_number");
    public static final ResourceItem stateFor17PackageInfo= new GlobalWord("__stateFor17_packageInfo");
    public static final ResourceItem stateFor17PackageState= new GlobalWord("__stateFor17_packageState");
    public static final ResourceItem stateFor17Tracking= new GlobalWord("__stateFor17_tracking");
    public static final ResourceItem stateFor17TrackState= new GlobalWord("__stateFor17_trackState");
    public static final ResourceItem stateFor17UpdatedTime= new GlobalWord("__stateFor17_updatedTime");
    public static final ResourceItem stateFor17UpdatedTimeFull= new GlobalWord("__stateFor17_updatedTimeFull");
    /**
     * The stateFor17Country group gives dest and origin each a Title, a SimpleTitle and a
     * CarrierTitle key, and the dest keys come first alphabetically.
     */
    public static final ResourceItem stateFor17CountryDestCarrierTitle= new GlobalWord("__stateFor17Country_destCarrierTitle");
    public static final ResourceItem stateFor17CountryDestSimpleTitle= new GlobalWord("__stateFor17Country_destSimpleTitle");
    public static final ResourceItem stateFor17CountryDestTitle= new GlobalWord("__stateFor17Country_destTitle");
    public static final ResourceItem stateFor17CountryOriginCarrierTitle= new GlobalWord("__stateFor17Country_originCarrierTitle");
    public static final ResourceItem stateFor17CountryOriginSimpleTitle= new GlobalWord("__stateFor17Country_originSimpleTitle");
    public static final ResourceItem stateFor17CountryOriginTitle= new GlobalWord("__stateFor17Country_originTitle");
    /**
     * Field names in this group drop a repeated word: the item "formatCacheTime" gives
     * stateFor17FormatCacheTime, not stateFor17FormatFormatCacheTime, while the item "lastDays"
     * gives stateFor17FormatLastDays. Look constants up by key string, not by a field name derived
     * from it.
     */
    public static final ResourceItem stateFor17FormatCacheTime= new GlobalWord("__stateFor17Format_formatCacheTime");
    public static final ResourceItem stateFor17FormatConsuming= new GlobalWord("__stateFor17Format_formatConsuming");
    public static final ResourceItem stateFor17FormatDays= new GlobalWord("__stateFor17Format_formatDays");
    public static final ResourceItem stateFor17FormatLastDays= new GlobalWord("__stateFor17Format_lastDays");
    public static final ResourceItem stateFor17FormatPagination= new GlobalWord("__stateFor17Format_pagination");
    /**
     * trackSupport is a two-key group with items no and yes, giving "__trackSupport_no" and
     * "__trackSupport_yes".
     */
    public static final ResourceItem trackSupportNo= new GlobalWord("__trackSupport_no");
    public static final ResourceItem trackSupportYes= new GlobalWord("__trackSupport_yes");
    /**
     * viewOfficialWebSite gives no and yes each a plain key and a Tips key; for example, the item
     * "noTips" becomes viewOfficialWebSiteNoTips.
     */
    public static final ResourceItem viewOfficialWebSiteNo= new GlobalWord("__viewOfficialWebSite_no");
    public static final ResourceItem viewOfficialWebSiteNoTips= new GlobalWord("__viewOfficialWebSite_noTips");
    public static final ResourceItem viewOfficialWebSiteYes= new GlobalWord("__viewOfficialWebSite_yes");
    public static final ResourceItem viewOfficialWebSiteYesTips= new GlobalWord("__viewOfficialWebSite_yesTips");


}
