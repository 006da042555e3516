/*
 * Loads one ResourceTable per registered resource class for a locale and builds the search indexes
 * on top of them. The constructor makes this instance the one ResourceItem uses for lookups and
 * wires itself into the three indexes. initialize then loads every table and rebuilds the
 * category, keyword and suggestion indexes in that order, because the keyword index reads the
 * category index. Tables live in a static map, so all instances share them, and a later initialize
 * replaces them class by class. findKey gives the reverse lookup from a column value to a row key.
 */
package belmevo.app.resource;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.resource2.GlobalLanguageStrings;
import belmevo.app.resource2.ResourceRegistry;
import belmevo.app.resource2.V6AppStrings;

public class ResourceManager {
  public static final String TAG = ResourceManager.class.getName();
  private final KeywordIndex keywordIndex;
  private final SuggestionIndex suggestionIndex;
  private final CategoryIndex categoryIndex;

  /**
   * Static, so it is shared by every instance. It is keyed by the ResourceItem subclass whose
   * annotation named the asset file.
   */
  private static Map<Class<? extends ResourceItem>, ResourceTable> resourceTables = new HashMap<>();
  private String resourceType;
  private boolean initialized = false;

  public ResourceManager(KeywordIndex keywordIndex, SuggestionIndex suggestionIndex, CategoryIndex categoryIndex) {
    // A static setter, so the most recently constructed manager serves every ResourceItem lookup.
    ResourceItem.setResourceManager(this);
    this.keywordIndex = keywordIndex;
    this.suggestionIndex = suggestionIndex;
    this.categoryIndex = categoryIndex;
    this.categoryIndex.setResourceManager(this);
    this.keywordIndex.setup(this, this.categoryIndex);
    this.suggestionIndex.setResourceManager(this);
  }

  public void initialize(String bLocale) {
    this.resourceType = bLocale;
    for (Class<? extends ResourceItem> aClass : ResourceRegistry.getResourceClasses()) {
      ResourceTable resourceTable = new ResourceTable(aClass, this.resourceType, getComparator(aClass));
      resourceTables.put(aClass, resourceTable);
    }
    this.categoryIndex.rebuild();
    this.keywordIndex.rebuild();
    this.suggestionIndex.rebuild();
    initialized = true;
  }

  @SuppressWarnings("unchecked")
  public String findKey(ResourceItem item, String value) {
    ResourceTable table = resourceTables.get(item.getClass());
    // Scans rows in table key order and returns the first key whose column matches, or null. Only
    // the language code column compares case-insensitively, so "EN" matches a stored "en".
    for (String key : table.getKeys()) {
      if (item.key.equals(GlobalLanguageStrings.code.key)) {
        if (TextUtils.equals(table.getValue(key, item.key).toLowerCase(Locale.ENGLISH), value.toLowerCase(Locale.ENGLISH))) {
          return key;
        }
      } else {
        if (TextUtils.equals(table.getValue(key, item.key), value)) {
          return key;
        }
      }
    }
    return null;
  }

  public static boolean isLocaleAvailable(String locale) {
    // Lower-cases the tag, then restores the upper-case region for the two Chinese tags to match
    // asset names. For example, "ZH-cn" becomes "zh-CN" and "EN" becomes "en".
    locale = locale.toLowerCase(Locale.ENGLISH);
    if (locale.equals("zh-cn")) {
      locale = "zh-CN";
    } else if (locale.equals("zh-hk")) {
      locale = "zh-HK";
    }
    try {
      // A locale counts as available when its V6AppStrings asset can be opened. Any IOException,
      // including a missing file, returns false.
      ResourceAnnotation annotation = V6AppStrings.class.getAnnotation(ResourceAnnotation.class);
      String path = "Resource/" + annotation.resName() + "/" + annotation.name() + "." +locale + ".json";
      AssetManager assets = AppEnvironment.getApplication().getAssets();
      InputStream inputStream = assets.open(path);
      inputStream.close();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public ResourceTable getTable(Class<? extends ResourceItem> resourceItemClass) {
    return resourceTables.get(resourceItemClass);
  }

  private Comparator<JSONObject> getComparator(Class<? extends ResourceItem> itemClass) {
    // Only the language table is re-sorted, by its order column; every other table keeps file
    // order.
    if (itemClass.equals(GlobalLanguageStrings.class)) {
      return createOrderComparator(GlobalLanguageStrings.order);
    } else {
      return null;
    }
  }

  private Comparator<JSONObject> createOrderComparator(final ResourceItem sortKey) {
    return new Comparator<JSONObject>() {
      public int compareByKey(JSONObject a, JSONObject b) {
        int result = -1;
        try {
          // Order values are compared as strings, so "10" sorts before "9". If reading the column
          // throws JSONException, the error is logged and -1 is returned.
          result = a.getString(sortKey.key).compareTo(b.getString(sortKey.key));
        } catch (JSONException e) {
          Logger2.error(TAG, "排序比对失败");
        }
        return result;
      }

      @Override
      public int compare(JSONObject lhs, JSONObject rhs) {
        return compareByKey(lhs, rhs);
      }
    };
  }
}
