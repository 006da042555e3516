/*
 * Declares three keys of the V6APPGuide group. The annotation spells the group V6APPGuide in
 * capitals, unlike the class name V6AppGuideStrings.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPGuide" group.
 */
@ResourceAnnotation(name = "V6APPGuide", resName = "ResV6APPGuide")
public class V6AppGuideStrings extends ResourceItem {
    public static final ResourceItem btn = new V6AppGuideStrings("__btn");
    /**
     * Tip keys carry a second part, home or result, between tips and the item.
     */
    public static final ResourceItem tipsHomeAddNumber = new V6AppGuideStrings("__tips_home_addNumber");
    public static final ResourceItem tipsResultTranslation = new V6AppGuideStrings("__tips_result_translation");

    public V6AppGuideStrings(String key) {
        super(key);
    }
}
