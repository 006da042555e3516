/*
 * Holds one backend interface's address, method name and version as final values set once in the
 * constructor; other code reads them only through the three getters.
 */
package belmevo.app.backend.request.protocol;

/**
 * 一个后台接口：地址、方法名与版本
 */
public class ApiEndpoint {
    private final String url;
    private final String method;
    private final String version;

    public ApiEndpoint(String url, String method, String version) {
        this.url = url;
        this.method = method;
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getVersion() {
        return version;
    }
}
