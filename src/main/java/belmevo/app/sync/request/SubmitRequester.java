/*
 * Uploads locally changed records from bucket.recordsByNo in one request and sorts the reply into
 * the state's synced index. Accepted models go into recordsByNo by number, rejected numbers into
 * staleNos, and numbers in neither list into nos. The same state object is then passed to
 * onFetchSuccess. Only the latest request and state are held; cancel() drops both.
 */
package belmevo.app.sync.request;

import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.buyer.BuyerRequestFactory;
import belmevo.app.buyer.BuyerService;
import belmevo.app.sync.model.TrackInfoResponse;
import belmevo.app.sync.model.TrackNoSyncOrderModel;
import belmevo.app.sync.model.TrackSyncState;

public class SubmitRequester {

    public static final String TAG = SubmitRequester.class.getName();
    private BuyerRequestFactory apiClient;
    private BuyerService requestTracker;
    private JsonRequest submitRequest;
    private RequestCallback callback;
    private TrackSyncState pendingResult;

    public SubmitRequester(BuyerRequestFactory apiClient, BuyerService requestTracker) {
        this.apiClient = apiClient;
        this.requestTracker = requestTracker;
    }

    public void submit(@NonNull TrackSyncState syncResult) {
        pendingResult = syncResult;
        // The body is a new ArrayList built from the bucket's models, so later changes to the
        // bucket map do not change its list.
        final TrackInfoResponse response = new TrackInfoResponse();
        response.setTrackInfos(new ArrayList<>(syncResult.bucket.recordsByNo.values()));
        // With nothing to upload, no request is sent and synced becomes an empty index; no
        // callback fires in this case.
        if (syncResult.bucket.recordsByNo.size() == 0) {
            syncResult.synced = new TrackSyncState.TrackIndex();
        } else {
            submitRequest = apiClient.buildSubmitRequest(response,
                    new JsonRequest.ResponseCallback<TrackInfoResponse>() {
                        @Override
                        public void onResponse(ResponseEnvelope<TrackInfoResponse> response) {
                            onSubmitResponse(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger2.debug(TAG, "提交请求网络错误,同步失败:%s", error);
                            callback.onFetchError(error);
                        }
                    });
            requestTracker.send(submitRequest);
            Logger2.debug(TAG, "发送提交请求");
        }
    }

    private void onSubmitResponse(ResponseEnvelope<TrackInfoResponse> response) {
        // A non-zero server code is reported as an error with a null VolleyError.
        if (response.getCode() != 0) {
            Logger2.debug(TAG, "提交请求返回失败");
            callback.onFetchError(null);
        } else {
            TrackInfoResponse data = response.getData();
            List<TrackNoSyncOrderModel> successes = data.getSuccessTrackInfos();
            List<TrackNoSyncOrderModel> failures = data.getFailedTrackInfos();
            TrackSyncState.TrackIndex synced = new TrackSyncState.TrackIndex();
            // Rejected numbers are only recorded in staleNos; their models are not kept.
            if (failures.size() != 0) {
                Logger2.debug(TAG, "有单号修改失败 :%s", failures);

                for (TrackNoSyncOrderModel fail : failures) {
                    synced.staleNos.add(fail.getTrackNo());
                }
            }

            for (TrackNoSyncOrderModel model : successes) {
                synced.recordsByNo.put(model.getTrackNo(), model);
            }

            // Submitted numbers that came back neither as success nor as failure
            Set<String> pendingNos = new HashSet<>(pendingResult.bucket.recordsByNo.keySet());
            // For example, submitting {A, B, C} with successes [A] and failures [B] gives
            // recordsByNo {A}, staleNos {B} and nos {C}.
            for (TrackNoSyncOrderModel model : successes) {
                pendingNos.remove(model.getTrackNo());
            }
            for (TrackNoSyncOrderModel model : failures) {
                pendingNos.remove(model.getTrackNo());
            }

            synced.nos.addAll(pendingNos);
            pendingResult.synced = synced;
            callback.onFetchSuccess(pendingResult);
        }
    }

    /**
     * Clears the remembered state along with the request, so a later submit starts fresh.
     */
    public void cancel() {
        if (submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
        pendingResult = null;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
