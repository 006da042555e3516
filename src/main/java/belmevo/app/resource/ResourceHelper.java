/*
 * Static helpers for resource display: shared typefaces, zero-padded decimal and hex formatting,
 * and conversion of carrier, status and summary codes into row keys, logo keys, icon characters
 * and colors. The colors come from the GlobalISSummary and GlobalPSSummary tables. These lookups
 * go through ResourceItem.lookupValue, so a ResourceManager must be initialized first.
 */
package belmevo.app.resource;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Locale;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.resource2.GlobalISSummaryStrings;
import belmevo.app.resource2.GlobalPSSummaryStrings;

public class ResourceHelper {
  /**
   * Both fonts load when the class initializes, so the application must already be set in
   * AppEnvironment before any member of this class is touched.
   */
  private static final Typeface carrierFont = Typeface.createFromAsset(AppEnvironment.getApplication().getAssets(), "fonts/carrier.ttf");
  private static final Typeface iconFont = Typeface.createFromAsset(AppEnvironment.getApplication().getAssets(), "fonts/17icon.ttf");

  public static Typeface getCarrierFont() {
    return carrierFont;
  }

  public static Typeface getIconFont() {
    return iconFont;
  }


  /**
   * Builds a format such as "%05d". For example, value 42 with length 5 gives "00042", and a value
   * with more digits than length is not cut.
   */
  public static String formatPadded(int value, int length) {
    String format = "%0" + length + "d";
    return String.format(Locale.ENGLISH, format, value);
  }

  public static String formatTwoDigits(int value) {
    return formatPadded(value, 2);
  }

  public static String formatTwoDigitsDecimal(int value) {
    return formatPadded(value, 2);
  }


  public static String formatFourDigits(int value) {
    return formatPadded(value, 4);
  }

  public static String formatFiveDigits(int value) {
    return formatPadded(value, 5);
  }

  /**
   * Row key of a carrier id in the GlobalCarrier and GlobalExpress tables: the decimal id, e.g.
   * 3011 gives "3011".
   */
  public static String carrierKey(int carrierId) {
    return String.valueOf(carrierId);
  }

  /**
   * Row key of a country id in the GlobalWDCountry and GlobalCountry tables: the decimal id, e.g.
   * 301 gives "301".
   */
  public static String toCountryCode(int countryId) {
    return String.valueOf(countryId);
  }

  /**
   * Upper-case hex formatted with the default locale, e.g. 26 with length 3 gives "01A".
   */
  public static String formatHexPadded(int value, int length) {
    String format = "%0" + length + "X";
    return String.format(format, value);
  }

  /**
   * Parses the text as base 16 and casts it to a char, e.g. "B005" gives the character with code
   * 0xB005. Non-hex text throws NumberFormatException.
   */
  public static String hexToChar(String hex) {
    return String.valueOf((char)Integer.parseInt(hex, 16));
  }

  public static String toA0Code(String code) {
    return String.format(Locale.ENGLISH, "A0%s", code);
  }

  public static String toCharFromB0(String code) {
    String hex = String.format(Locale.ENGLISH, "B0%s", code);
    return hexToChar(hex);
  }

  public static String toB0Code(String code) {
    return String.format(Locale.ENGLISH, "B0%s", code);
  }

  public static String getCarrierLogoKey(String key) {
    // Non-numeric keys throw NumberFormatException. Below 100001 the result is an empty string. Up
    // to 190000, the offset from 100000 becomes "A" plus three hex digits, e.g. 100026 gives
    // "A01A". Above that, the offset from 190000 becomes "B" plus three hex digits, e.g. 190010
    // gives "B00A".
    int keyIndex = Integer.valueOf(key);
    String logoKey;
    if (keyIndex < 100001) {
      logoKey = "";
      Logger2.error("ResourceTool", "使用运输商key获取快递商logo key:%s", key);
    } else if (keyIndex < 190001) {
      key = ResourceHelper.formatHexPadded(keyIndex - 100000, 3);
      logoKey = String.format(Locale.ENGLISH, "A%s", key);
    } else {
      key = ResourceHelper.formatHexPadded(keyIndex - 190000, 3);
      logoKey = String.format(Locale.ENGLISH, "B%s", key);
    }
    return logoKey;
  }

  public static int parseISColor(String code) {
    String iconBgColor = GlobalISSummaryStrings.iconBgColor.lookupValue(code);
    // The table holds a hex color without '#'. Color.parseColor throws IllegalArgumentException
    // when the prefixed value is not a valid color.
    int i = Color.parseColor(String.format(Locale.ENGLISH, "#%s", iconBgColor));
    return i;
  }

  public static int parsePSColor(String code) {
    String iconBgColor = GlobalPSSummaryStrings.iconBgColor.lookupValue(code);
    int i = Color.parseColor(String.format(Locale.ENGLISH, "#%s", iconBgColor));
    return i;
  }


  public static String getCarrierCode(int type) {
    // For example, type 3 gives "03", then hex "B003", then the character with code 0xB003.
    String code = formatTwoDigits(type);
    return toCharFromB0(code);
  }


  /**
   * An express carrier's line under its name is its website.
   */
  public static String getCarrierDescription(String carrierKey) {
    return GlobalExpressStrings.url.lookupValue(carrierKey);
  }

  /**
   * Name of a package state key, e.g. "10".
   */
  public static String getStatusText(String stateKey) {
    return GlobalPSSummaryStrings.name.lookupValue(stateKey);
  }

  public static int getPSColor(int index) {
    return ResourceHelper.parsePSColor(formatTwoDigits(index));
  }
}
