/*
 * Builds one Volley request queue per manager and funnels JSON requests into it. The constructor
 * wraps the chosen HurlStack in a NetworkAdapter and backs the queue with a disk cache in the app
 * cache's "backend" folder. It then registers the queue with the NetworkCommunicator and starts
 * it, so send can be used right after construction. Each send tags the request, counts it for
 * stats, attaches the shared RequestHeaders and enqueues it.
 */
package belmevo.app.backend.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.url.ApiReportTarget;
import belmevo.app.fundamental.NetworkCommunication.BaseHurlStack;
import belmevo.app.fundamental.NetworkCommunication.NetworkAdapter;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.TrustAllStack;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;

/**
 * 负责对所有http请求的统一管理
 */
public abstract class BackendRequestManager {
    public static final String logTag = BackendRequestManager.class.getName();
    protected RequestQueue requestQueue;
    protected RequestHeaders headers;

    public BackendRequestManager(final Context context, RequestHeaders headers, NetworkCommunicator networkCommunicator) {
        // When Logger2.isDebug reports true the queue gets a TrustAllStack; otherwise it gets a
        // BaseHurlStack.
        this(context, headers, networkCommunicator, Logger2.isDebug() ? new TrustAllStack() : new BaseHurlStack());
    }

    /**
     * 实例化一个请求管理器
     */
    public BackendRequestManager(final Context context, RequestHeaders headers, NetworkCommunicator networkCommunicator, HurlStack hurlStack) {
        this.headers = headers;
        File cacheDir = new File(context.getCacheDir(), "backend");

        // 创建一个网络请求的队列
        NetworkAdapter baseStack = new NetworkAdapter(hurlStack);
        DiskBasedCache diskCache = new DiskBasedCache(cacheDir);
        // The third argument gives the queue a single network dispatcher thread, so network calls
        // run one after another.
        requestQueue = new RequestQueue(diskCache, baseStack, 1);
        networkCommunicator.registerQueue(requestQueue);
        requestQueue.start();
    }

    public <T> void send(JsonRequest<T> request) {
        send(request,null);
    }

    public <T> void send(JsonRequest<T> request, String tag) {
        // A null or empty tag falls back to logTag, so all untagged requests share one tag and
        // Volley's cancelAll can target them together.
        request.setTag(TextUtils.isEmpty(tag) ? logTag : tag);
        // Counted with 0 at send time; RequestFinishedHandler adds a count with 1 when the call
        // fails.
        StatsReporter.reportCount(new ApiReportTarget(request), 0);
        Logger2.debug(logTag, "发送请求:%s", request.getUrl());
        // Must be set before add: getBody writes these headers into the body's Cookies field, and
        // deliverPayload merges returned cookies back into them.
        request.setRequestHeaders(headers);
        requestQueue.add(request);

    }

}
