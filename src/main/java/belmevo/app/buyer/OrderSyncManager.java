/*
 * Runs one order sync at a time. startSync gives the same TrackSyncState to a SubmitRequester and
 * a FetchRequester, and both report back to this object. Once the state holds both synced and
 * failed sets, server records are merged into the TrackRecordStore as inserts, updates and
 * deletes, collected in a TrackSyncSets kept on the state. Success and error both end in
 * notifyCallback.
 */
package belmevo.app.buyer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import belmevo.app.sync.model.TrackNoSyncOrderModel;
import belmevo.app.sync.model.TrackSyncState;
import belmevo.app.sync.request.FetchRequester;
import belmevo.app.sync.request.SubmitRequester;
import belmevo.app.sync.request.RequestCallback;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResult;
import belmevo.app.commonbusinesslayer.TrackChangeDetector;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.activity.TextFormatter;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

/**
 * 处理同步task
 */
class OrderSyncManager implements RequestCallback {


    public static final String TAG = OrderSyncManager.class.getName();
    private final SubmitRequester orderSyncTask;

    private final FetchRequester trackSyncTask;

    /**
     * Non-null while a sync runs; startSync refuses new work until notifyCallback or cancelSync
     * clears it.
     */
    private TrackSyncState syncingOrder;
    private SyncCallback callback;
    private TrackRecordStore dao;

    /**
     * Scheduled by startSync. When it fires, it runs the success path without a new fetch result,
     * finishing from the sets already on the state.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            OrderSyncManager.this.onFetchSuccess(null);
        }
    };

    OrderSyncManager(TrackRecordStore dao, SubmitRequester submitRequester, FetchRequester fetchRequester) {
        this.dao = dao;
        this.orderSyncTask = submitRequester;
        this.trackSyncTask = fetchRequester;

        this.orderSyncTask.setCallback(this);
        this.trackSyncTask.setCallback(this);
    }

    OrderSyncManager(BuyerRequestFactory requestFactory, BuyerService buyerService, TrackRecordStore dao) {
        this(dao, new SubmitRequester(requestFactory, buyerService)
                , new FetchRequester(requestFactory, buyerService));
    }

    /**
     * Does the same cleanup as notifyCallback, but the SyncCallback is not called.
     */
    public void cancelSync() {
        syncingOrder = null;
        BackgroundTaskRunner.cancel(timeoutTask);
        orderSyncTask.cancel();
        trackSyncTask.cancel();
    }

    boolean startSync(@NonNull TrackSyncState state) {
        // A second call while a sync is active returns false and leaves the running state
        // untouched.
        if (syncingOrder != null) {
            Logger2.log(TAG, "单号同步正在执行");
            return false;
        }
        Logger2.log(TAG, "开始提交/获得更新");
        syncingOrder = state;
        orderSyncTask.submit(state);
        trackSyncTask.fetch(state);
        // The timeout is only scheduled when both result sets are already on the passed state.
        if (state.failed != null && state.synced != null) {
            BackgroundTaskRunner.schedule(timeoutTask);
        }
        return true;
    }

    @Override
    public void onFetchError(@Nullable VolleyError error) {
        notifyCallback(false);
    }

    @Override
    public void onFetchSuccess(TrackSyncState state) {
        // The argument is ignored. Without both synced and failed sets on the running state, this
        // returns and the sync stays open.
        if (syncingOrder.failed == null || syncingOrder.synced == null)
            return;
        Logger2.log(TAG, "同步单号完成,写入数据库");
        // The result is stored on the state before saving, so the SyncCallback receives the merged
        // sets through state.pending.
        TrackSyncState.TrackSyncSets result = buildSyncResult(syncingOrder);
        syncingOrder.pending = result;
        saveResult(syncingOrder.pending);
        notifyCallback(true);
    }

    /**
     * Numbers already in trackNos are skipped, and every other number is classified once, synced
     * before failed. Submitted numbers left over that still exist locally are queued for deletion.
     * Example: with trackNos {A}, synced {A, B}, failed {B, C} and submitted {D}, where D is
     * stored, A is skipped, B is taken from synced, C from failed, and D is deleted.
     */
    private TrackSyncState.TrackSyncSets buildSyncResult(TrackSyncState syncingOrder) {
        HashSet<String> processedNos = new HashSet<>(syncingOrder.trackNos);
        TrackSyncState.TrackSyncSets tracker = new TrackSyncState.TrackSyncSets();
        for (TrackNoSyncOrderModel synced : syncingOrder.synced.recordsByNo.values()) {
            String trackNo = synced.getTrackNo();
            if (processedNos.contains(trackNo))
                continue;
            classifyModel(synced, tracker);
            processedNos.add(trackNo);
        }
        for (TrackNoSyncOrderModel synced : syncingOrder.failed.recordsByNo.values()) {
            String trackNo = synced.getTrackNo();
            if (processedNos.contains(trackNo))
                continue;
            classifyModel(synced, tracker);
            processedNos.add(trackNo);
        }
        HashSet<String> submittedTrackNos = new HashSet<>(syncingOrder.unsynced.nos);
        submittedTrackNos.addAll(syncingOrder.synced.nos);
        submittedTrackNos.addAll(syncingOrder.failed.nos);
        for (String submittedNo : submittedTrackNos) {
            if (processedNos.contains(submittedNo))
                continue;
            TrackRecord unprocessed = dao.getRecord(submittedNo);
            if (unprocessed != null) {
                processedNos.add(submittedNo);
                tracker.deletedRecords.add(unprocessed);
            }
        }
        return tracker;
    }

    /**
     * An unknown number gets a new record with store defaults and is queued for insert. A known
     * one is queued for update and may also land in addedNos, updatedNos or removedNos.
     */
    private void classifyModel(TrackNoSyncOrderModel model, TrackSyncState.TrackSyncSets tracker) {
        String trackNo = model.getTrackNo();
        TrackRecord existing = dao.getRecord(trackNo);
        if (existing == null) {
            existing = new TrackRecord();
            existing.setTrackNo(trackNo);
            dao.setDefaultValues(existing);
            existing.setTrackRet(-1000);
            tracker.changedRecords.add(existing);

        } else {
            tracker.records.add(existing);
            if (existing.getIsArchived() != model.isAvailable())
                tracker.addedNos.add(trackNo);

            // A carrier change wipes the cached tracking data. Because this clears the stored
            // track result, copyModelToRecord can then apply the model's event snapshot.
            if (existing.getFirstCarrierId() != model.getWeightOne()
                    || existing.getSecondCarrierId() != model.getWeightTwo()) {
                clearRecordFields(existing);
                tracker.updatedNos.add(trackNo);
            } else {// 承运商没变化. 刷新其他元素
                // With the same carriers, the record is only marked unread when the stored track
                // result shows a status change.
                if (hasChangedFields(model, existing)) {
                    tracker.removedNos.add(trackNo);
                    existing.setHasRead(false);
                }
            }
        }
        copyModelToRecord(model, existing);
    }

    @VisibleForTesting
    void saveResult(TrackSyncState.TrackSyncSets pending) {

        dao.insertRecords(new ArrayList<>(pending.changedRecords));
        dao.updateRecords(new ArrayList<>(pending.records));

        dao.deleteRecords(new ArrayList<>(pending.deletedRecords));
    }

    /**
     * The event snapshot from the model's zone is only applied when the record has no saved track
     * result.
     */
    private void copyModelToRecord(@NonNull TrackNoSyncOrderModel model, @NonNull TrackRecord synced) {
        Date lastModified = TextFormatter.parseDate(model.getUpdateTime());
        synced.setTrackNoAlias(model.getRemark());
        synced.setFirstCarrierId(model.getWeightOne());
        synced.setSecondCarrierId(model.getWeightTwo());
        synced.setServerLastModifiedTime(lastModified);
        synced.setTrackStateType(model.getTimestamp());
        synced.setIsArchived(model.isAvailable());
        synced.setTrackNoModifiedState(8);
        String eventSnapshot = model.getZone();
        if (!TextUtils.isEmpty(eventSnapshot) // 有事件快照
                && TextUtils.isEmpty(synced.getTrackResult())) { // 没有保存过事件
            TrackResult.TrackEvent event = null;
            // A snapshot that fails to parse, or parses to null, ends the method; the fields set
            // above keep their new values.
            try {
                event = new Gson().fromJson(eventSnapshot, TrackResult.TrackEvent.class);
            } catch (Exception e) { // 忽略
                return;
            }
            if (event == null)
                return;
            synced.setLatestEventDetail(event.getLocationText());
            synced.setPackageState(model.getErrorCode());
            synced.setLatestEventTime(event.getTime());
        }
    }

    /**
     * Resets the cached tracking fields, setting trackRet to -1000 as for a newly created record.
     */
    private void clearRecordFields(TrackRecord synced) {
        synced.setTrackResult(null);
        synced.setPackageState(0);
        synced.setLatestEventDetail(null);
        synced.setLatestEventTime(null);
        synced.setMultiMatchCarrier(null);
        synced.setTrackTime(null);
        synced.setTrackRet(-1000);
        synced.setLatestUnreadEventHash(null);
        synced.setLatestUnreadTrackTime(null);
    }

    /**
     * Treats the record as unchanged when the model has phase 0 or an empty title, or when the
     * stored track result is missing or cannot be parsed. Otherwise
     * TrackChangeDetector.isStatusChanged decides, using the stored unread hash and time and the
     * model's values.
     */
    private boolean hasChangedFields(TrackNoSyncOrderModel model, TrackRecord synced) {
        if (model.getPhase() == 0 || TextUtils.isEmpty(model.getTitle()))
            return false;
        int weight1 = model.getWeightOne();
        int weight2 = model.getWeightTwo();
        boolean isTerminal = model.isFinished();
        boolean isTerminal2 = model.isSettled();
        Date modifyDate = TextFormatter.parseDate(model.getTitle());
        Integer phase = model.getPhase();
        String trackResultJson = synced.getTrackResult();
        if (TextUtils.isEmpty(trackResultJson))
            return false;
        TrackResult trackResult;
        try {
            trackResult = new Gson().fromJson(trackResultJson, TrackResult.class);
        } catch (Exception parseError) {
            return false;
        }
        if (trackResult == null)
            return false; //解析出错.不做处理
        int trackResultCarrier = trackResult.getFirstCarrierId();
        int secondCarrier = trackResult.getSecondCarrierId();
        boolean hasEvent = TrackChangeDetector.hasItems(trackResult.getFirstCarrierEvents());
        boolean hasEvent2 = TrackChangeDetector.hasItems(trackResult.getSecondCarrierEvents());
        return TrackChangeDetector.isStatusChanged(synced.getLatestUnreadEventHash(), synced.getLatestUnreadTrackTime(), trackResultCarrier, secondCarrier, hasEvent, hasEvent2, phase, modifyDate, weight1, weight2, isTerminal, isTerminal2);
    }

    /**
     * Must be set before any sync finishes, since notifyCallback calls it without a null check.
     */
    public void setCallbackFor(SyncCallback callback) {
        this.callback = callback;
    }

    private void notifyCallback(boolean result) {
        Logger2.log(TAG, "调用回调,isSucceed:" + result);
        // The state is captured and syncingOrder cleared before the callback runs, so the callback
        // can start the next sync at once.
        TrackSyncState state = syncingOrder;
        syncingOrder = null;
        orderSyncTask.cancel();
        trackSyncTask.cancel();
        BackgroundTaskRunner.cancel(timeoutTask);
        callback.onSyncDone(result, state);
    }

    public TrackSyncState getSyncingOrder() {
        return this.syncingOrder;
    }


    interface SyncCallback {

        void onSyncDone(boolean isSucceed, TrackSyncState state);
    }
}
