/*
 * Declares the keys of the V6APP group: checks, dialog content, share title and description,
 * rating, tips and payment error tips. Keys start with two underscores. Where a key has more
 * parts, as in __tips_operation_noNumber, the field name joins every part in camel case.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APP" group.
 */
@ResourceAnnotation(name = "V6APP", resName = "ResV6APP")
public class V6AppStrings extends ResourceItem {
    public static final ResourceItem checkExit = new V6AppStrings("__checkExit");
    public static final ResourceItem checkUpdate = new V6AppStrings("__checkUpdate");
    public static final ResourceItem dlgContentNoGoogleService = new V6AppStrings("__dlgContent_noGoogleService");
    public static final ResourceItem dlgContentNoShareSupport = new V6AppStrings("__dlgContent_noShareSupport");

    public static final ResourceItem dlgContentNotSupportBrowser = new V6AppStrings("__dlgContent_notSupportBrowser");

    public static final ResourceItem dlgContentNotSupportEmail = new V6AppStrings("__dlgContent_notSupportEmail");

    /**
     * ogDesc and ogTitle here have no section part, unlike gShareOgDesc and gShareOgTitle in
     * BuyerStrings and DonateStrings, so the key strings differ.
     */
    public static final ResourceItem ogDesc = new V6AppStrings("__ogDesc");
    public static final ResourceItem ogTitle = new V6AppStrings("__ogTitle");
    public static final ResourceItem rateContent = new V6AppStrings("__rateContent");
    public static final ResourceItem rateHint = new V6AppStrings("__rateHint");
    public static final ResourceItem tipsGoWebsite = new V6AppStrings("__tips_goWebsite");
    /**
     * The field name copies the key's spelling numberNotExit as it stands.
     */
    public static final ResourceItem tipsNumberNotExit = new V6AppStrings("__tips_numberNotExit");
    public static final ResourceItem tipsOperationNoNumber = new V6AppStrings("__tips_operation_noNumber");

    public static final ResourceItem tipsOperationScrollFirst = new V6AppStrings("__tips_operation_scrollFirst");
    public static final ResourceItem tipsOperationScrollLast = new V6AppStrings("__tips_operation_scrollLast");
    /**
     * One pay error key per platform (Android, iOS and other). Callers choose which constant to
     * show; this class makes no such choice.
     */
    public static final ResourceItem tipsPayErrorAndroid = new V6AppStrings("__tips_payErrorAndroid");
    public static final ResourceItem tipsPayErrorIos = new V6AppStrings("__tips_payErrorIos");
    public static final ResourceItem tipsPayErrorOther = new V6AppStrings("__tips_payErrorOther");

    public V6AppStrings(String key) {
        super(key);
    }
}
