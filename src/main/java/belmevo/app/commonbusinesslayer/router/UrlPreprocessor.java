/*
 * Removes a leading locale segment from URLs that start with http, but only when ResourceManager
 * finds string assets for that locale; every other URL is returned as given.
 */
package belmevo.app.commonbusinesslayer.router;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.resource.ResourceManager;

public class UrlPreprocessor {
  public static final String TAG = UrlPreprocessor.class.getName();

  public UrlPreprocessor() {}

  public String stripLocalePrefix(String url) {
    String lowercaseUrl = url.toLowerCase(Locale.ENGLISH);
    if (lowercaseUrl.startsWith("http") || lowercaseUrl.startsWith("https")) {
      URI uri = null;
      try {
        uri = new URI(url);
        //判断路径的第一段是不是语言代码
        String[] parts = uri.getPath().split("/");
        // Paths begin with '/', so "/en/track" splits into "", "en" and "track", and parts[1] is
        // the first segment. An empty or root path yields fewer than two parts.
        if (parts.length < 2) {
          return url;
        }

        String locale = parts[1];
        boolean isLocale = ResourceManager.isLocaleAvailable(locale);
        if (!isLocale) {
          return url;
        }

        // Raw components are reused so percent-encoding survives. Only the first "/" plus segment
        // is removed, so "/en/track" becomes "/track".
        String newPath = uri.getRawPath().replaceFirst("/" + locale, "");
        // URI [scheme:][//authority][path][?query][#fragment]
        StringBuilder builder = new StringBuilder(uri.getScheme()).append(':');
        if (uri.getRawAuthority() != null) {
          builder.append("//").append(uri.getRawAuthority());
        }
        builder.append(newPath);
        if (uri.getRawQuery() != null) {
          builder.append('?').append(uri.getRawQuery());
        }
        if (uri.getRawFragment() != null) {
          builder.append('#').append(uri.getRawFragment());
        }
        URI newUri = new URI(builder.toString());
        Logger2.info(TAG, "预解析URL成功,原URL:%s,解析后URL:%s", url, newUri);
        return newUri.toString();
      } catch (URISyntaxException e) {
        // A malformed URL is logged, and the original string is returned by the final return.
        Logger2.error(TAG, "解析路径出错:%s Error:%s", url, e);
      }
    }
    return url;
  }
}
