/*
 * Declares the resource keys of one string group as ResourceItem constants. Each key is two
 * underscores plus the field name; for example, translateTitle uses "__translateTitle".
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPTranslate" group: translation of tracking results.
 */
@ResourceAnnotation(name = "V6APPTranslate", resName = "ResV6APPTranslate")
public class ResourceSetTundra extends ResourceItem {
    /**
     * The constants are created together when the class is first initialized.
     */
    public static final ResourceItem translateErrorTip = new ResourceSetTundra("__translateErrorTip");
    public static final ResourceItem translateGuideTitle = new ResourceSetTundra("__translateGuideTitle");
    public static final ResourceItem translateLanguage = new ResourceSetTundra("__translateLanguage");
    public static final ResourceItem translateMessage = new ResourceSetTundra("__translateMessage");
    public static final ResourceItem translateNoResultTip = new ResourceSetTundra("__translateNoResultTip");
    public static final ResourceItem translateNotSupportedTip = new ResourceSetTundra("__translateNotSupportedTip");
    public static final ResourceItem translateTitle = new ResourceSetTundra("__translateTitle");

    /**
     * Public, so keys not listed here can be built from outside as well.
     */
    public ResourceSetTundra(String key) {
        super(key);
    }
}
