/*
 * Immutable outcome that LoginContext posts on the event bus: code 0 with the provider's AuthInfo
 * after a success, or the provider's failure code with a null info.
 */
package belmevo.app.auth;

/**
 * 授权结果
 */
public class AuthResult {
    private final int code;
    private final AuthInfo info;
    private final boolean success;
    public AuthResult(int code, AuthInfo info, boolean success) {
        this.code = code;
        this.info = info;
        this.success = success;
    }
    public int getCode() {
        return code;
    }
    public boolean isSuccess() {
        return success;
    }
    public AuthInfo getInfo() {
        return info;
    }
}
