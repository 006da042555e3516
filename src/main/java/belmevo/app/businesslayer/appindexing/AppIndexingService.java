/*
 * Background intent service that publishes every unfinished tracking record to Firebase App
 * Indexing. For each intent it reads the unfinished records from the application component's
 * record store and turns each into a note document. The document's name is the alias plus the
 * tracking number, its text is the latest event or a no-event tip, and its URL is a detail deep
 * link. All documents go to Firebase in a single update call. IntentService runs onHandleIntent on
 * a worker thread, so the store read and the indexing happen off the main thread. The intent's
 * contents are not read.
 */
package belmevo.app.businesslayer.appindexing;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.trackrecorddal.TrackRecord;

public class AppIndexingService extends IntentService {

    public static final String TAG = AppIndexingService.class.getName();

    public AppIndexingService() {
        super("AppIndexingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<Indexable> indexes = new ArrayList<>();
        List<TrackRecord> records = YQApplication.getComponent().getTrackRecordDal().getUnfinishedRecords();

        for (TrackRecord record : records) {
            indexes.add(createIndexable(record));
        }

        // With no unfinished records, no update call is made.
        if (indexes.size() > 0) {
            Indexable[] indexables = indexes.toArray(new Indexable[indexes.size()]);
            FirebaseAppIndex.getInstance().update(indexables);
            Logger2.debug(TAG, "添加索引 单号：%s", records);
        }
    }

    private Indexable createIndexable(TrackRecord record) {
        String trackNo = record.getTrackNo();

        // For example, alias "Shoes" and number "AB123" give the name "Shoes AB123". A null or
        // empty alias leaves the number alone.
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

        // Only null triggers the fallback tip; an empty event detail is indexed as is.
        if (text == null) {
            text = YQApplication.getComponent().getUiBaseService().formatNoEventTips(record);
        }

        return text;
    }
}
