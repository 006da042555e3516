/*
 * Declares five keys of the GlobalLanguage group, among them two code keys, _code and
 * _codeZendesk, kept as separate entries.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalLanguage" group.
 */
@ResourceAnnotation(name = "GlobalLanguage", resName = "ResGLanguage")
public class GlobalLanguageStrings extends ResourceItem {
    /**
     * 代码
     */
    public static final ResourceItem code = new GlobalLanguageStrings("_code");
    /**
     * Zendesk代码
     */
    public static final ResourceItem codeZendesk = new GlobalLanguageStrings("_codeZendesk");
    /**
     * 名称
     */
    public static final ResourceItem name = new GlobalLanguageStrings("_name");
    /**
     * 排序号
     */
    public static final ResourceItem order = new GlobalLanguageStrings("_order");
    /**
     * nameTran sits beside name as its own key; the two are separate entries, and neither is
     * derived from the other here.
     */
    public static final ResourceItem nameTran = new GlobalLanguageStrings("_nameTran");

    public GlobalLanguageStrings(String key) {
        super(key);
    }
}
