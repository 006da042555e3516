/*
 * Declares seven keys of the V6APPScan group: a button, a dialog title, three tips, a title and a
 * ui content key. Field names join the key's parts in camel case.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "V6APPScan" group.
 */
@ResourceAnnotation(name = "V6APPScan", resName = "ResV6APPScan")
public class V6AppScanStrings extends ResourceItem {
    public static final ResourceItem btnPhoto = new V6AppScanStrings("__btn_photo");
    public static final ResourceItem dlgContentTitle = new V6AppScanStrings("__dlgContent_title");
    public static final ResourceItem tipsCameraAuthority = new V6AppScanStrings("__tips_cameraAuthority");
    public static final ResourceItem tipsImageNotFound = new V6AppScanStrings("__tips_imageNotFound");
    public static final ResourceItem tipsImageUnrecognized = new V6AppScanStrings("__tips_imageUnrecognized");
    /**
     * The __title key is spelled the same in V6AppTrackErrorStrings; the two are separate
     * constants in different groups.
     */
    public static final ResourceItem title = new V6AppScanStrings("__title");
    public static final ResourceItem uiContent = new V6AppScanStrings("__uiContent");

    public V6AppScanStrings(String key) {
        super(key);
    }
}
