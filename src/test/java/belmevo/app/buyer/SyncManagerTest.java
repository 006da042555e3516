/*
 * Builds a SyncManager by hand from suppliers around the signed-in userManager, a
 * BuyerConfiguration and a record store of its own. It uses the backend, client, api, userManager,
 * context, headers and communicator fields of AccountStackTestBase. After login, the test
 * registers a result listener on the manager and waits for the first TrackRecordPair. It then
 * checks the store and the server's number set for the account, which cover both sync directions.
 */
package belmevo.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import belmevo.app.backend.account.AccountStackTestBase;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.sync.model.TrackRecordPair;
import belmevo.app.trackrecorddal.TrackRecordStore;

/**
 * The order sync of a signed-in user: the device's new number goes up to the account, and the
 * account's number from another device comes down into the store.
 */
public class SyncManagerTest extends AccountStackTestBase {

    @Test
    public void syncUploadsTheDevicesNumberAndDownloadsTheAccountsNumber() throws Exception {
        backend.addUser("ann@example.com", "secret1");
        // The server holds the account's own number before sync starts; this is the number that
        // should come down.
        backend.addTrackNumber("ann@example.com", "LX987654321DE");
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
        // The manager is built only after sign-in, so it finds a signed-in user.
        waitFor(userManager::isLoggedIn);

        // A database file of its own keeps this store separate from any other store in the run.
        final TrackRecordStore store = new TrackRecordStore(context, null, "sync-manager-test.db");
        store.addNumbers(Arrays.asList("RR123456789CN"));
        // A single configuration instance is handed to both the request factory and the manager
        // through suppliers, so both read the same settings.
        final BuyerConfiguration configuration = new BuyerConfiguration();
        SyncManager syncManager = SyncManagerFactory.create(() -> userManager,
                BuyerRequestFactoryFactory.create(() -> configuration),
                () -> new BuyerService(context, headers, communicator),
                () -> configuration, () -> store).get();
        final SyncResults results = new SyncResults();
        // Results reach the manager's bus and then SyncResults.onEventMainThread; the test waits
        // for the first one.
        syncManager.registerBus(results);
        waitFor(() -> !results.received.isEmpty());

        assertEquals(1, results.received.get(0).getPosition());
        assertNotNull(store.getRecord("LX987654321DE"));
        // Equal sets prove that the device's number was uploaded and that the account's number was
        // kept, with nothing else added.
        assertEquals(new HashSet<>(Arrays.asList("RR123456789CN", "LX987654321DE")),
                backend.trackNumbers("ann@example.com"));
    }

    /**
     * Polls for up to 20 seconds of wall-clock time, draining the main looper every 10 ms, and
     * ends with an assert that fails on timeout.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.holds() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.holds());
    }

    private interface Condition {
        boolean holds();
    }

    public static class SyncResults {
        /**
         * Holds results in arrival order, so index 0 is the first one delivered.
         */
        final List<TrackRecordPair> received = new ArrayList<>();

        public void onEventMainThread(TrackRecordPair result) {
            received.add(result);
        }
    }
}
