/*
 * Drives FCMMessagingService directly under Robolectric against a local BackendServer, whose URL
 * reaches the app through the belmevo.backend.url system property. The single test does four
 * things in order: it lets the app's start-up device update land, seeds a record marked read,
 * feeds the service two data messages and a token, and then checks the notification manager's
 * shadow, the record's read flag and the UpdateDevice bodies the server recorded. waitFor and idle
 * pair a real sleep with draining the main looper, because replies arrive on other threads and
 * their callbacks run only once the looper is drained.
 */
package belmevo.app.businesslayer.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.List;

import belmevo.app.application.YQApplication;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;
import stubs.backend.BackendServer;

/**
 * Push: a message with an alert for a tracked number posts a notification on the app's channel that
 * opens the number's result and marks it unread; one without an alert is dropped; a new token is
 * kept and goes out with UpdateDevice.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest {
    /**
     * Started once before all tests and stopped after them, so its recorded requests accumulate
     * across the whole class.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendServer();
        backend.start(0);
        // Set before anything in the test runs, so app code that reads the property finds this
        // server's URL.
        System.setProperty("belmevo.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        // Cleared before the server stops, so the property does not carry over into later test
        // classes in the same JVM.
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    @Test
    public void alertNotifiesAndMarksUnreadAndANewTokenIsSent() throws Exception {
        Robolectric.buildActivity(Activity.class).create();
        // Building the activity starts the app, which sends one device update; waiting for exactly
        // one means the later count of two can only come from onNewToken.
        waitFor(() -> backend.deviceUpdates().size() == 1);
        idle(300);
        TrackRecordStore store = YQApplication.getComponent().getTrackRecordDal();
        TrackRecord record = store.addNumbers(Arrays.asList("RR123456789CN")).get(0);
        // The record is saved as read, so the false read flag asserted later can only come from
        // the alert message.
        record.setHasRead(true);
        store.updateRecord(record);
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        // This message carries TrackNo but no alert; after 500 ms and a drained looper, the
        // notification count must still be zero.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("TrackNo", "RR123456789CN").build());
        idle(500);
        assertEquals(0, notifications.size());

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example")
                .addData("alert", "Your parcel was delivered").addData("TrackNo", "RR123456789CN").build());
        waitFor(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertNotNull(manager.getNotificationChannel("17_track_no"));
        assertEquals("17_track_no", notification.getChannelId());
        // The saved intent of contentIntent is what tapping the notification would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("belmevo://detail?nums=RR123456789CN", tap.getDataString());
        assertFalse(store.getRecord("RR123456789CN").getHasRead());

        service.onNewToken("push-token-0123456789");
        waitFor(() -> backend.deviceUpdates().size() == 2);
        // Index 0 is the start-up update and index 1 is the one sent for the new token.
        List<JsonObject> updates = backend.deviceUpdates();
        assertEquals("push-token-0123456789", updates.get(1).get("FPushToken").getAsString());
    }

    /**
     * Polls up to 1000 rounds of idle(10), about 10 seconds, then asserts once more, so a timeout
     * fails the test instead of passing silently.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.holds(); i++) {
            idle(10);
        }
        assertTrue(condition.holds());
    }

    private static void idle(long millis) throws InterruptedException {
        // Sleeping first gives background threads time to post their results; idle then runs
        // everything queued on the main looper.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private interface Condition {
        boolean holds();
    }
}
