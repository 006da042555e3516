/*
 * Wires a TrackRecordEventHandler to a record store of its own and to the base class's
 * userManager, then signs in and out through the base class's client and api. Before login, two
 * records are given different modified states and saved. After login, the test checks which record
 * survives and its new state, and that the removal listener stayed silent. After logout, it checks
 * that the store is empty and that exactly one removal was reported.
 */
package belmevo.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.backend.account.AccountStackTestBase;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.sync.model.TrackSyncState;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

/**
 * The stored numbers follow the account: signing in marks them new, so that the sync uploads them
 * to the account (numbers deleted meanwhile go), and signing out deletes them from the device.
 */
public class TrackRecordEventHandlerTest extends AccountStackTestBase {

    @Test
    public void signInMarksTheNumbersNewAndSignOutDeletesThem() throws Exception {
        backend.addUser("ann@example.com", "secret1");

        TrackRecordStore store = new TrackRecordStore(context, null, "event-handler-test.db");
        // The records addNumbers returns are changed and then saved together, so the handler sees
        // both states at sign-in.
        List<TrackRecord> records = store.addNumbers(Arrays.asList("RR123456789CN", "LX987654321DE"));
        records.get(0).setTrackNoModifiedState(0);
        records.get(1).setTrackNoModifiedState(4);
        store.updateRecords(records);
        // Built before login so it is in place when the sign-in happens.
        TrackRecordEventHandler handler = new TrackRecordEventHandler(store, userManager);
        final List<TrackSyncState.TrackSyncSets> removed = new ArrayList<>();
        // Each removal report is collected, which allows counting reports and their deleted
        // records.
        handler.setListener(new TrackRecordEventHandler.OrderListener() {
            @Override
            public void onTrackRecordsRemoved(TrackSyncState.TrackSyncSets results) {
                removed.add(results);
            }
        });

        client.send(api.login("ann@example.com", "secret1", "", new JsonRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        }));
        // Waits up to 20 seconds for sign-in, draining the main looper every 10 ms.
        long deadline = System.currentTimeMillis() + 20000;
        while (!userManager.isLoggedIn() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(userManager.isLoggedIn());
        // The record saved with state 0 now has state 1, while the one saved with state 4 has left
        // the store.
        assertEquals(1, (int) store.getRecord("RR123456789CN").getTrackNoModifiedState());
        assertNull(store.getRecord("LX987654321DE"));
        // The record dropped at sign-in was not reported through the listener.
        assertTrue(removed.isEmpty());

        userManager.logout();
        // One drain of the looper is enough for the logout handling to empty the store.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.getAllRecords().isEmpty());
        assertEquals(1, removed.size());
        // At logout the store held one record, RR123456789CN, so the single report lists one
        // deleted record.
        assertEquals(1, removed.get(0).deletedRecords.size());
    }
}
