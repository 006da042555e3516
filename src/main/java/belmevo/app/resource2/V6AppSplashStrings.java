/*
 * Declares nine keys of the V6APPSplash group: one ok button and four numbered pairs of ui content
 * lines, I1 to I4, each pair with suffixes _1 and _2.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPSplash" group.
 */
@ResourceAnnotation(name = "V6APPSplash", resName = "ResV6APPSplash")
public class V6AppSplashStrings extends ResourceItem {
    public static final ResourceItem btnOk = new V6AppSplashStrings("__btn_ok");
    /**
     * Field names turn the trailing _1 and _2 into Line1 and Line2. The key itself has no Line
     * part, so __uiContent_I1_1 is the string to look for.
     */
    public static final ResourceItem uiContentI1Line1 = new V6AppSplashStrings("__uiContent_I1_1");
    public static final ResourceItem uiContentI1Line2 = new V6AppSplashStrings("__uiContent_I1_2");
    public static final ResourceItem uiContentI2Line1 = new V6AppSplashStrings("__uiContent_I2_1");
    public static final ResourceItem uiContentI2Line2 = new V6AppSplashStrings("__uiContent_I2_2");
    public static final ResourceItem uiContentI3Line1 = new V6AppSplashStrings("__uiContent_I3_1");
    public static final ResourceItem uiContentI3Line2 = new V6AppSplashStrings("__uiContent_I3_2");
    public static final ResourceItem uiContentI4Line1 = new V6AppSplashStrings("__uiContent_I4_1");
    public static final ResourceItem uiContentI4Line2 = new V6AppSplashStrings("__uiContent_I4_2");

    public V6AppSplashStrings(String key) {
        super(key);
    }
}
