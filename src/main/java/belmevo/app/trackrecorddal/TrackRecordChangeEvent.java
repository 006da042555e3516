/*
 * Describes one batch change to stored track records. It holds an int type, which the store posts
 * as 1 for insert, 2 for update and 4 for delete. It also holds the changed records and a map from
 * each record to its earlier cached copy, or null when there was none.
 */
package belmevo.app.trackrecorddal;

import java.util.HashMap;
import java.util.List;

/**
 * 单号改变事件模型，记录的状态和内容的变化
 */
public class TrackRecordChangeEvent {

    private final int type;

    private final HashMap<TrackRecord,TrackRecord> recordMap;

    private final List<TrackRecord> records;

    public TrackRecordChangeEvent(int type, List<TrackRecord> records,HashMap<TrackRecord, TrackRecord> recordMap) {
        this.type = type;
        this.recordMap = recordMap;
        this.records = records;
    }

    public int getType() {
        return type;
    }

    public HashMap<TrackRecord, TrackRecord> getRecordMap() {
        return new HashMap<TrackRecord, TrackRecord>(recordMap);
    }

    public List<TrackRecord> getRecords() {
        return records;
    }
}
