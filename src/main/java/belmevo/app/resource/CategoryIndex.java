/*
 * Groups the keys of three resource tables into category lists for browsing. rebuild needs
 * setResourceManager first and tables already loaded. It clears and refills all three maps:
 * express keys by their expressGroup value, country keys by their firstCode value, and carrier
 * keys by their country value, skipping carriers whose canTrack is "0". The getters hand out
 * copies, and an unknown category yields an empty list. KeywordIndex reads the country and carrier
 * groupings to build its search labels.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.resource2.GlobalCountryStrings;
import belmevo.app.resource2.GlobalExpressStrings;

public class CategoryIndex {
    /**
     * Express keys grouped by expressGroup. As a HashMap it does not keep category order.
     */
    private Map<String, List<String>> keyIndex = new HashMap<>();
    /**
     * Carrier keys grouped by their country value, listed in carrier table order within each
     * category.
     */
    private Map<String, List<String>> statusIndex = new LinkedHashMap<>();
    /**
     * Country keys grouped by firstCode. LinkedHashMap keeps categories in order of first
     * appearance, and getKeys returns them in that order.
     */
    private Map<String, List<String>> typeIndex = new LinkedHashMap<>();
    private ResourceManager resourceManager;

    public CategoryIndex() {

    }


    public void setResourceManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    @SuppressWarnings("unchecked")
    public void rebuild() {
        keyIndex.clear();
        statusIndex.clear();
        typeIndex.clear();
        //在这里构造索引
        ResourceTable logisticsTable = resourceManager.getTable(GlobalCarrierStrings.class);
        ResourceTable expressTable = resourceManager.getTable(GlobalExpressStrings.class);
        ResourceTable countryTable = resourceManager.getTable(GlobalCountryStrings.class);

        //构造快递分组索引
        for (String key : expressTable.getKeys()) {
            String expressGroup = GlobalExpressStrings.expressGroup.lookupValue(key);
            addEntry(keyIndex, expressGroup, key);
        }

        for (String key : countryTable.getKeys()) {
            String countryFirstLetter = GlobalCountryStrings.firstCode.lookupValue(key);
            addEntry(typeIndex, countryFirstLetter, key);
        }

        for (String key : logisticsTable.getKeys()) {
            //不能查询的不加入
            String canTrack = GlobalCarrierStrings.canTrack.lookupValue(key);
            // TextUtils.equals accepts a null canTrack, and such a carrier is kept as trackable.
            if (TextUtils.equals("0", canTrack)) {
                continue;
            }
            String countryCategory = GlobalCarrierStrings.country.lookupValue(key);
            addEntry(statusIndex, countryCategory, key);
        }
    }

    private void addEntry(Map<String, List<String>> index, String category, String key) {
        // Rows with an empty category value or an empty key are left out of every list.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(key)) {
            return;
        }
        List<String> brotherKey;
        brotherKey = index.get(category);
        if (brotherKey == null) {
            brotherKey = new LinkedList<>();
            index.put(category, brotherKey);
        }
        brotherKey.add(key);
    }

    public List<String> getKeyEntries(String category) {
        List<String> keyEntries = keyIndex.get(category);
        if (keyEntries == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(keyEntries);
    }

    public List<String> getStatusEntries(String category) {
        List<String> statusEntry = statusIndex.get(category);
        if (statusEntry == null || statusEntry.size() == 0) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(statusEntry);
        }
    }

    public List<String> getKeys() {
        return new ArrayList<>(typeIndex.keySet());
    }

    public List<String> getTypeEntries(String category) {
        List<String> typeEntry = typeIndex.get(category);
        if (typeEntry == null || typeEntry.size() == 0) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(typeEntry);
        }
    }
}
