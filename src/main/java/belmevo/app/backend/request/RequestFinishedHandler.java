/*
 * Listens for every finished request on the NetworkCommunicator and reports failure statistics for
 * JsonRequests that were not cancelled. It registers itself in its constructor. It then sorts each
 * outcome into a Volley error, a non-zero server code or an unreadable envelope, and adds one
 * failure count when any of these occurs.
 */
package belmevo.app.backend.request;

import android.support.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.url.ApiReportTarget;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.analytics.StatsReporter;

public class RequestFinishedHandler implements RequestQueue.RequestFinishedListener {

    public RequestFinishedHandler(NetworkCommunicator communicator) {
        communicator.addRequestFinishedListener(this);
    }

    @Override
    public void onRequestFinished(@NonNull Request request) {
        if (!request.isCanceled() && request instanceof JsonRequest) {
            JsonRequest jsonRequest = (JsonRequest) request;

            // 只有当发送的是一个JSON的请求时才进行统计
            ApiReportTarget api;
            api = new ApiReportTarget(jsonRequest);

            // 只要有一次出错，都得进行统计
            boolean cntCall = false;
            NetworkResponse response = jsonRequest.getNetworkResponse();
            Integer code = jsonRequest.getResponseEnvelope() == null ? null : jsonRequest.getResponseEnvelope().getCode();

            VolleyError error = jsonRequest.getError();
            if (error != null) {
                // ParseError is reported with 1 and any other VolleyError with 0.
                StatsReporter.reportException(api, error instanceof ParseError?1:0, error);
                cntCall = true;
            } else if (code !=null) {
                // Zero and any code at or below -10000000 count as success; for example 3 and -5
                // are errors, while -10000001 is not.
                boolean isError = code > -10000000 && code != 0;
                if (isError) {
                    StatsReporter.reportError(api, 2, String.format("服务器返回Code:%s", code));
                    cntCall = true;
                }
            } else {
                // Reached when there is neither an error nor an envelope; the raw response body,
                // or null if none arrived, goes into the report text.
                StatsReporter.reportError(api, 1, String.format("JSON解析失败:%s", response == null ? null : new String(jsonRequest.getNetworkResponse().data)));
                cntCall = true;

            }
            if (cntCall) StatsReporter.reportCount(api, 1);
        }
    }
}
