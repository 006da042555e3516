/*
 * Polls a backend tracking service for a batch of tracking numbers until each has a result or the
 * total timeout passes. startQuery resets state, fills allItems and pendingItems keyed by number,
 * and sends a JSON request carrying the continue token and the pending items. Volley listeners
 * route replies to onQuerySuccess or onQueryFailed. Ready items go to the callback and leave
 * pendingItems, and the rest are re-requested after a delay posted on the Handler. reset cancels
 * the posted poll and the request in flight, so a new startQuery abandons the previous query.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.OperationType;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequest;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResponse;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResponseItem;
import belmevo.app.fundamental.NetworkCommunication.GsonRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.fundamental.analytics.TraceInfo;

/**
 * 后台跟踪服务
 */
public class BackendTrackQuery {
    public final static String TAG = BackendTrackQuery.class.getName();
    private String requestTag;

    private NetworkManager requestQueue;
    private final QueryCallback callback;
    private Handler handler;
    /**
     * Set in sendRequest and cleared on success or failure; reset cancels it if still set.
     */
    private GsonRequest<TrackResponse> currentRequest;
    /**
     * Requests sent since the last reset, reported as a statistic once nothing remains pending.
     */
    private int requestCount;

    /**
     * @param requestTag   请求标签, 用来判断cancel的是哪个网络请求
     * @param handler      一个Handler, 用来监考轮询时长
     * @param requestQueue 队列, 用来执行网络请求
     * @param callback     接收后台跟踪结果的回调
     * @param config       超时、重试及轮询间隔的配置
     */
    public BackendTrackQuery(@NonNull String requestTag, @NonNull Handler handler, @NonNull NetworkManager requestQueue, @NonNull QueryCallback callback,BackendTrackConfig config) {
        this.requestTag = requestTag;
        this.handler = handler;
        this.requestQueue = requestQueue;
        this.callback = callback;
        this.config = config;
    }

    /**
     * 本次查询的所有跟踪项
     */
    private Map<String, TrackRequestItem> allItems = new HashMap<>();
    /**
     * 尚未返回结果、仍需继续轮询的跟踪项
     */
    private Map<String, TrackRequestItem> pendingItems = new HashMap<>();
    /**
     * Taken from each successful response's message and sent back with the next poll.
     */
    private String continueToken = "";
    /**
     * 999 before any query and after all items resolve, -100 after reset, 1 while polling,
     * otherwise the server code or a negative code from NetworkErrorClassifier.
     */
    private int resultCode = 999;
    private final BackendTrackConfig config;
    private long startTimeMillis = 0;

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Returns a copy, so callers cannot change the query's own maps.
     */
    public Map<String, TrackRequestItem> getPendingItems() {
        return new HashMap<>(pendingItems);
    }

    public Map<String, TrackRequestItem> getAllItems() {
        return new HashMap<>(allItems);
    }

    /**
     * An empty list is reported and ignored before reset runs, so a query already in progress
     * keeps going.
     */
    public void startQuery(@NonNull List<TrackRequestItem> queryParams) {
        Logger2.log(TAG, "调用查询方法，查询单号为：" + Arrays.toString(queryParams.toArray()));

        if (queryParams.size() == 0) {
            StatsReporter.reportError(OperationType.BACKEND_TRACK, 3, String.format("list为空 %s", TraceInfo.current()));
            return;
        }
        reset();
        startTimeMillis = System.currentTimeMillis();
        resultCode = 1;
        // Items are keyed by number, so a repeated number keeps only its last item.
        for (TrackRequestItem item : queryParams) {
            allItems.put(item.getNumber(), item);
            pendingItems.put(item.getNumber(), item);
        }
        sendRequest();
    }

    /**
     * One shared instance, so reset can remove a scheduled poll with removeCallbacks.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            sendRequest();
        }
    };

    private void sendRequest() {
        // Checked only before sending, so a request in flight may finish past the limit; with the
        // 150000 default, no poll starts after 150 seconds.
        if (System.currentTimeMillis() - startTimeMillis > config.getTotalTimeout()) {
            onQueryFailed(new BackendTrackTimeoutError());
            StatsReporter.reportError(OperationType.BACKEND_TRACK, 0, "查询总时间超时");
            return;
        }
        requestCount++;
        String jsonString = new TrackRequest(continueToken, new ArrayList<>(pendingItems.values())).toJson();
        Logger2.log(TAG, "开启请求,后台查询请求json为 %s", jsonString);
        String url = new String(ServiceEndpoint.endpointChars);
        currentRequest = new GsonRequest<>(url, TrackResponse.class, jsonString, errorListener, responseListener);
        // With the defaults, Volley retries once with the same 150000 ms timeout, because a
        // backoff multiplier of 0 leaves the timeout unchanged between attempts.
        currentRequest.setRetryPolicy((new DefaultRetryPolicy(config.getRequestTimeout(),config.getRequestRetryCount() , 0)));
        requestQueue.addRequestWithTag(currentRequest, requestTag);
    }

    /**
     * Seconds to wait before the next poll; kept across polls until reset restores 1.
     */
    private double retryDelay = 1;

    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            onQueryFailed(error);
        }
    };
    private Response.Listener<TrackResponse> responseListener = new Response.Listener<TrackResponse>() {
        @Override
        public void onResponse(TrackResponse response) {
            onQuerySuccess(response);
        }
    };

    private void onQuerySuccess(TrackResponse response) {
        Logger2.log(TAG, "后台请求查询成功");
        currentRequest = null;
        resultCode = response.getCode();
        //后台查询结果处理
        if (resultCode == 1) {
            continueToken = response.getMessage();
            List<TrackResponseItem> retLogs = response.getItems();
            List<TrackResponseItem> result = new ArrayList<>();
            // Smallest positive delay among the returned items; 0 means none was found.
            double minTime = 0;
            for (TrackResponseItem item : retLogs) {
                int delay = item.getDelay();
                // Delay 0 means the item's result is ready, so it is delivered and dropped from
                // pending; items with any other delay stay pending.
                if (delay == 0) {
                    result.add(item);
                    pendingItems.remove(item.getTrackNo());
                } else if (delay > 0 && (minTime == 0 || delay < minTime)) {
                    minTime = delay;
                }
            }

            // Factor 0.5 with smallest delay 4 gives 2 s, while delay 1 gives 0.5, raised to the 1
            // s floor; with no positive delay the previous wait is reused.
            if (minTime != 0) {
                retryDelay = config.getFactor() * minTime;
                retryDelay = retryDelay > 1 ? retryDelay : 1;
            }
            if (pendingItems.size() > 0) {
                // Converted to milliseconds; pollRunnable then resends only the still-pending
                // items.
                handler.postDelayed(pollRunnable, (long) (retryDelay * 1000));
            } else {
                resultCode = 999;
                Logger2.log(TAG, "后台查询请求结束");
                StatsReporter.reportOtherStat(OperationType.BACKEND_TRACK, "查询模块完整请求所需请求个数", "查询模块完整请求所需请求个数", requestCount, 5);
            }
            // The callback fires only when this poll resolved at least one item.
            if (result.size() != 0) {
                callback.onResult(this, result, null);
            }
        } else {
            // Any code other than 1 ends polling: no poll is scheduled and pendingItems keeps its
            // entries.
            Logger2.log(TAG, "后台请求查询出现异常,异常代码为:" + resultCode);
            StatsReporter.reportError(OperationType.BACKEND_TRACK, 2, "code_" + resultCode);
            callback.onResult(this, null, null);
        }
    }

    /**
     * Also reached from sendRequest on total timeout; no poll is scheduled after a failure.
     */
    private void onQueryFailed(VolleyError error) {
        Logger2.log(TAG, "后台查询请求失败 %s", error);
        currentRequest = null;
        resultCode = NetworkErrorClassifier.classifyError(error);
        callback.onResult(this, null, error);
    }

    public void reset() {
        Logger2.log(TAG, "后台查询请求服务重置");
        continueToken = "";
        resultCode = -100;
        retryDelay = 1;
        startTimeMillis = 0;

        allItems.clear();
        pendingItems.clear();
        // Stops a scheduled poll and the request in flight, so the old query neither sends nor
        // delivers after a restart.
        handler.removeCallbacks(pollRunnable);
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        requestCount = 0;
    }
}
