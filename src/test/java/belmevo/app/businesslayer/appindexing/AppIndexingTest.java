/*
 * Adds two numbers to the app's TrackRecordStore, then renames one and deletes the other, checking
 * after each step which entries the index holds and under what name. Each step idles the main
 * looper before checking, so the index work it posts has run. Finally the remaining entry is
 * removed by hand and the service answering the UPDATE_INDEX action is run; the entry it brings
 * back must come from the store.
 */
package belmevo.app.businesslayer.appindexing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import belmevo.app.application.YQApplication;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

/**
 * App indexing: numbers added and deleted update and remove their index entries (the App Indexing
 * stand-in), and the indexing service that Firebase starts re-indexes the unfinished numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppIndexingTest {
    /**
     * Index keys are detail links carrying the number as the nums parameter.
     */
    private static final String RR = "belmevo://detail?nums=RR123456789CN";
    private static final String LX = "belmevo://detail?nums=LX987654321DE";

    @Test
    public void addingAndDeletingUpdatesTheIndexAndTheServiceReindexes() {
        // An activity is created first, so the app's modules exist before the store is used, as
        // AppStartTest shows.
        Robolectric.buildActivity(Activity.class).create();
        TrackRecordStore store = YQApplication.getComponent().getTrackRecordDal();
        FirebaseAppIndex index = FirebaseAppIndex.getInstance();

        store.addNumbers(Arrays.asList("RR123456789CN", "LX987654321DE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(index.getIndexables().containsKey(RR));
        assertTrue(index.getIndexables().containsKey(LX));

        TrackRecord record = store.getRecord("LX987654321DE");
        record.setTrackNoAlias("Shoes");
        store.updateRecord(record);
        store.deleteRecords(Collections.singletonList(store.getRecord("RR123456789CN")));
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Indexable> entries = index.getIndexables();
        assertFalse(entries.containsKey(RR));
        // The name is the alias, a space, then the number: "Shoes" + " " + "LX987654321DE".
        assertEquals("Shoes LX987654321DE", entries.get(LX).getName());

        // With the index emptied, any entry present afterwards can only have been added by the
        // service.
        index.remove(LX);
        Context context = RuntimeEnvironment.getApplication();
        Intent update = new Intent("com.google.firebase.appindexing.UPDATE_INDEX").setPackage(context.getPackageName());
        // Checks that the manifest maps this action in this package to AppIndexingService.
        assertEquals(AppIndexingService.class.getName(),
                context.getPackageManager().resolveService(update, 0).serviceInfo.name);
        // handleIntent runs on the test thread and returns when the service's work is done.
        Robolectric.buildIntentService(AppIndexingService.class, update).create().handleIntent();
        // Only LX comes back, since RR was deleted from the store.
        assertEquals(Collections.singleton(LX), index.getIndexables().keySet());
    }
}
