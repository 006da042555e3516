/*
 * Fetches the server's full track-number list and compares it with every record in
 * TrackRecordStore. buildSyncResult decides which numbers to download (bucket.nos) and which local
 * records to upload (bucket.recordsByNo). It also lists local records missing from the server list
 * (unsynced.nos). At most one list request is held, and starting a new one cancels the old.
 * listRequest is cleared before any callback runs, so isFetching() is already false inside it.
 */
package belmevo.app.sync.request;

import android.support.annotation.VisibleForTesting;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Date;
import java.util.List;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.activity.TextFormatter;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.buyer.BuyerRequestFactory;
import belmevo.app.buyer.BuyerService;
import belmevo.app.sync.model.TrackInfoResponse;
import belmevo.app.sync.model.TrackNoSyncOrderModel;
import belmevo.app.sync.model.TrackSyncState;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

public class TrackNoListFetcher {
    public static final String TAG = TrackNoListFetcher.class.getName();

    private TrackRecordStore trackRecordStore;
    private final BuyerService requestTracker;
    private final BuyerRequestFactory apiClient;
    private RequestCallback callback;
    private JsonRequest listRequest;

    public TrackNoListFetcher(BuyerRequestFactory apiClient, BuyerService requestTracker,
                              TrackRecordStore trackRecordStore) {
        this.apiClient = apiClient;
        this.requestTracker = requestTracker;
        this.trackRecordStore = trackRecordStore;
    }

    /**
     * Canceling the previous request keeps a single list fetch outstanding.
     */
    public void fetchAllTrackNos() {
        if (listRequest != null) {
            listRequest.cancel();
        }
        // Null is passed where FetchRequester passes its set of numbers.
        listRequest = apiClient.buildQueryRequest(null,
                new JsonRequest.ResponseCallback<TrackInfoResponse>() {
                    @Override
                    public void onResponse(ResponseEnvelope<TrackInfoResponse> response) {
                        onFetchResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onFetchError(error);
                    }
                });
        requestTracker.send(listRequest);
    }

    @VisibleForTesting
    void onFetchResponse(ResponseEnvelope<TrackInfoResponse> response) {
        // Cleared before the callback so that a sync() started from it is not blocked by
        // isFetching().
        listRequest = null;
        if (response.getCode() != 0) {
            Logger2.debug(TAG, "获取全部单号请求返回失败");
            callback.onFetchError(null);
        } else {
            TrackSyncState result = buildSyncResult(response.getData().getTrackInfos());
            callback.onFetchSuccess(result);
        }
    }

    private void onFetchError(VolleyError error) {
        listRequest = null;
        callback.onFetchError(error);
    }

    @VisibleForTesting
    public TrackSyncState buildSyncResult(List<TrackNoSyncOrderModel> response) {
        TrackSyncState.TrackBucket trackBucket = new TrackSyncState.TrackBucket();
        // Every local record starts here; each one matched by a server number is removed, so the
        // list ends with local records absent from the server list.
        List<TrackRecord> trackNoSyncOrderModelList = trackRecordStore.loadAll();

        for (TrackNoSyncOrderModel orderModel : response) {
            String trackNo = orderModel.getTrackNo();
            // A null number, or one with invalid characters or an invalid length, is logged and
            // skipped.
            if (trackNo != null && !TrackNOValidation.containsInvalidChars(trackNo) && !TrackNOValidation.isInvalidLength(trackNo)) {
                TrackRecord order = trackRecordStore.getRecord(orderModel.getTrackNo());
                // A number unknown locally is queued for download.
                if (order == null) {
                    trackBucket.nos.add(orderModel.getTrackNo());
                } else {
                    // Server and local update times are compared in milliseconds; a missing local
                    // time counts as different.
                    long serverUpdateTime = TextFormatter.parseDate(orderModel.getUpdateTime()).getTime();
                    Date localUpdateTime = order.getServerLastModifiedTime();
                    trackNoSyncOrderModelList.remove(order);
                    // State 0 downloads only when the times differ. States 1 and 4 upload the
                    // local record. State 2 downloads when the times differ and otherwise uploads,
                    // so with a server time of 1000 ms, a local 1000 uploads and a local 900
                    // downloads. Any other state does neither.
                    switch (order.getTrackNoModifiedState()) {
                        case 0:
                            if (localUpdateTime == null
                                    || serverUpdateTime != localUpdateTime.getTime()) {
                                trackBucket.nos.add(order.getTrackNo());
                            }
                            break;
                        case 1:
                            // Fills the server-provided model from the local record before it is
                            // queued for upload.
                            orderModel.copyFrom(order);
                            trackBucket.recordsByNo.put(orderModel.getTrackNo(), orderModel);
                            break;
                        case 2:
                            if (localUpdateTime == null
                                    || serverUpdateTime != localUpdateTime.getTime()) {
                                trackBucket.nos.add(order.getTrackNo());
                            } else {
                                orderModel.copyFrom(order);
                                trackBucket.recordsByNo.put(orderModel.getTrackNo(), orderModel);
                            }
                            break;
                        case 4:
                            orderModel.copyFrom(order);
                            trackBucket.recordsByNo.put(orderModel.getTrackNo(), orderModel);
                            break;
                    }
                }
            } else {
                Logger2.warn(TAG, "后端返回单号格式不对 %s", trackNo);
            }
        }

        TrackSyncState.TrackIndex trackIndex = new TrackSyncState.TrackIndex();
        // Local-only records in states 0, 2 or 4 go into unsynced.nos. State 1 records are
        // uploaded as new models, and other states are ignored.
        for (TrackRecord orderModel : trackNoSyncOrderModelList) {
            switch (orderModel.getTrackNoModifiedState()) {
                case 0:
                case 2:
                case 4:
                    trackIndex.nos.add(orderModel.getTrackNo());
                    break;
                case 1:
                    TrackNoSyncOrderModel order = new TrackNoSyncOrderModel();
                    order.copyFrom(orderModel);
                    trackBucket.recordsByNo.put(order.getTrackNo(), order);
                    break;
            }
        }
        TrackSyncState resultState = new TrackSyncState();
        resultState.bucket = trackBucket;
        resultState.unsynced = trackIndex;
        return resultState;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public boolean isFetching() {
        // True only while a request is held and not canceled.
        return listRequest != null && !listRequest.isCanceled();
    }

    public void cancel() {
        if (listRequest != null) {
            listRequest.cancel();
            listRequest = null;
        }
    }
}
