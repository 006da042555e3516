/*
 * Owns one Volley request queue whose HTTP stack sends and stores cookies through a single
 * CookieManager; requests are sent by adding them, optionally tagged, and the same manager can be
 * reused by other stacks through getCookieManager.
 */
package belmevo.app.fundamental.NetworkCommunication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.net.CookieManager;

import belmevo.app.commonbusinesslayer.captcha.CookieHttpStack;
import belmevo.app.fundamental.environment.AppEnvironment;

/**
 * 通用请求队列；队列的请求共用一个 Cookie 管理器 (验证码的队列也用它)
 */
public class NetworkManager {
    /**
     * A default CookieManager keeps cookies in memory only, so they last only as long as this
     * object.
     */
    private final CookieManager cookieManager = new CookieManager();
    private final RequestQueue requestQueue;

    /**
     * @param communicator told of every finished request of this queue; may be null
     */
    public NetworkManager(Context context, NetworkCommunicator communicator) {
        requestQueue = Volley.newRequestQueue(context, new CookieHttpStack(cookieManager));
        if (communicator != null) {
            communicator.registerQueue(requestQueue);
        }
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    public void addRequest(Request request) {
        requestQueue.add(request);
    }

    public void addRequestWithTag(Request request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * Needs AppEnvironment's context to be set; returns false when there is no active network or
     * the active one is not yet connected.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppEnvironment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
