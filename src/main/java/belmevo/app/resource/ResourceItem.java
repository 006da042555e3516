package belmevo.app.resource;

import android.support.annotation.Nullable;

import belmevo.app.resource2.GlobalAreaStrings;

/**
 * Base class for resource items that contain localized data.
 *
 * <p>Subclasses represent specific resource tables and their keys,
 * and provide the ability to look up localized values.
 */
public class ResourceItem {
    /**
     * Shared by all items and set by the ResourceManager constructor; the latest manager
     * constructed wins. Lookups before that throw NullPointerException.
     */
    private static ResourceManager resourceManager;

    public final String key;

    static void setResourceManager(ResourceManager manager) {
        resourceManager = manager;
    }

    public ResourceItem(String key) {
        this.key = key;
    }

    /**
     * Returns the table-wide (global) value stored under this resource item’s key.
     * <p>
     * Looks up the value in the resource table loaded for this item's class.
     *
     * @return The global string for this item's key.
     */
    public String getValue() {
        ResourceTable bundle = resourceManager.getTable(getClass());
        return bundle.getGlobalValue(this.key);
    }

    /**
     * Returns the localized string associated with the given key.
     * <p>
     * If a pad length is set and the key's length differs from it, the key is parsed
     * as a decimal number and hex-padded to that length before the lookup.
     *
     * @param lookupKey The key to look up. It may need padding or type conversion.
     * @return The localized string, or null if not found.
     */
    @Nullable
    public String lookupValue(String lookupKey) {
        int fmtLen = getPadLength();
        // For GlobalAreaStrings, "5" becomes "05" and "123" becomes "7B", while "12" already has
        // length 2 and is used as is. A non-numeric key of another length throws
        // NumberFormatException.
        lookupKey = fmtLen > 0 && lookupKey.length() != fmtLen ? ResourceHelper.formatHexPadded(Integer.valueOf(lookupKey), fmtLen) : lookupKey;
        ResourceTable bundle = resourceManager.getTable(getClass());
        return bundle.getValue(lookupKey, this.key);
    }


    /**
     * Returns the padding length to use when formatting this resource item's key
     * for lookups, based on its class.
     * <p>
     * This is 2 for GlobalAreaStrings and 0 (no padding) for every other class.
     *
     * @return Padding length for the key. 0 means "no padding/cast".
     * 2 means the key will be hex-padded to 2 digits before lookup.
     */
    public int getPadLength() {
        if (getClass() == GlobalAreaStrings.class) {
            return 2;
        }
        return 0;
    }
}
