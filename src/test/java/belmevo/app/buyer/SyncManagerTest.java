package belmevo.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.HashSet;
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
import belmevo.app.sync.model.TrackRecordPair;
import belmevo.app.trackrecorddal.TrackRecordStore;
import stubs.backend.BackendServer;

/**
 * The order sync of a signed-in user: the device's new number goes up to the account, and the
 * account's number from another device comes down into the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SyncManagerTest {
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
    public void syncUploadsTheDevicesNumberAndDownloadsTheAccountsNumber() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("sync-manager-test", Context.MODE_PRIVATE);
        backend.addUser("ann@example.com", "secret1");
        backend.addTrackNumber("ann@example.com", "LX987654321DE");
        final RequestHeaders headers = new RequestHeaders(new CookieStore(prefs));
        final NetworkCommunicator communicator = new NetworkCommunicator();
        final UserHttpClient client = new UserHttpClient(context, headers, communicator);
        final AppPreferences appPreferences = new AppPreferences(prefs);
        final AccountRequests api = new AccountRequests(appPreferences, new UserConfiguration());
        final UserManager userManager = UserManagerFactory.create(() -> api, () -> headers,
                DeviceUpdaterFactory.create(() -> client, () -> api, () -> headers),
                UserInfoStoreFactory.create(() -> client, () -> api, () -> headers, () -> appPreferences),
                () -> communicator).get();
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
        waitFor(userManager::isLoggedIn);

        final TrackRecordStore store = new TrackRecordStore(context, null, "sync-manager-test.db");
        store.addNumbers(Arrays.asList("RR123456789CN"));
        final BuyerConfiguration configuration = new BuyerConfiguration();
        SyncManager syncManager = SyncManagerFactory.create(() -> userManager,
                BuyerRequestFactoryFactory.create(() -> configuration),
                () -> new BuyerService(context, headers, communicator),
                () -> configuration, () -> store).get();
        final SyncResults results = new SyncResults();
        syncManager.registerBus(results);
        waitFor(() -> !results.received.isEmpty());

        assertEquals(1, results.received.get(0).getPosition());
        assertNotNull(store.getRecord("LX987654321DE"));
        assertEquals(new HashSet<>(Arrays.asList("RR123456789CN", "LX987654321DE")),
                backend.trackNumbers("ann@example.com"));
    }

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
        final List<TrackRecordPair> received = new ArrayList<>();

        public void onEventMainThread(TrackRecordPair result) {
            received.add(result);
        }
    }
}
