/*
 * Keeps the local tracking-number store in step with the server while a logged-in user with role 4
 * is active. A full sync asks TrackNoListFetcher for the server list. The computed differences go
 * to OrderSyncManager, and its completion comes back through onSyncDone, which publishes
 * TrackRecordPair and TrackRecordLink events on the EventBus. Local edits arrive as
 * TrackRecordChangeEvent and are collected in pendingModify. syncRunnable submits them once
 * delayMs has passed without another edit. serviceStarted gates all of this, and
 * UserStateChangedEvent stops or restarts it.
 */
package belmevo.app.buyer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.VolleyError;

import java.util.Date;
import java.util.HashMap;

import de.greenrobot.event.EventBus;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.account.UserStateChangedEvent;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.sync.model.TrackNoSyncOrderModel;
import belmevo.app.sync.model.TrackRecordLink;
import belmevo.app.sync.model.TrackRecordPair;
import belmevo.app.sync.model.TrackSyncState;
import belmevo.app.sync.request.RequestCallback;
import belmevo.app.sync.request.TrackNoListFetcher;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordChangeEvent;
import belmevo.app.trackrecorddal.TrackRecordStore;

public class SyncManager implements RequestCallback, TrackRecordEventHandler.OrderListener,
        OrderSyncManager.SyncCallback {
    public static final String TAG = SyncManager.class.getName();
    private final TrackRecordEventHandler eventRelay;
    private OrderSyncManager modifySender;
    private TrackNoListFetcher trackNoFetcher;
    /**
     * Local edits not yet submitted, keyed by track number; null when nothing is queued. sync()
     * discards it, and syncRunnable clears it once OrderSyncManager accepts it.
     */
    private TrackSyncState.TrackBucket pendingModify;
    // 0: full sync running, 1: finished, -1: failed
    private int syncState = 1;
    /**
     * Set after a successful full sync and cleared by stop() or a failed modify submit. While
     * false, a successful modify submit triggers a fresh full sync.
     */
    boolean hasUnreadChanges = false;
    private TrackRecordStore trackRecordStore;
    private final UserManager networkStatus;
    /**
     * Checked by sync() and by the change handler; nothing is fetched or queued while false.
     */
    private boolean serviceStarted = false;
    private final EventBus eventBus;
    /**
     * Debounce delay for submitting queued edits, read once from the configuration.
     */
    private final int delayMs;
    private final TrackRecordTrimmer archiveManager;

    SyncManager(TrackRecordEventHandler eventRelay, OrderSyncManager modifySender,
                TrackNoListFetcher trackNoFetcher, TrackRecordStore trackRecordStore,
                UserManager networkStatus, @Nullable EventBus eventBus,
                BuyerConfiguration buyerConfiguration, TrackRecordTrimmer archiveManager) {
        this.eventRelay = eventRelay;
        this.modifySender = modifySender;
        this.trackNoFetcher = trackNoFetcher;
        this.trackRecordStore = trackRecordStore;
        // Without a supplied bus a private one is created, so only objects added through
        // registerBus receive these events.
        this.eventBus = eventBus == null ? new EventBus() : eventBus;
        this.networkStatus = networkStatus;
        this.delayMs = buyerConfiguration.getSyncPendingDelay();

        // The callbacks are wired before start() below can launch a fetch, because every result
        // reaches this object only through them.
        this.trackNoFetcher.setCallback(this);
        this.modifySender.setCallbackFor(this);
        eventRelay.setListener(this);
        this.trackRecordStore.register(this);

        this.archiveManager = archiveManager;
        // Records trimmed at construction are announced as link event type 2; a null result means
        // nothing was trimmed.
        TrackSyncState.TrackSyncSets trackSyncSets = archiveManager.trimOldRecords();
        if (trackSyncSets != null) {
            int size = trackSyncSets.addedNos.size();
            Logger2.logEvent("特殊事件", "单号超出限制，前端归档", "打开时归档 count:" + size, size);
            postSyncEvent(2, trackSyncSets);
        }

        networkStatus.register(this);
        // Syncing starts only for a logged-in user whose role is 4; in every other case deleted
        // records are only removed locally.
        boolean onSyncService = networkStatus.isLoggedIn()
                && networkStatus.getCurrentUser() != null
                && networkStatus.getCurrentUser().getRole() == 4;
        if (!onSyncService) {
            archiveManager.removeDeletedRecords();
        } else {
            start();
        }
    }

    SyncManager(UserManager networkStatus, BuyerRequestFactory apiClient,
                BuyerService requestTracker, BuyerConfiguration configuration,
                TrackRecordStore trackRecordStore, UserManager accountManager) {
        this(new TrackRecordEventHandler(trackRecordStore, networkStatus),
                new OrderSyncManager(apiClient, requestTracker, trackRecordStore),
                new TrackNoListFetcher(apiClient, requestTracker, trackRecordStore),
                trackRecordStore, accountManager, null,
                configuration, new TrackRecordTrimmer(trackRecordStore));
    }


    public void start() {
        serviceStarted = true;
        sync();
    }

    /**
     * Cancels both in-flight requests and the pending debounce. pendingModify is kept, but the
     * next sync() discards it.
     */
    public void stop() {
        serviceStarted = false;
        trackNoFetcher.cancel();
        modifySender.cancelSync();
        hasUnreadChanges = false;
        BackgroundTaskRunner.removeCallbacks(syncRunnable);
    }

    @Override
    public void onTrackRecordsRemoved(TrackSyncState.TrackSyncSets sets) {
        // Type 3 is posted only when at least one record was deleted.
        if (sets != null && sets.deletedRecords.size() > 0)
            postSyncEvent(3, sets);
    }

    /**
     * Skipped when the service is stopped or a full list fetch is already running.
     */
    void sync() {
        if (!serviceStarted) {
            Logger2.debug(TAG, "服务未启动,不执行同步");
            return;
        }
        if (trackNoFetcher.isFetching()) {
            Logger2.debug(TAG, "同步请求正在执行");
            return;
        }
        Logger2.debug(TAG, "开始同步单号");

        // The full fetch rebuilds the upload set from the store's modified states, so any running
        // submit and any queued edits are dropped. syncState 0 tells onSyncDone that the next
        // completion belongs to this full sync.
        modifySender.cancelSync();
        pendingModify = null;
        BackgroundTaskRunner.removeCallbacks(syncRunnable);
        syncState = 0;
        trackNoFetcher.fetchAllTrackNos();
    }

    @Override
    public void onFetchSuccess(@NonNull TrackSyncState result) {
        modifySender.startSync(result);
    }

    @Override
    public void onFetchError(@Nullable VolleyError error) {
        Logger2.debug(TAG, "获取全部请求网络错误,同步失败:%s", error);
        // A failed list fetch posts a pair with -1 and no sets.
        syncState = -1;
        eventBus.post(new TrackRecordPair(syncState, null));
    }

    @Override
    public void onSyncDone(boolean succeed, TrackSyncState syncResult) {
        TrackSyncState.TrackSyncSets trackSyncSets = archiveManager.trimOldRecords();
        if (trackSyncSets != null) {
            syncResult.pending.addedNos.addAll(trackSyncSets.addedNos);
            int size = trackSyncSets.addedNos.size();
            Logger2.logEvent("特殊事件", "单号超出限制，前端归档", "操作时归档 count:" + size, size);
        }

        // syncState 0 means this completion ends a full sync; any other value means it ends a
        // modify submit started by syncRunnable. For example, a successful full sync gives state
        // 1, link event 0 and a pair (1, pending), while a failed one gives a pair (-1, pending).
        if (syncState == 0) {
            if (succeed) {
                hasUnreadChanges = true;
                syncState = 1;
                Logger2.debug(TAG, "同步单号完成,标记未读单号%s", syncResult.pending.removedNos);
                postSyncEvent(0, syncResult.pending);
            } else {
                syncState = -1;
                Logger2.debug(TAG, "同步失败");
            }
            eventBus.post(new TrackRecordPair(syncState, syncResult.pending));
        } else {
            if (succeed) {
                // A modify submit that succeeds while no full sync result is unread runs sync()
                // before posting link event 1.
                if (!hasUnreadChanges) {
                    sync();
                }
                Logger2.debug(TAG, "修改提交完成");
                postSyncEvent(1, syncResult.pending);
            } else {
                hasUnreadChanges = false;
                Logger2.debug(TAG, "修改提交失败");
            }
        }
    }

    public void onEventMainThread(TrackRecordChangeEvent event) {
        // Type 4 is ignored. Changes are also ignored while stopped or during a full fetch, since
        // that fetch reads the store's current states anyway.
        if (event.getType() == 4) return;
        if (!serviceStarted) return;
        if (trackNoFetcher.isFetching()) return;
        Logger2.debug(TAG, "监听到数据库变动");
        HashMap<TrackRecord, TrackRecord> changes = event.getRecordMap();

        switch (event.getType()) {
            case 2:
            case 1:
                for (TrackRecord track : event.getRecords()) {
                    // For states 0 to 2: a record with no previous copy becomes state 1. A
                    // previous copy in state 0 with a changed alias, archive flag or carrier id
                    // becomes state 2, and the break below skips queueing when none of these
                    // changed. Previous states 1 and 2 are queued unchanged. State 4 is reset and
                    // queued; state 8 returns to 0 without queueing.
                    switch (track.getTrackNoModifiedState()) {
                        case 0:
                        case 1:
                        case 2:
                            TrackRecord old = changes.get(track);
                            if (old == null) {
                                track.setTrackNoModifiedState(1);
                            } else if (old.getTrackNoModifiedState() == 0) {
                                if (!TextUtils.equals(old.getTrackNoAlias(), track.getTrackNoAlias())
                                        || old.getIsArchived() != track.getIsArchived()
                                        || old.getFirstCarrierId() != track.getFirstCarrierId()
                                        || old.getSecondCarrierId() != track.getSecondCarrierId()) {
                                    track.setTrackNoModifiedState(2);
                                } else {
                                    break;
                                }
                            }
                            queueModify(track);
                            break;
                        case 4:
                            resetOrderFields(track);
                            queueModify(track);
                            break;
                        case 8:
                            track.setTrackNoModifiedState(0);
                            break;
                    }
                }
                break;
            default:
                Logger2.warn(TAG, "未知的修改类型");
        }
    }

    /**
     * Keying by track number means a later edit of the same number replaces the earlier one in the
     * bucket. Each call restarts the debounce.
     */
    private void queueModify(TrackRecord track) {
        if (pendingModify == null) {
            pendingModify = new TrackSyncState.TrackBucket();
        }
        Logger2.debug(TAG, "数据库有变动,提交修改");

        TrackNoSyncOrderModel order = new TrackNoSyncOrderModel();
        order.copyFrom(track);
        pendingModify.recordsByNo.put(order.getTrackNo(), order);
        TrackSyncState syncing = modifySender.getSyncingOrder();
        // While a submit is in flight, the number is also added to that order's trackNos set.
        if (syncing != null) {
            syncing.trackNos.add(order.getTrackNo());
        }

        scheduleSync();
    }

    /**
     * Clears carrier, package, archive and tracking-result fields, marks the record read and
     * stamps the current time.
     */
    private void resetOrderFields(TrackRecord track) {
        track.setFirstCarrierId(0);
        track.setSecondCarrierId(0);
        track.setPackageState(0);
        track.setLatestEventDetail((String) null);
        track.setIsArchived(false);
        track.setTrackStateType(2);
        track.setHasRead(true);
        track.setLastUpdateTime(new Date(System.currentTimeMillis()));
        track.setTrackResult((String) null);
        track.setMultiMatchCarrier((String) null);
        track.setTrackRet((Integer) null);
        track.setLatestUnreadTrackTime((Date) null);
        track.setLatestUnreadEventHash((Integer) null);
    }

    /**
     * Removing before posting collapses a burst of edits into one run, delayMs after the last
     * edit.
     */
    void scheduleSync() {
        BackgroundTaskRunner.removeCallbacks(syncRunnable);
        BackgroundTaskRunner.postDelayed(syncRunnable, delayMs);
    }

    /**
     * Wraps the queued edits in a TrackSyncState with an empty unsynced index. If OrderSyncManager
     * refuses to start, the edits are kept and retried after another delayMs. The local syncState
     * here shadows the field, which it does not change.
     */
    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingModify != null) {
                Logger2.debug(TAG, "提交修改请求");
                TrackSyncState syncState = new TrackSyncState();
                syncState.bucket = pendingModify;
                syncState.unsynced = new TrackSyncState.TrackIndex();
                boolean started = modifySender.startSync(syncState);
                if (!started) {
                    scheduleSync();
                } else {
                    pendingModify = null;
                }
            }
        }
    };

    public void registerBus(Object o) {
        // The check avoids registering the same subscriber twice, which greenrobot EventBus
        // rejects with an exception.
        if (!eventBus.isRegistered(o)) {
            eventBus.register(o);
        }
    }

    public void unregisterBus(Object o) {
        eventBus.unregister(o);
    }

    /**
     * Link types used in this class: 0 full sync done, 1 modify submitted, 2 trimmed at open, 3
     * records removed.
     */
    private void postSyncEvent(int type, TrackSyncState.TrackSyncSets trackSyncSets) {
        TrackRecordLink event = new TrackRecordLink(type, trackSyncSets);
        eventBus.post(event);
    }

    public void onEventMainThread(UserStateChangedEvent event) {
        // No user (-1) stops syncing. A user change restarts it so the new user's list is fetched,
        // whatever the user type.
        if (event.getNowPlatform() == -1) {
            stop();
        } else if (event.isUserChanged()) {
            stop();
            start();
        }
    }
}
