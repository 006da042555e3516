/*
 * Mutable holder for one sync pass. It holds a bucket, three TrackIndex fields for unsynced,
 * synced and failed entries, the pending record sets and the full set of tracking numbers. The
 * fields are public, and every field except trackNos starts null, so sync code must create them
 * before use.
 */
package belmevo.app.sync.model;

import belmevo.app.trackrecorddal.TrackRecord;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 同步的状态汇总
 */
public class TrackSyncState {

    public static class TrackBucket {
        public final Set<String> nos = new HashSet<String>();
        public final Map<String, TrackNoSyncOrderModel> recordsByNo = new HashMap<String, TrackNoSyncOrderModel>();
    }

    public static class TrackIndex {
        public final Map<String, TrackNoSyncOrderModel> recordsByNo = new HashMap<String, TrackNoSyncOrderModel>();

        public final Set<String> nos = new HashSet<String>();
        public final Set<String> staleNos = new HashSet<String>();
    }

    /**
     * The three record sets are not final, so whole sets can be swapped in; the three number sets
     * are final and can only be filled or cleared in place.
     */
    public static class TrackSyncSets {
        public Set<TrackRecord> records = new HashSet<TrackRecord>();
        public Set<TrackRecord> changedRecords = new HashSet<TrackRecord>();
        public Set<TrackRecord> deletedRecords = new HashSet<TrackRecord>();
        public final Set<String> addedNos = new HashSet<String>();
        public final Set<String> updatedNos = new HashSet<String>();
        public final Set<String> removedNos = new HashSet<String>();
    }

    public TrackBucket bucket;
    public TrackIndex unsynced;
    public TrackIndex synced;
    public TrackIndex failed;
    public TrackSyncSets pending;
    public final Set<String> trackNos = new HashSet<String>();
}
