/*
 * Declares the resource keys of one string group as ResourceItem constants. Each key is two
 * underscores plus the field name; for example, retry uses "__retry".
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPCommon" group: texts shared by several screens.
 */
@ResourceAnnotation(name = "V6APPCommon", resName = "ResV6APPCommon")
public class CommonStrings extends ResourceItem {
    /**
     * The constants are created when the class is first initialized. Adding a text means adding
     * one more constant that follows the same key pattern.
     */
    public static final ResourceItem carrierSelectTitle = new CommonStrings("__carrierSelectTitle");
    public static final ResourceItem changePin = new CommonStrings("__changePin");
    public static final ResourceItem failed = new CommonStrings("__failed");
    public static final ResourceItem generalError = new CommonStrings("__generalError");
    public static final ResourceItem loadFailed = new CommonStrings("__loadFailed");
    public static final ResourceItem networkError = new CommonStrings("__networkError");
    public static final ResourceItem pageTitle = new CommonStrings("__pageTitle");
    public static final ResourceItem reload = new CommonStrings("__reload");
    public static final ResourceItem retry = new CommonStrings("__retry");
    public static final ResourceItem selectCarrier = new CommonStrings("__selectCarrier");
    public static final ResourceItem syncingTip = new CommonStrings("__syncingTip");
    public static final ResourceItem wrongCaptcha = new CommonStrings("__wrongCaptcha");

    /**
     * Public, so keys not listed here can be built from outside as well.
     */
    public CommonStrings(String key) {
        super(key);
    }
}
