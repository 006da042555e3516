/*
 * Declares the resource keys of one string group as ResourceItem constants. Each key is two
 * underscores followed by the field's own name; for example, noNumbers uses "__noNumbers".
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPInput" group: number input and carrier choice.
 */
@ResourceAnnotation(name = "V6APPInput", resName = "ResV6APPInput")
public class ResourceSetSable extends ResourceItem {
    /**
     * Every constant below is built the same way. A new text needs one more line with a key string
     * that matches its field name.
     */
    public static final ResourceItem emptyHint = new ResourceSetSable("__emptyHint");
    public static final ResourceItem filterEmpty = new ResourceSetSable("__filterEmpty");
    public static final ResourceItem helpMessage = new ResourceSetSable("__helpMessage");
    public static final ResourceItem helpTitle = new ResourceSetSable("__helpTitle");
    public static final ResourceItem invalidCharacters = new ResourceSetSable("__invalidCharacters");
    public static final ResourceItem maxNumbersHint = new ResourceSetSable("__maxNumbersHint");
    public static final ResourceItem noNumbers = new ResourceSetSable("__noNumbers");
    public static final ResourceItem noSearchResult = new ResourceSetSable("__noSearchResult");
    public static final ResourceItem numberTooLong = new ResourceSetSable("__numberTooLong");
    public static final ResourceItem recentHeader = new ResourceSetSable("__recentHeader");
    public static final ResourceItem tooManyNumbers = new ResourceSetSable("__tooManyNumbers");

    /**
     * Public, so keys not listed here can be built from outside as well.
     */
    public ResourceSetSable(String key) {
        super(key);
    }
}
