/*
 * Runs the whole app under Robolectric against a local BackendServer and signs in through the
 * app's own UserDependencies client and data store. The test waits until the account's number is
 * downloaded and a number added on the phone is uploaded. It then signs out, snapshots the counts
 * of SetOrderTrackNo and GetOrderByUser requests, adds another number, and checks that neither
 * count moved. idle advances the main looper's clock along with the wall clock, so delayed work on
 * the main thread comes due during waits.
 */
package belmevo.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import belmevo.app.application.YQApplication;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.user.di.UserDependencies;
import stubs.backend.BackendServer;

/**
 * Account sync as the app joins it: signed in, a number added on the phone reaches the account and
 * the account's number comes down; signed out, an added number sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("belmevo.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    @Test
    public void signedInNumbersSyncAndSignedOutNothingIsSent() throws Exception {
        // The account exists on the server with one number before the app starts, so the download
        // direction can be checked.
        backend.addUser("ann@example.com", "secret1");
        backend.addTrackNumber("ann@example.com", "LX987654321DE");
        Robolectric.buildActivity(Activity.class).create();
        TrackDependencies.getInstance();
        UserManager user = YQApplication.getComponent().getBackendUser();
        TrackRecordStore store = YQApplication.getComponent().getTrackRecordDal();
        UserDependencies account = UserDependencies.getInstance();
        // The error listener throws an AssertionError on any login error; the success callback
        // ignores the reply because waitFor checks isLoggedIn instead.
        account.getDataStore().send(account.getNetworkClient().login("ann@example.com", "secret1", "",
                new JsonRequest.ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        throw new AssertionError(error);
                    }
                }));
        waitFor(user::isLoggedIn);
        // The account's number from the server shows up in the local store.
        waitFor(() -> store.getRecord("LX987654321DE") != null);

        store.addNumbers(Arrays.asList("RR123456789CN"));
        waitFor(() -> backend.trackNumbers("ann@example.com").contains("RR123456789CN"));

        // After logout, a 500 ms settle comes before the counts are read, so requests already in
        // flight are included in the baseline.
        user.logout();
        idle(500);
        int sent = backend.received("SetOrderTrackNo").size();
        int fetched = backend.received("GetOrderByUser").size();
        store.addNumbers(Arrays.asList("1Z999AA10123456784"));
        // Four seconds of idling lets delayed main-looper work come due; any request it sent for
        // the new number would raise the counts compared below.
        idle(4000);
        assertEquals(sent, backend.received("SetOrderTrackNo").size());
        assertEquals(fetched, backend.received("GetOrderByUser").size());
        // The server's own set for the account is checked too, in addition to the request counts.
        assertFalse(backend.trackNumbers("ann@example.com").contains("1Z999AA10123456784"));
    }

    /**
     * Up to 2000 rounds of idle(10), at least 20 seconds, then a final assert, so a condition that
     * never holds fails the test.
     */
    private static void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 2000 && !condition.holds(); i++) {
            idle(10);
        }
        assertTrue(condition.holds());
    }

    /**
     * Each round advances the looper clock by 10 ms and sleeps 10 ms until the wall-clock
     * deadline, and the do-while always runs at least one round; for example, idle(500) is about
     * 50 rounds and about 500 ms of looper time.
     */
    private static void idle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        do {
            // The main looper's clock follows the wall clock, so delayed work (the sync's debounce) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < deadline);
    }

    /**
     * holds may throw, so conditions can call server accessors that declare checked exceptions.
     */
    private interface Condition {
        boolean holds() throws Exception;
    }
}
