/*
 * Makes sure each translation request carries a usable token before it reaches the network queue.
 * submit sends the request at once when the cached token is valid; otherwise it parks the request
 * in a pending list and starts a token fetch. Only one TokenRequest runs at a time, tracked by
 * tokenRequest. Its callbacks either attach the new token and queue every pending request that is
 * not cancelled, or fail those requests with the token error, and both paths empty the pending
 * list.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import android.support.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.LinkedList;
import java.util.List;

import belmevo.app.commonbusinesslayer.OperationType;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;

/**
 * Token的控制器, 用于请求与获得,存储token, TOKEN必须使用才可以开始。
 */
public class TranslateTokenManager {

    @NonNull
    private final NetworkManager requestQueue;

    /**
     * 请求有两种,token请求与翻译请求, 我们把翻译请求暂存起来让其等待.
     */
    private final List<TranslateRequest> pendingRequests = new LinkedList<>();

    /**
     * Last token received; set to null when a fetch starts, so submit keeps queueing until the
     * reply arrives.
     */
    private AccessToken2 token;

    /**
     * Non-null exactly while a token fetch is running; both callbacks reset it to null.
     */
    private TokenRequest tokenRequest;

    private final TranslateConfiguration translateConfig;


    public TranslateTokenManager(@NonNull NetworkManager queue, TranslateConfiguration translateConfig) {
        this.requestQueue = queue;
        this.translateConfig = translateConfig;
    }

    public void submit(TranslateRequest request) {
        // A missing or invalid token sends the request to the pending list instead.
        if (token != null && token.isValid()) {
            Logger2.debug(TranslateConstants.TAG, "使用原token进行请求 %s", token);
            request.setToken(token);
            requestQueue.addRequest(request);

        } else {
            pendingRequests.add(request);
            fetchToken();
        }
    }

    private void fetchToken() {
        // A second submit during a fetch only adds its request to the pending list; the running
        // fetch will serve it.
        if (tokenRequest != null) {
            Logger2.debug(TranslateConstants.TAG, "有token请求正在执行,等待");
            return;
        }
        token = null;
        Logger2.debug(TranslateConstants.TAG, "启动token请求");
        Response.Listener<AccessToken2> listener = new Response.Listener<AccessToken2>() {
            @Override
            public void onResponse(AccessToken2 response) {
                onTokenReceived(response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onTokenFailed(error);
            }
        };
        tokenRequest = new TokenRequest(listener, errorListener, translateConfig);
        requestQueue.addRequest(tokenRequest);
    }

    /**
     * 当Token获取成功响应后, 启动延迟的请求. 如果发现延迟的请求有取消了的, 就不进行
     */
    void onTokenReceived(AccessToken2 token) {
        // Cleared first, so a later submit can start a new fetch if this token expires.
        tokenRequest = null;
        TranslateTokenManager.this.token = token;
        Logger2.debug(TranslateConstants.TAG, "token获得成功,启动等待请求 PendingList:%s", pendingRequests.toString());

        for (TranslateRequest request : pendingRequests) {
            // Requests cancelled while waiting are dropped without a callback.
            if (!request.isCanceled()) {
                request.setToken(token);
                requestQueue.addRequest(request);
            }
        }
        // Cleared after the loop, since the list cannot be changed while it is being iterated.
        pendingRequests.clear();
    }

    void onTokenFailed(VolleyError error) {
        int errorType;
        if (error instanceof TranslateError) {
            // Error types: 2 means the server explained the failure, 1 means the reply could not
            // be parsed, and 0 covers network or other errors.
            errorType = 2;
        } else if (error instanceof ParseError) {
            errorType = 1;
        } else {
            errorType = 0;
        }
        StatsReporter.reportException(OperationType.TRANSLATE_TOKEN, errorType, error);
        Logger2.debug(TranslateConstants.TAG, "token获得失败,调用等待请求失败回调");
        tokenRequest = null;
        // 按tokenError通知
        for (TranslateRequest request : pendingRequests) {
            if (!request.isCanceled()) {
                // Cancelling first keeps the request from being run later if it is ever queued;
                // the error is then delivered straight to its listener, since it never entered the
                // queue.
                request.cancel();
                request.deliverError(error);
                // 通知已经通知了错误, 以后就不再发送.
                request.markDelivered();
            }
        }
        pendingRequests.clear();
    }
}
