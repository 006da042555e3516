/*
 * Keeps a search table from upper-cased text labels to carrier and express keys, built from
 * CategoryIndex groupings and the express table. setup must run before rebuild, and rebuild must
 * follow CategoryIndex.rebuild, which is the order ResourceManager.initialize uses. search returns
 * the key behind every label that contains the keyword.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.resource2.GlobalCountryStrings;
import belmevo.app.resource2.GlobalExpressStrings;

public class KeywordIndex {
    private ResourceManager resourceManager;
    private CategoryIndex categoryIndex;
    /**
     * LinkedHashMap keeps labels in first-insertion order. A repeated label keeps its position but
     * takes the most recently put key.
     */
    private Map<String, String> entries;

    public KeywordIndex() {
        entries = new LinkedHashMap<>();
    }


    public void setup(ResourceManager manager, CategoryIndex categoryIndex) {
        this.resourceManager = manager;
        this.categoryIndex = categoryIndex;
    }

    void rebuild() {
        entries.clear();
        //生成基于国家和快递公司分类的列表
        List<String> expresses = null;
        for (String key : categoryIndex.getKeys()) {
            List<String> countries = categoryIndex.getTypeEntries(key);
            for (String country : countries) {
                expresses = categoryIndex.getStatusEntries(country);

                for (String express : expresses) {
                    // The label joins the country name, country mnemonic and carrier name with
                    // spaces, so a search can hit on any of the three.
                    String entryKey = GlobalCountryStrings.name.lookupValue(country) + " " + GlobalCountryStrings.mnemonic.lookupValue(country) + " " + GlobalCarrierStrings.name.lookupValue(express);
                    entries.put(entryKey.toUpperCase(Locale.ENGLISH), express);
                }
            }
        }

        //生成基于快递公司列表的标签
        ResourceTable table = resourceManager.getTable(GlobalExpressStrings.class);
        for (String item : table.getKeys()) {
            String name = table.getValue(item, GlobalExpressStrings.name.key).toUpperCase(Locale.ENGLISH);
            entries.put(name, item);
        }
    }

    public List<String> search(String keyword) {
        // Both sides are upper-cased with Locale.ENGLISH, so matching ignores case. A keyword that
        // is empty after trim returns an empty list. One key can appear more than once in the
        // result when several labels point to it.
        keyword = keyword.toUpperCase(Locale.ENGLISH).trim();
        List<String> results;
        if (TextUtils.isEmpty(keyword)) {
            results = new ArrayList<>();
        } else {
            results = new ArrayList<>();
            for (String entryKey : entries.keySet()) {
                if (entryKey.contains(keyword)) {
                    results.add(entries.get(entryKey));
                }
            }
        }
        return results;
    }

}
