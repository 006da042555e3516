/*
 * Pairs a position with a TrackSyncSets and exposes both through getters; the pair cannot be
 * changed, but the sets inside it can.
 */
package belmevo.app.sync.model;

public class TrackRecordPair {
    private final int position;
    private final TrackSyncState.TrackSyncSets record;
    public TrackRecordPair(int pos, TrackSyncState.TrackSyncSets rcd) {
        position = pos;
        record = rcd;
    }

    public int getPosition() {
        return position;
    }

    public TrackSyncState.TrackSyncSets getRecord() {
        return record;
    }
}
