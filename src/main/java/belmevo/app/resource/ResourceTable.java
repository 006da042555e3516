/*
 * Holds one JSON resource asset in memory: a "global" object of table-wide values and an "items"
 * array of rows, each indexed by its "key" field. The constructor builds the asset path from the
 * class's ResourceAnnotation and the locale, then parses the file. If a comparator is given, it
 * rebuilds the key order by sorting the rows. getValue reads one column of one row and
 * getGlobalValue reads one table-wide value; both log and return null on a miss instead of
 * throwing.
 */
package belmevo.app.resource;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.TraceInfo;
import belmevo.app.fundamental.environment.AppEnvironment;

/**
 * 资源表可以加载读取JSON文件
 */
public class ResourceTable {
  /**
   * Rows by key. A duplicate key keeps only the last row here, but it is listed twice in keyOrder
   * unless a comparator rebuilds that list.
   */
  private Map<String, JSONObject> items = new LinkedHashMap<>();
  /**
   * Row keys in file order, or in comparator order when a comparator is supplied; getKeys returns
   * this list.
   */
  private ArrayList<String> keyOrder = new ArrayList<>();
  private String path;
  private JSONObject global;

  public ResourceTable(Class<? extends ResourceItem> resourceClass, String locale, Comparator<JSONObject> comparator) {
    //尝试打开这种文件
    ResourceAnnotation annotation = resourceClass.getAnnotation(ResourceAnnotation.class);
    path = buildPath(annotation, locale);
    parse(path);
    // Sorting a copy of the rows leaves items untouched. Collections.sort is stable, so rows that
    // compare equal keep their file order.
    if (comparator != null) {
      keyOrder.clear();
      List<JSONObject> list = new ArrayList<>(items.values());
      Collections.sort(list, comparator);
      for (JSONObject item : list) {
        try {
          keyOrder.add(item.getString("key"));
        } catch (JSONException e) {
          Logger2.error("ResourceTool", "从JSON中读取出错 list error: %s path: %s", e.getMessage(), path);
        }
      }
    }
  }

  private static String buildPath(ResourceAnnotation annotation, String locale) {
    //获取对应的文件夹
    String className = annotation.resName();
    String name = annotation.name();
    String bLocale = locale;
    String suffix = "." + bLocale;

    // Example: resName "F", name "N" and locale "en" give "Resource/F/N.en.json".
    String path = "Resource/" + className + "/" + name + suffix + ".json";
    return path;
  }

  private void parse(String path) {
    try {
      AssetManager assets = AppEnvironment.getApplication().getAssets();
      InputStream inputStream = assets.open(path);
      // Reads the asset into a buffer sized by available() and decodes it as UTF-8.
      byte[] buffer = new byte[inputStream.available()];
      inputStream.read(buffer);
      inputStream.close();
      String fileStr = new String(buffer, "UTF-8");
      JSONObject obj = new JSONObject(fileStr);
      global = obj.getJSONObject("global");
      JSONArray array = obj.getJSONArray("items");
      for (int i = 0; i < array.length(); i++) {
        JSONObject item = (JSONObject) array.get(i);
        items.put(item.getString("key"), item);
        keyOrder.add(item.getString("key"));
      }
    } catch (IOException e) {
      // On a missing asset or bad JSON the error is logged. The table keeps whatever rows were
      // parsed before the failure, and global stays null if parsing stopped before it was read.
      Logger2.error("ResourceTool", "解析本地文件失败 error: %s path: %s", e.getMessage(), path);
    } catch (JSONException e) {
      Logger2.error("ResourceTool", "解析本地文件失败 error: %s path: %s", e.getMessage(), path);
    }
  }

  public String getGlobalValue(String key) {
    String result = null;
    if (global != null) {
      try {
        result = global.getString(key);
      } catch (JSONException e) {
        Logger2.error("ResourceTool", "从JSON中读取出错 error: %s path: %s constant: %s", e.getMessage(), path, key);
      }
    }
    return result;
  }

  /**
   * key selects the row and constant selects the column. A missing row or column is logged with
   * the stack trace and gives null.
   */
  public String getValue(String key, String constant) {
    String result = null;
    try {
      if (items.containsKey(key)) {
        JSONObject jsonObject = items.get(key);
        result = jsonObject.getString(constant);
      } else {
        Logger2.error("ResourceTool", "从JSON中读取出错 error: map中不包含KEY path: %s key: %s constant: %s,itemMap:%s,stack:%s", path, key, constant, items, TraceInfo.getStack());
      }
    } catch (JSONException e) {
      Logger2.error("ResourceTool", "从JSON中读取出错 error: map中不包含KEY path: %s key: %s constant: %s,itemMap:%s,stack:%s", path, key, constant, items, TraceInfo.getStack());
    }
    return result;
  }

  /**
   * Returns the table's own list, so changes made by a caller alter later iteration over the
   * table.
   */
  public List<String> getKeys() {
    return keyOrder;
  }
}
