/*
 * Immutable value that UserManager posts on login and logout, carrying the previous and new role,
 * whether the user identity changed, and a state code, which the shown callers set to 1 or 2.
 */
package belmevo.app.backend.account;

import java.util.Locale;

public class UserStateChangedEvent {

    private final int state;
    private final int lastPlatform;
    private final boolean userChanged;
    private final int nowPlatform;

    public UserStateChangedEvent(int lastPlatform, int nowPlatform, boolean userChanged, int state) {
        this.lastPlatform = lastPlatform;
        this.nowPlatform = nowPlatform;
        this.userChanged = userChanged;
        this.state = state;
    }

    public int getNowPlatform() {
        return nowPlatform;
    }

    public int getLastPlatform() {
        return lastPlatform;
    }

    public boolean isUserChanged() {
        return userChanged;
    }

    @Override
    public String toString() {
        // The state code is not included in this string.
        return String.format(Locale.ENGLISH, "[%s %d %d %b]", getClass().getSimpleName(), lastPlatform, nowPlatform, userChanged);
    }

    public int getState() {
        return state;
    }
}
