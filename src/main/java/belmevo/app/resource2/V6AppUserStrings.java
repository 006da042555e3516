/*
 * Declares eight keys of the V6APPUser group for logout, order sync, signup and the user center.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPUser" group.
 */
@ResourceAnnotation(name = "V6APPUser", resName = "ResV6APPUser")
public class V6AppUserStrings extends ResourceItem {

    public static final ResourceItem logoutDlgContent = new V6AppUserStrings("__logout_dlgContent");
    /**
     * The orderSync keys are one button and three tips (fail, loading and success), each a key of
     * its own. The field names keep every underscore-separated part.
     */
    public static final ResourceItem orderSyncBtnSync = new V6AppUserStrings("__orderSync_btn_sync");
    public static final ResourceItem orderSyncTipsFail = new V6AppUserStrings("__orderSync_tips_fail");

    public static final ResourceItem orderSyncTipsLoading = new V6AppUserStrings("__orderSync_tips_loading");

    public static final ResourceItem orderSyncTipsSuccess = new V6AppUserStrings("__orderSync_tips_success");
    /**
     * Two signup content keys, forBuyer and noLogin, share the signup_uiContent prefix.
     */
    public static final ResourceItem signupUiContentForBuyer = new V6AppUserStrings("__signup_uiContent_forBuyer");
    public static final ResourceItem signupUiContentNoLogin = new V6AppUserStrings("__signup_uiContent_noLogin");
    public static final ResourceItem userCenter = new V6AppUserStrings("__userCenter");

    public V6AppUserStrings(String key) {
        super(key);
    }
}
