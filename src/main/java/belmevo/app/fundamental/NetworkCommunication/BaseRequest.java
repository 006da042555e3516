package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * 应用所有请求的基类
 */
public abstract class BaseRequest<T> extends Request<T> {
    private String redirectUrl;

    public BaseRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /**
     * Gives no result: subclasses parse the data themselves.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    /**
     * True once a response from the network was parsed for this request.
     */
    public boolean isParsed() {
        return hasHadResponseDelivered();
    }

    /**
     * Later sends of this request go to the url it was redirected to.
     */
    public void setRedirectUrl(String url) {
        redirectUrl = url;
    }

    @Override
    public String getUrl() {
        return redirectUrl != null ? redirectUrl : super.getUrl();
    }
}
