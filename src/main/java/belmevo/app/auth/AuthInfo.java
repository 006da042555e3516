/*
 * Immutable record of one provider login that LoginContext.onLoginSucceeded stores per provider
 * and wraps in the AuthResult it posts.
 */
package belmevo.app.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 授权结果
 */
public class AuthInfo {
    public final Class<? extends LoginProvider> type;
    public final String token;
    public final int provider;
    public final int iconResId;
    public final String email;
    public final Object extra;

    /**
     * Delegates with a null extra.
     */
    public AuthInfo(@NonNull LoginProvider item, @NonNull String token, @Nullable String email) {
        this(item, token, email, null);
    }

    public AuthInfo(@NonNull LoginProvider item, @NonNull String token, @Nullable String email, Object extra) {
        // Provider code and icon id are read once here.
        this(item.getClass(), email, item.getSourceId(), token, item.getIconId(), extra);
    }

    /**
     * Parameters come in a different order from the fields: email precedes provider and token, so
     * callers of this form must pass them in that order.
     */
    public AuthInfo(@NonNull Class type, @Nullable String email, @NonNull int provider, @NonNull String token, int iconResId, Object extra) {
        this.type = type;
        this.token = token;
        this.email = email;
        this.provider = provider;
        this.iconResId = iconResId;
        this.extra = extra;
    }
}
