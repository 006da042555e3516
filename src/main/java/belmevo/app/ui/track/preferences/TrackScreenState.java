/*
 * Keeps the track screen's small settings in SharedPreferences through the inherited get and put
 * of PreferenceStore, one key constant per setting. Most entries are a flag, a version number, a
 * timestamp or a string, each read back with a fixed default when unset. The one structured value
 * is the recent-carrier list, stored as a single comma-joined string that addLatestCarrier
 * rewrites newest first and getLatestCarriers splits back into a list.
 */
package belmevo.app.ui.track.preferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import belmevo.app.fundamental.preferences.PreferenceStore;

/**
 * 物流模块相关的配置文件
 */
public class TrackScreenState extends PreferenceStore {

  public TrackScreenState(SharedPreferences preferences) {
    super(preferences);
  }

  private static final String SHARE_PREFERENCES_PULL_DOWN_TIME = "SHARE_PREFERENCES_PULL_DOWN_TIME";

  /**
   * 最近使用的的carrier
   */
  private static final String SHARE_PREFERENCES_LATEST_CARRIER = "SHARE_PREFERENCES_LATEST_CARRIER";

  private static final String SHARE_PREFERENCES_RATE_US = "SHARE_PREFERENCES_RATE_US";
  private static final String SHARE_PREFERENCES_RATE_US_SHOW_VERSION = "SHARE_PREFERENCES_RATE_US_SHOW_VERSION";

  /**
   * 引导页更新后 进行显示的version
   */
  private static final String SHARE_PREFERENCES_GUIDE_PAGE_SHOW_VERSION = "SHARE_PREFERENCES_GUIDE_PAGE_SHOW_VERSION";

  private static final String SHARE_PREFERENCES_DONATE_ENABLE = "SHARE_PREFERENCES_DONATE_ENABLE";
  private static final String SHARE_PREFERENCES_CLIPBOARDTEXT = "SHARE_PREFERENCES_CLIPBOARDTEXT";
  private static final String isV6FirstArchived = "isV6FirstArchived";
  private static final String isV6FirstInMain = "isV6FirstInMain";
  private static final String isV6FirstTranslateSucceed = "isV6FirstTranslateSucceed";
  private static final String isV26XXFirstOpen = "isV26XXFirstOpen";

  /**
   * Keeps at most eight distinct ids, newest first. Example: with "3,5,7" stored, adding 5 removes
   * "5", inserts it at the front and saves "5,3,7".
   */
  public void addLatestCarrier(int value) {
    ArrayList<String> carriers = getLatestCarriers();

    // The String argument selects remove(Object), so this removes by value, not by position.
    if (carriers.contains(String.valueOf(value))){
      carriers.remove(String.valueOf(value));// 移除重复的
    }
    // Checked after the duplicate removal, so re-adding a stored id never drops another; a new id
    // with eight stored drops index 7, the oldest.
    if (carriers.size() == 8) {
      carriers.remove(7); // 移除多余的
    }
    carriers.add(0, String.valueOf(value));// 放在第一个

    String result = TextUtils.join(",", carriers);

    put(SHARE_PREFERENCES_LATEST_CARRIER, result);
  }

  @NonNull
  public ArrayList<String> getLatestCarriers() {
    String carriers = get(SHARE_PREFERENCES_LATEST_CARRIER, "");
    // An unset or empty value gives a fresh empty list instead of splitting "" into one empty
    // entry.
    if (TextUtils.isEmpty(carriers)){
      return new ArrayList<>();
    }
    // Wrapped in an ArrayList because Arrays.asList is fixed-size, and addLatestCarrier inserts
    // into and removes from the result.
    ArrayList<String> carrierList = new ArrayList<>(Arrays.asList(carriers.split(",")));
    return carrierList;
  }

  public boolean isFirstOpenV26(){
    // Reads true until false has been stored under this key.
    boolean b = get(isV26XXFirstOpen, true);
    return b;
  }

  /**
   * 记录引导页最后一次提示更新的版本
   */
  public void setGuidePageShowVersion(int version) {
    put(SHARE_PREFERENCES_GUIDE_PAGE_SHOW_VERSION, version);
  }

  public int getGuidePageShowVersion() {
    // Returns 0 when no version has been recorded.
    return get(SHARE_PREFERENCES_GUIDE_PAGE_SHOW_VERSION, 0);
  }

  public void setV6FirstInMain(boolean value) {
    put(isV6FirstInMain, value);
  }

  public boolean isV6FirstInMain() {
    // The three V6 flags all default to true, so each reads as a first time until set to false.
    return get(isV6FirstInMain, true);
  }

  public void setV6FirstTranslateSucceed(boolean value) {
    put(isV6FirstTranslateSucceed, value);
  }

  public boolean isV6FirstTranslateSucceed() {
    return get(isV6FirstTranslateSucceed, true);
  }

  public void setV6FirstArchived(boolean value) {
    put(isV6FirstArchived, value);
  }

  public boolean isV6FirstArchived() {
    return get(isV6FirstArchived, true);
  }

  /**
   * 剪切板的内容
   */
  public void setClipboardText(String clipboardText) {
    put(SHARE_PREFERENCES_CLIPBOARDTEXT, clipboardText);
  }

  public String getClipboardText() {
    // Returns null when nothing is stored; the cast selects the String overload of get.
    return get(SHARE_PREFERENCES_CLIPBOARDTEXT, (String) null);
  }

  /**
   * 捐赠
   */
  public void setDonateEnabled(boolean value) {
    put(SHARE_PREFERENCES_DONATE_ENABLE, value);
  }
  public boolean isDonateEnabled() {
    // Donation defaults to enabled when never set.
    return get(SHARE_PREFERENCES_DONATE_ENABLE, true);
  }

  /**
   * 评价我们
   */
  public void setRateUs(boolean value) {
    put(SHARE_PREFERENCES_RATE_US, value);
  }
  public boolean isRateUs() {
    // Defaults to false, unlike most flags here.
    return get(SHARE_PREFERENCES_RATE_US, false);
  }

  /**
   * 记录评价我们的上次显示的版本
   */
  public void setRateUsShowVersion(int version) {
    put(SHARE_PREFERENCES_RATE_US_SHOW_VERSION, version);
  }
  public int getRateUsShowVersion() {
    return get(SHARE_PREFERENCES_RATE_US_SHOW_VERSION, 0);
  }

  public void setPullDownTime(long time) {
    put(SHARE_PREFERENCES_PULL_DOWN_TIME, time);
  }

  public long getPullDownTime() {
    // Returns 0L when no time has been recorded.
    return get(SHARE_PREFERENCES_PULL_DOWN_TIME, 0L);
  }
}
