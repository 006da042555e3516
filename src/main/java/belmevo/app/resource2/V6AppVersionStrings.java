/*
 * Declares five keys of the V6APPVersion group: cancel and ok buttons, two update dialog texts and
 * one tip.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPVersion" group.
 */
@ResourceAnnotation(name = "V6APPVersion", resName = "ResV6APPVersion")
public class V6AppVersionStrings extends ResourceItem {
    /**
     * 按钮:取消
     */
    public static final ResourceItem btnCancel = new V6AppVersionStrings("__btn_cancel");
    /**
     * 按钮: 确定
     */
    public static final ResourceItem btnOk = new V6AppVersionStrings("__btn_ok");
    /**
     * canUpdate and mustUpdate are separate keys, so the caller decides which dialog text applies;
     * this class holds no version logic.
     */
    public static final ResourceItem dlgContentCanUpdate = new V6AppVersionStrings("__dlgContent_canUpdate");
    public static final ResourceItem dlgContentMustUpdate = new V6AppVersionStrings("__dlgContent_mustUpdate");
    public static final ResourceItem tipsIsNewest = new V6AppVersionStrings("__tips_isNewest");

    public V6AppVersionStrings(String key) {
        super(key);
    }
}
