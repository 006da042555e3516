/*
 * Fetches server details for a set of track numbers and reports through RequestCallback. fetch()
 * remembers the state and sends one query for bucket.nos. onFetchResponse fills that same state's
 * failed index and passes it to onFetchSuccess. Only the latest request and state are held, and
 * cancel() drops both. setCallback must be called before a response or error arrives.
 */
package belmevo.app.sync.request;

import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;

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

public class FetchRequester {
    public static final String TAG = FetchRequester.class.getName();
    private BuyerRequestFactory apiClient;
    private BuyerService requestTracker;
    private TrackSyncState pendingResult;
    private JsonRequest fetchRequest;
    private RequestCallback callback;

    public FetchRequester(BuyerRequestFactory apiClient, BuyerService requestTracker) {
        this.apiClient = apiClient;
        this.requestTracker = requestTracker;
    }

    public void fetch(@NonNull final TrackSyncState syncResult) {
        // Kept so the response handler can compare the returned numbers with the ones requested.
        pendingResult = syncResult;
        final Set<String> idList = syncResult.bucket.nos;
        // With no numbers, no request is sent and failed becomes an empty index; no callback fires
        // in this case.
        if (idList.size() == 0) {
            syncResult.failed = new TrackSyncState.TrackIndex();
        } else {
            fetchRequest = apiClient.buildQueryRequest(idList,
                    new JsonRequest.ResponseCallback<TrackInfoResponse>() {
                        @Override
                        public void onResponse(ResponseEnvelope<TrackInfoResponse> response) {
                            onFetchResponse(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger2.debug(TAG, "获取请求网络错误,同步失败:%s", error);
                            callback.onFetchError(error);
                        }
                    });
            requestTracker.send(fetchRequest);
            Logger2.debug(TAG, "发送获得请求");
        }
    }

    private void onFetchResponse(ResponseEnvelope<TrackInfoResponse> response) {
        // A non-zero server code is reported as an error with a null VolleyError.
        if (response.getCode() != 0) {
            Logger2.debug(TAG, "单号获取请求失败");
            callback.onFetchError(null);
        } else {
            TrackSyncState.TrackIndex synced = new TrackSyncState.TrackIndex();
            TrackInfoResponse data = response.getData();

            List<TrackNoSyncOrderModel> trackInfos = data.getTrackInfos();
            for (TrackNoSyncOrderModel model : trackInfos) {
                synced.recordsByNo.put(model.getTrackNo(), model);
            }

            // Numbers the server did not return end up in nos. For example, requesting {A, B, C}
            // when A and C come back gives recordsByNo {A, C} and nos {B}.
            Set<String> pendingNos = new HashSet<>(pendingResult.bucket.nos);
            for (TrackNoSyncOrderModel model : trackInfos) {
                pendingNos.remove(model.getTrackNo());
            }

            synced.nos.addAll(pendingNos);
            pendingResult.failed = synced;
            callback.onFetchSuccess(pendingResult);
        }
    }

    /**
     * Clears the remembered state as well, so a later fetch starts without it.
     */
    public void cancel() {
        if (fetchRequest != null) {
            fetchRequest.cancel();
            fetchRequest = null;
        }
        pendingResult = null;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}
