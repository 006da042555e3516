/*
 * Holds an index together with a TrackSyncSets; both are fixed at construction.
 */
package belmevo.app.sync.model;

public class TrackRecordLink {
    private final int position;
    private final TrackSyncState.TrackSyncSets sets;

    public TrackRecordLink(int index, TrackSyncState.TrackSyncSets sets) {
        position = index;
        this.sets = sets;
    }
}
