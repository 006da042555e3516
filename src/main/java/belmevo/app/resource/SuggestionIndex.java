/*
 * Suggests country keys from the GlobalWDCountry table for a typed string. rebuild needs
 * setResourceManager first and the table already loaded; it maps each upper-cased country name and
 * each upper-cased mnemonic to the keys that carry it. search ranks keys whose name or mnemonic
 * starts with the input ahead of keys that only contain it, drops duplicates and returns at most
 * ten.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import belmevo.app.resource2.GlobalWDCountry;

public class SuggestionIndex {
  private ResourceManager resourceManager;
  /**
   * Upper-cased name to keys. As a HashMap, its scan order, and so which matches fill the ten
   * slots, does not follow table order.
   */
  private Map<String, List<String>> keyIndex = new HashMap<>();
  /**
   * Upper-cased mnemonic to keys, built and scanned the same way as the name index.
   */
  private Map<String, List<String>> valueIndex = new HashMap<>();

  public SuggestionIndex() {}

  public void setResourceManager(ResourceManager resourceManager) {
    this.resourceManager = resourceManager;
  }

  @SuppressWarnings("unchecked")
  void rebuild() {
    keyIndex.clear();
    valueIndex.clear();
    ResourceTable table = resourceManager.getTable(GlobalWDCountry.class);
    for (String key : table.getKeys()) {
      String name = table.getValue(key, GlobalWDCountry.name.key);
      // A missing name or mnemonic stays null, and addEntry then skips it.
      name = name == null ? null : name.toUpperCase(Locale.ENGLISH);
      String mnemonic = table.getValue(key, GlobalWDCountry.mnemonic.key);
      mnemonic = mnemonic == null ? null : mnemonic.toUpperCase(Locale.ENGLISH);

      addEntry(keyIndex, name, key);
      addEntry(valueIndex, mnemonic, key);
    }
  }

  /**
   * 传进来的字符串会先转成全大写再匹配
   * @param rawString 搜索关键字
   * @return 最多10条匹配到的key
   */
  public List<String> search(String rawString) {
    String key = rawString.toUpperCase(Locale.ENGLISH);
    LinkedList<String> endWith = new LinkedList<>();
    List<String> confidence = new LinkedList<>();
    // Names are scanned before mnemonics. Example: with "CHINA" under a and "CZECH" under b, input
    // "ch" puts a in the prefix list and b in the contains list, so the result is a then b. An
    // empty input is a prefix of every entry, so up to ten keys come back.
    collect(confidence, endWith, keyIndex, key);
    collect(confidence, endWith, valueIndex, key);
    appendMissing(confidence, endWith);
    int maxSuggestion = 10;
    // The working list can exceed ten because appendMissing adds whole key lists at once. subList
    // returns a view of that list.
    return confidence.size() >= maxSuggestion
        ? confidence.subList(0, maxSuggestion) : confidence;
  }

  private void collect(
      List<String> source,
      List<String> allEndWith,
      Map<String, List<String>> index,
      String key) {
    int maxSuggestion = 10;
    // Once ten prefix matches are held the scan stops, so contains-only matches later in the map
    // are not collected.
    if (source.size() < maxSuggestion) {
      Iterator<Map.Entry<String, List<String>>> iterator = index.entrySet().iterator();
      while (iterator.hasNext() && source.size() < maxSuggestion) {
        Map.Entry<String, List<String>> entry = iterator.next();
        String existKey = entry.getKey();
        List<String> value = entry.getValue();
        boolean startWith = existKey.startsWith(key);
        if (startWith) {
          appendMissing(source, value);
        } else {
          boolean endWith = existKey.contains(key);
          if (endWith) {
            appendMissing(allEndWith, value);
          }
          continue;
        }
      }
    }
  }

  private void addEntry(Map<String, List<String>> index, String key, String value) {
    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
      return;
    }
    List<String> valueList;
    valueList = index.get(key);
    if (valueList == null) {
      valueList = new LinkedList<>();
      index.put(key, valueList);
    }
    valueList.add(value);
  }

  //过滤重复key
  private void appendMissing(List<String> source, List<String> list) {
    // Adds the keys from list that are not already in source, keeping their order.
    List<String> listClone = new LinkedList<>(list);
    listClone.removeAll(source);
    source.addAll(listClone);
  }
}
