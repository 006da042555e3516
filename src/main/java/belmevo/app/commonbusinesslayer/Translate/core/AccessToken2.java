/*
 * Holds a translation access token, its app id and its expiry instant in milliseconds, all fixed
 * at construction.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import android.text.TextUtils;

/**
 * 翻译服务的访问令牌, expiredTime 为过期时刻(毫秒)
 */
public class AccessToken2 {
    private final String token;
    private final String appId;
    private final long expiredTime;

    public AccessToken2(String token, String appId, long expiredTime) {
        this.token = token;
        this.appId = appId;
        this.expiredTime = expiredTime;
    }

    public String getToken() {
        return token;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Valid only while the token is non-empty and the expiry lies strictly after the current clock
     * time; an expiredTime equal to now already counts as expired.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(token) && expiredTime > System.currentTimeMillis();
    }
}
