/*
 * Reacts to user account changes by rewriting the local track records. It registers itself with
 * UserManager on construction. When a user change moves away from platform 4, every record is
 * deleted and the listener receives the records that were active; otherwise records in modified
 * state 4 are deleted and the rest are set to state 1 and updated.
 */
package belmevo.app.buyer;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.sync.model.TrackSyncState;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.account.UserStateChangedEvent;
import belmevo.app.fundamental.analytics.Logger2;

public class TrackRecordEventHandler {


    public static final String TAG = TrackRecordEventHandler.class.getName();
    private final TrackRecordStore dao;
    private final UserManager eventBus;

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before a change away from platform 4 arrives, since that branch calls it without
     * a null check.
     */
    private OrderListener listener;

    public TrackRecordEventHandler(TrackRecordStore dao, UserManager eventBus) {
        this.dao = dao;
        this.eventBus = eventBus;
        this.eventBus.register(this);
    }

    /**
     * Acts only when the user changed. All records are loaded first, whichever branch runs.
     */
    public void onEventMainThread(UserStateChangedEvent event) {
        List<TrackRecord> allOrders = dao.loadAll();
        if (event.isUserChanged()) {
            // Only a change from platform 4 to any other platform takes this branch; every other
            // user change falls to the else branch.
            if (event.getLastPlatform() == 4 && event.getNowPlatform() != 4) {
                Logger2.log(TAG, "登出,删除所有单号");
                TrackSyncState.TrackSyncSets results = null;
                List<TrackRecord> activeRecords = dao.getActiveRecords();
                // results stays null when there are no active records, and the listener is then
                // called with null.
                if (activeRecords != null && activeRecords.size() > 0) {
                    results = new TrackSyncState.TrackSyncSets();
                    for (TrackRecord record : activeRecords) { // 将活跃的单号加入deleted
                        results.deletedRecords.add(record);
                    }
                }
                // All records loaded at the start are deleted, not only the active ones collected
                // above.
                dao.deleteRecords(allOrders);
                listener.onTrackRecordsRemoved(results);
            } else {
                List<TrackRecord> toUpdate = new ArrayList<>();
                List<TrackRecord> toDelete = new ArrayList<>();
                for (TrackRecord order : allOrders) {
                    if (order.getTrackNoModifiedState() == 4) {
                        toDelete.add(order);
                    } else {
                        order.setTrackNoModifiedState(1); // 重新标记为新增
                        toUpdate.add(order);
                    }
                }
                dao.deleteRecords(toDelete);
                dao.updateRecords(toUpdate);
                Logger2.log(TAG, "登录或uid改变,标记所有单号为新增");
            }
        }
    }


    interface OrderListener {
        void onTrackRecordsRemoved(TrackSyncState.TrackSyncSets results);
    }
}
