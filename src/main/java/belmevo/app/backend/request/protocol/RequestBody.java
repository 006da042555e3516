/*
 * JSON body sent for each API call. It carries the endpoint's method and version, the caller's
 * param and a fixed source type of "1", plus the cookie string and sequence number that
 * JsonRequest.getBody fills in just before sending. url and config are transient, so Gson leaves
 * them out; url becomes the Volley request URL and config feeds stats reporting.
 */
package belmevo.app.backend.request.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * 请求参数将以JSON的格式传输
 */
public class RequestBody<T> {

    @SerializedName("Method")
    private String method;

    @SerializedName("Version")
    private String version;

    @SerializedName("Param")
    private T param;

    @SerializedName("SourceType")
    private String sourceType;

    @SerializedName("Cookies")
    private String cookies;

    @SerializedName("Sequence")
    private int sequence;

    private transient String url;

    private final transient ApiEndpoint config;


    public RequestBody(ApiEndpoint apiConfig) {
        this(apiConfig, null);
    }

    public RequestBody(ApiEndpoint apiConfig, T param) {
        this.config = apiConfig;
        this.url = apiConfig.getUrl();
        this.method = apiConfig.getMethod();
        this.version = apiConfig.getVersion();
        this.param = param;
        this.sourceType = "1";
    }

    void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getUrl() {
        return url;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public ApiEndpoint getConfig() {
        return config;
    }
}
