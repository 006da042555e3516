/*
 * Runs the app's start-up version check against a local BackendServer, then repeats the check
 * through the component's UiView with new server versions. Each check is followed by
 * nextVersionDialog: it waits for VersionActivity to be started, builds it from that intent, and
 * returns the dialog it shows. The dialog's message and whether its negative button is shown tell
 * the optional update from the required one.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belmevo.app.application.YQApplication;
import belmevo.app.resource2.V6AppVersionStrings;
import belmevo.app.ui.base.dialog.version.VersionActivity;
import stubs.backend.BackendServer;

/**
 * Version check: at start, a newer version from the stand-in opens the version dialog; a minimum
 * above this version opens it too and says the update is required (no cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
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
    public void aNewerVersionOpensTheDialogAndARequiredOneSaysSo() throws Exception {
        // Only the first argument changes between the two checks, and that change turns the
        // optional dialog into the required one.
        backend.setVersions(3000, 3300);
        // Building the activity starts the app, and with it the start-up check.
        Robolectric.buildActivity(Activity.class).create();
        AlertDialog dialog = nextVersionDialog();
        assertEquals(V6AppVersionStrings.dlgContentCanUpdate.getValue(), message(dialog));
        // A shown negative button means the dialog can be dismissed.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());

        // The minimum rises above this version: the next check (as the settings screen starts it).
        backend.setVersions(3300, 3300);
        // Runs a second check without restarting the app.
        YQApplication.getComponent().getUiView().startCheck();
        dialog = nextVersionDialog();
        assertEquals(V6AppVersionStrings.dlgContentMustUpdate.getValue(), message(dialog));
        assertTrue(!dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    }

    /**
     * Polls up to 500 rounds, about 5 seconds, for a started activity; getNextStartedActivity
     * consumes each intent, so the second call sees only the second start.
     */
    private static AlertDialog nextVersionDialog() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(application).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(VersionActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the activity's lifecycle, which shows its dialog; getLatestDialog then
        // returns that dialog.
        Robolectric.buildActivity(VersionActivity.class, started).setup();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // The message text lives in the AlertDialog's standard android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
