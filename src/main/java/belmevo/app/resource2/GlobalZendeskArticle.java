/*
 * Holds two single-underscore keys, "_title" and "_sectionKey", as constants of this class;
 * ResourceRegistry lists this class last in its array.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "GlobalZendeskArticle", resName = "ResGZendeskArticle")
public class GlobalZendeskArticle extends ResourceItem {
    /**
     * Passes k unchanged to ResourceItem.
     */
    public GlobalZendeskArticle(String k) {
        super(k);
    }

    public static final ResourceItem title = new GlobalZendeskArticle("_title");
    public static final ResourceItem sectionKey = new GlobalZendeskArticle("_sectionKey");
}
