/*
 * Builds a TrackQueryManager from a NetworkManager, a record store and a default
 * BackendTrackConfig, starts a query for two numbers, and polls getStatus until it leaves 1. The
 * test then checks the request body the BackendServer recorded, and opens the database file
 * directly with SQLiteDatabase to read the columns the reply was written to. A fresh server is
 * started and stopped around each test, and its URL is passed through the belmevo.backend.url
 * property.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfig;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.trackrecorddal.TrackRecordStore;
import stubs.backend.BackendServer;

/**
 * The tracking query sends the numbers to the backend stand-in, and the reply lands in the
 * greenDAO table "a" of the record store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackQueryManagerTest {
    /**
     * The store is created with this file name, and the same name is used to open the file
     * read-only afterwards.
     */
    private static final String DB = "track-query-test.db";
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("belmevo.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    @Test
    public void queryForTwoNumbersIsSentAndItsResultStoredInTheTable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TrackRecordStore store = new TrackRecordStore(context, null, DB);
        store.addNumbers(Arrays.asList("RR123456789CN", "LX987654321DE"));
        TrackQueryManager manager = new TrackQueryManager(new NetworkManager(context, new NetworkCommunicator()),
                store, new BackendTrackConfig());

        manager.startQuery(new HashSet<>(Arrays.asList(
                new TrackRequestItem("RR123456789CN", "0", "0"),
                new TrackRequestItem("LX987654321DE", "0", "0"))));
        // Right after startQuery returns, the status is 1; the loop below waits up to 20 seconds
        // while it stays 1, and 999 is then the required end status.
        assertEquals(1, manager.getStatus());
        long deadline = System.currentTimeMillis() + 20000;
        while (manager.getStatus() == 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(999, manager.getStatus());

        List<JsonElement> sent = backend.received("/v5r/restapi/handler.ashx");
        // Exactly one request, and its data array has two entries, so both numbers went out in a
        // single request.
        assertEquals(1, sent.size());
        JsonArray data = sent.get(0).getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, data.size());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Columns are read by position: 0 n, 1 t_ret, 2 fc_id, 3 sc_id, 4 et, 5 ed, 6 tr. ORDER BY
        // n puts LX987654321DE before RR123456789CN.
        Cursor cursor = db.rawQuery("SELECT n, t_ret, fc_id, sc_id, et, ed, tr FROM a ORDER BY n", null);
        try {
            assertEquals(2, cursor.getCount());
            cursor.moveToNext();
            assertEquals("LX987654321DE", cursor.getString(0));
            assertEquals(1, cursor.getInt(1));
            assertEquals(1011, cursor.getInt(2));
            assertEquals(2011, cursor.getInt(3));
            cursor.moveToNext();
            assertEquals("RR123456789CN", cursor.getString(0));
            assertEquals(1, cursor.getInt(1));
            assertEquals(1011, cursor.getInt(2));
            assertEquals("2024-03-04 21:05:00", cursor.getString(4));
            assertEquals("Beijing, Handed over to the airline", cursor.getString(5));
            // tr is checked only for containment, so the rest of that column's text does not
            // affect the test.
            assertTrue(cursor.getString(6).contains("Departed from the sorting center"));
        } finally {
            // The finally block closes the cursor and the database even when an assertion fails.
            cursor.close();
            db.close();
        }
    }
}
