/*
 * Keeps the number of unfinished records at 40 or fewer and purges records flagged for deletion.
 * trimOldRecords sorts the unfinished records with the comparator, archives the surplus at the
 * front of the sorted list and reports their numbers in addedNos. removeDeletedRecords deletes
 * every record in modified state 4 and reports them in deletedRecords.
 */
package belmevo.app.buyer;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import belmevo.app.sync.model.TrackSyncState;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

public class TrackRecordTrimmer {


    public static final String TAG = TrackRecordTrimmer.class.getName();
    private final TrackRecordStore dao;
    /**
     * Ascending order decides which records are trimmed first. Records whose carrier ids are both
     * 0 come before any with a carrier. Among those with a carrier, package state 20 comes first,
     * then package state 40, then the rest. Within each group, the older getLastUpdateTime comes
     * first. Example: a record without a carrier sorts ahead of a state-20 record even when it is
     * newer.
     */
    private final Comparator<TrackRecord> recordComparator = new Comparator<TrackRecord>() {
        @Override
        public int compare(TrackRecord lhs, TrackRecord rhs) {
            boolean lhsUnkown = lhs.getFirstCarrierId() != 0 || lhs.getSecondCarrierId() != 0;
            boolean rhsUnkown = rhs.getFirstCarrierId() != 0 || rhs.getSecondCarrierId() != 0;
            if (lhsUnkown || rhsUnkown) {
                if (lhsUnkown && rhsUnkown) {
                    boolean lhsNotfound = lhs.getPackageState() == 20;
                    boolean rhsNotfound = rhs.getPackageState() == 20;
                    if (lhsNotfound || rhsNotfound) {
                        if (lhsNotfound && rhsNotfound) {
                            return lhs.getLastUpdateTime().compareTo(rhs.getLastUpdateTime());
                        } else if (!lhsNotfound) {
                            return 1;
                        } else if (!rhsNotfound) {
                            return -1;
                        } else{
                            return lhs.getLastUpdateTime().compareTo(rhs.getLastUpdateTime());
                        }
                    } else {
                        boolean lhsExpired = lhs.getPackageState() == 40;
                        boolean rhsExpired = rhs.getPackageState() == 40;
                        if (lhsExpired && rhsExpired) {
                            return lhs.getLastUpdateTime().compareTo(rhs.getLastUpdateTime());
                        } else if (lhsExpired||rhsExpired) {
                            return lhsExpired?-1:1;
                        } else {
                            return lhs.getLastUpdateTime().compareTo(rhs.getLastUpdateTime());
                        }
                    }
                } else {
                    return lhsUnkown ? 1 : -1;
                }
            } else {
                return lhs.getLastUpdateTime().compareTo(rhs.getLastUpdateTime());
            }
        }
    };

    public TrackRecordTrimmer(TrackRecordStore dao) {
        this.dao = dao;
    }

    @Nullable
    TrackSyncState.TrackSyncSets trimOldRecords() {
        List<TrackRecord> trackRecordList = dao.getUnfinishedRecords();
        int activeRecordCount = trackRecordList.size();
        // At 40 or fewer, nothing is trimmed and null is returned.
        if (activeRecordCount <= 40)
            return null;

        Collections.sort(trackRecordList, recordComparator);
        // Example: 45 unfinished records give a sublist of the first 5 after sorting, and the
        // other 40 are kept.
        return collectTrimmed(dao, trackRecordList.subList(0, activeRecordCount - 40));
    }

    /**
     * Marks each record archived and lists its number in addedNos, then saves the changes through
     * one updateRecords call; the records stay in the store.
     */
    private TrackSyncState.TrackSyncSets collectTrimmed(TrackRecordStore dao, List<TrackRecord> toDelete) {
        TrackSyncState.TrackSyncSets result = new TrackSyncState.TrackSyncSets();
        for (TrackRecord deletedRecord : toDelete) {
            result.addedNos.add(deletedRecord.getTrackNo());
            deletedRecord.setIsArchived(true);
        }
        dao.updateRecords(toDelete);
        return result;
    }


    @Nullable
    TrackSyncState.TrackSyncSets removeDeletedRecords() {
        // A TrackSyncSets is returned even when nothing matched, with an empty deletedRecords.
        TrackSyncState.TrackSyncSets results = new TrackSyncState.TrackSyncSets();
        List<TrackRecord> toDelete = new ArrayList<>();
        for (TrackRecord record : dao.getAllRecords()) {
            if (record.getTrackNoModifiedState() == 4) {
                toDelete.add(record);
                results.deletedRecords.add(record);
            }
        }
        // The store is only called when at least one record matched.
        if (toDelete.size() != 0)
            dao.deleteRecords(toDelete);
        return results;
    }
}
