/*
 * Keeps the set of login provider classes that are switched off, read from a JSON array of numeric
 * type codes. The constructor first parses the array last saved in AuthPreferences, so isEnabled
 * can answer at once. It then queues a request for a fresh array, and the response is saved as-is
 * and reparsed, replacing the set. Cached or fetched text that is not a JSON array parses as an
 * empty array, which leaves every provider enabled. A failed request only prints its error and
 * keeps the cached set.
 */
package belmevo.app.auth;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import belmevo.app.AuthPreferences;
import belmevo.app.login.FacebookLogin;
import belmevo.app.login.GoogleLogin;
import belmevo.app.login.TencentLogin;
import belmevo.app.login.VkLogin;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.NetworkCommunication.StringRequest2;
import belmevo.app.fundamental.analytics.Logger2;

/**
 * 第三方登录类
 */
public class LoginConfig {
    public static final String TAG = LoginContext.class.getName();

    private final AuthPreferences preferences;

    public LoginConfig(NetworkManager nm, SharedPreferences sp) {
        preferences = new AuthPreferences(sp);

        JSONArray unAvailableTypes;
        try {
            unAvailableTypes = new JSONArray(preferences.getUnavailableAuthType());
        } catch (JSONException e) {
            unAvailableTypes = new JSONArray();
        }
        parseConfig(unAvailableTypes);

        String url = "https://www.tracking.example/v5r/appres/android/oauthconfig.json";
        StringRequest2 config = new StringRequest2(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleConfig(response);
            }

            public void handleConfig(String text) {
                // The text is saved before parsing, so malformed text is cached too and the next
                // construction falls back to an empty array.
                preferences.saveUnavailableAuthType(text);
                JSONArray rootJson = null;
                try {
                    rootJson = new JSONArray(text);
                } catch (JSONException e) {
                    rootJson = new JSONArray();
                }
                parseConfig(rootJson);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        });
        nm.addRequest(config);
    }


    /**
     * Declared below the constructor, but field initializers run before the constructor body, so
     * the set already exists when the constructor calls parseConfig.
     */
    private final Set<Class<? extends LoginProvider>> disabledTypes = new HashSet<>();

    // 配置中列出的是不可用的登录方式
    private void parseConfig(JSONArray root) {
        // Cleared first so the set holds only the codes in the latest array, not a union with
        // earlier ones.
        disabledTypes.clear();
        for (int i = 0; i < root.length(); i++) {
            int type;
            try {
                type = root.getInt(i);
            } catch (JSONException e) {
                Logger2.error(TAG, "json解析失败 error:%s", e);
                continue;
            }
            Class klass;
            // Only codes 7, 0, 9 and 2 map to a provider class; for example [0, 9, 5] disables
            // FacebookLogin and VkLogin and ignores 5.
            switch (type) {
                case 7: {
                    klass = TencentLogin.class;
                    break;
                }
                case 0: {
                    klass = FacebookLogin.class;
                    break;
                }
                case 9: {
                    klass = VkLogin.class;
                    break;
                }
                case 2: {
                    klass = GoogleLogin.class;
                    break;
                }
                default: {
                    continue;
                }
            }
            disabledTypes.add(klass);
        }
    }

    public boolean isEnabled(Class<? extends LoginProvider> klass) {
        return !disabledTypes.contains(klass);
    }
}
