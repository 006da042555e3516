/*
 * Keeps Firebase App Indexing in step with the tracking record store by reacting to its change
 * events. Events of type 4 remove the index URLs of the records carried in the event. Every other
 * type schedules a background re-read of all unfinished records. During that re-read, records with
 * modified state 4 are removed from the index and the rest are updated. Names, texts and URLs are
 * built the same way as in AppIndexingService, so a URL produced here matches the entry that
 * service created and can remove it.
 */
package belmevo.app.businesslayer.appindexing;

import android.text.TextUtils;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordChangeEvent;
import belmevo.app.trackrecorddal.TrackRecordStore;

public class AppIndexingUpdater {
    public static final String TAG = AppIndexingUpdater.class.getName();

    private TrackRecordStore trackRecordDao;

    public AppIndexingUpdater(TrackRecordStore trackRecordDao) {
        this.trackRecordDao = trackRecordDao;
        // Registration happens in the constructor, so creating an instance is enough to start
        // receiving the store's change events.
        this.trackRecordDao.register(this);
    }

    /**
     * The event is final so that the background runnable can capture it.
     */
    public void onEventMainThread(final TrackRecordChangeEvent e) {
        switch (e.getType()) {
            // records were deleted
            case 4:
                removeIndexes(e.getRecords());
                break;
            default:
                // The store posts before it writes, so the store is re-read once the write is done.
                BackgroundTaskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshIndexes(e.getRecords());
                    }
                });
                break;
        }
    }

    private void removeIndexes(List<TrackRecord> records) {
        // An empty deletion list returns early, so remove is never called with an empty array.
        if (records.size() == 0) {
            return;
        }

        String[] urls = new String[records.size()];

        for (int i = 0; i < records.size(); i++) {
            // Each URL must be built exactly as it was when indexed, or remove will not match the
            // existing entry.
            urls[i] = buildUrl(records.get(i));
        }

        FirebaseAppIndex.getInstance().remove(urls);
        Logger2.debug(TAG, "移除单号索引 %s", urls);
    }

    private void refreshIndexes(List<TrackRecord> records) {
        ArrayList<Indexable> indexes = new ArrayList<>();
        List<String> urlsToRemove = new ArrayList<>();

        // The store is read again instead of using the event's records, so every unfinished record
        // is rebuilt, not only the changed ones.
        for (TrackRecord record : trackRecordDao.getUnfinishedRecords()) {
            // A record in modified state 4 has its URL removed from the index instead of being
            // updated.
            if (record.getTrackNoModifiedState() == 4) {
                urlsToRemove.add(buildUrl(record));
            } else {
                indexes.add(createIndexable(record));
            }
        }

        FirebaseAppIndex appIndex = FirebaseAppIndex.getInstance();

        // Updates are sent before removals, and each call is skipped when its list is empty.
        if (indexes.size() != 0) {
            Indexable[] indexables = indexes.toArray(new Indexable[indexes.size()]);
            appIndex.update(indexables);
            Logger2.debug(TAG, "更新单号索引 %s", indexables);
        }

        if (urlsToRemove.size() != 0) {
            String[] urls = urlsToRemove.toArray(new String[urlsToRemove.size()]);
            appIndex.remove(urls);
            Logger2.debug(TAG, "移除单号索引 %s", urls);
        }
    }

    private Indexable createIndexable(TrackRecord record) {
        String trackNo = record.getTrackNo();

        // A non-empty alias is prefixed, so alias "Shoes" and number "AB123" give "Shoes AB123".
        if (!TextUtils.isEmpty(record.getTrackNoAlias())) {
            trackNo = String.format(Locale.ENGLISH, "%s %s",
                    record.getTrackNoAlias(), trackNo);
        }

        Indexable result = Indexables.noteDigitalDocumentBuilder()
                .setName(trackNo)
                .setText(getText(record))
                .setUrl(buildUrl(record))
                .build();

        return result;
    }

    private String buildUrl(TrackRecord record) {
        String url = String.format(Locale.ENGLISH, "%s%s",
                "belmevo://detail?nums=", record.getTrackNo());

        return url;
    }

    private String getText(TrackRecord record) {
        String text = record.getLatestEventDetail();

        // Only null falls back to the no-event tip; an empty detail is kept.
        if (text == null) {
            text = YQApplication.getComponent().getUiBaseService().formatNoEventTips(record);
        }

        return text;
    }
}
