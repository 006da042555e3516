package belmevo.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.backend.account.AccountRequests;
import belmevo.app.backend.account.AppPreferences;
import belmevo.app.backend.account.DeviceUpdaterFactory;
import belmevo.app.backend.account.UserConfiguration;
import belmevo.app.backend.account.UserHttpClient;
import belmevo.app.backend.account.UserInfoStoreFactory;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.account.UserManagerFactory;
import belmevo.app.backend.request.protocol.CookieStore;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.sync.model.TrackSyncState;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;
import stubs.backend.BackendServer;

/**
 * The stored numbers follow the account: signing in marks them new, so that the sync uploads them
 * to the account (numbers deleted meanwhile go), and signing out deletes them from the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackRecordEventHandlerTest {
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("belmevo.backend.url", backend.url());
        AppEnvironment.init((Application) RuntimeEnvironment.getApplication(), "3.1.784", 3284);
    }

    @After
    public void stopBackend() {
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    @Test
    public void signInMarksTheNumbersNewAndSignOutDeletesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("event-handler-test", Context.MODE_PRIVATE);
        backend.addUser("ann@example.com", "secret1");
        final RequestHeaders headers = new RequestHeaders(new CookieStore(prefs));
        final NetworkCommunicator communicator = new NetworkCommunicator();
        final UserHttpClient client = new UserHttpClient(context, headers, communicator);
        final AppPreferences appPreferences = new AppPreferences(prefs);
        final AccountRequests api = new AccountRequests(appPreferences, new UserConfiguration());
        final UserManager userManager = UserManagerFactory.create(() -> api, () -> headers,
                DeviceUpdaterFactory.create(() -> client, () -> api, () -> headers),
                UserInfoStoreFactory.create(() -> client, () -> api, () -> headers, () -> appPreferences),
                () -> communicator).get();

        TrackRecordStore store = new TrackRecordStore(context, null, "event-handler-test.db");
        List<TrackRecord> records = store.addNumbers(Arrays.asList("RR123456789CN", "LX987654321DE"));
        records.get(0).setTrackNoModifiedState(0);
        records.get(1).setTrackNoModifiedState(4);
        store.updateRecords(records);
        TrackRecordEventHandler handler = new TrackRecordEventHandler(store, userManager);
        final List<TrackSyncState.TrackSyncSets> removed = new ArrayList<>();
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
        long deadline = System.currentTimeMillis() + 20000;
        while (!userManager.isLoggedIn() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(userManager.isLoggedIn());
        assertEquals(1, (int) store.getRecord("RR123456789CN").getTrackNoModifiedState());
        assertNull(store.getRecord("LX987654321DE"));
        assertTrue(removed.isEmpty());

        userManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.getAllRecords().isEmpty());
        assertEquals(1, removed.size());
        assertEquals(1, removed.get(0).deletedRecords.size());
    }
}
