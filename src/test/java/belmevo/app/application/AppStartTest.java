/*
 * Checks under Robolectric that the application start reports this install's device to a local
 * BackendServer only once an activity exists, and only once per process. One server serves the
 * whole class: it is started and its URL published as the belmevo.backend.url system property
 * before any test, and both are undone afterwards. The test waits by sleeping and then draining
 * the main looper, so work finished on other threads can post its results there before they are
 * checked.
 */
package belmevo.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import belmevo.app.application.dagger.AppComponent;
import belmevo.app.fundamental.preferences.PreferenceStore;
import stubs.backend.BackendServer;

/**
 * The program's start: Robolectric creates YQApplication from the manifest, and the first activity
 * makes StartupTracker create the modules, which register this install's device with the backend
 * stand-in, and report usage once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendServer();
        backend.start(0);
        // Set before any test touches the component, so code that reads belmevo.backend.url during
        // the test reaches this server.
        System.setProperty("belmevo.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        // The property is cleared first, so nothing run later in the same JVM is pointed at a
        // stopped server.
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    @Test
    public void firstActivityCreatesTheModulesWhichRegisterTheDevice() throws Exception {
        AppComponent component = YQApplication.getComponent();
        PreferenceStore preferences = component.getPreferences();
        // The count is captured before the activity, so the checks below use launches + 1 and hold
        // whatever count the store starts with.
        int launches = preferences.getLaunchCount();
        // Gives any request that would be sent without an activity time to arrive before the
        // emptiness check.
        idleUntil(100);
        // Nothing is sent before the first activity: the modules are created only then.
        assertTrue(backend.deviceUpdates().isEmpty());

        Robolectric.buildActivity(Activity.class).create();
        // Returns as soon as the first update arrives, or the possibly empty list after the
        // polling gives up.
        List<JsonObject> updates = waitForDeviceUpdate();

        String deviceId = component.getBackendTrack().getDeviceId();
        assertNotEquals("", deviceId);
        assertEquals(deviceId, updates.get(0).get("FDeviceId").getAsString());
        assertEquals(launches + 1, preferences.getLaunchCount());
        assertNotEquals(-1, preferences.getFirstOpenTime());

        // Later activities report nothing more.
        Robolectric.buildActivity(Activity.class).create();
        // A longer wait than above, so a duplicate report from the second activity would be seen
        // by the size check below.
        idleUntil(300);
        assertEquals(launches + 1, preferences.getLaunchCount());
        assertEquals(1, backend.deviceUpdates().size());
    }

    private static List<JsonObject> waitForDeviceUpdate() throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; if nothing arrives the empty list comes back
        // and updates.get(0) throws.
        for (int i = 0; i < 200 && backend.deviceUpdates().isEmpty(); i++) {
            idleUntil(50);
        }
        return backend.deviceUpdates();
    }

    private static void idleUntil(long millis) throws InterruptedException {
        // Sleep comes before idle, so callbacks posted to the main looper during the sleep are run
        // before the caller checks.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
