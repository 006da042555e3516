/*
 * Tests the home-screen widget: the list that its RemoteViewsFactory builds from stored tracking
 * numbers, the deep links its click actions start, its refresh against a local BackendServer, and
 * its redraw when numbers change. The server starts once for the class, and its URL reaches the
 * app through a system property that is cleared again afterwards. Before each test the application
 * is taken, a plain activity is created and the record store is taken from the app component. The
 * tests then drive YqWidgetProvider and YqWidgetService directly and read their views through
 * Robolectric's widget manager.
 */
package belmevo.app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;
import stubs.backend.BackendServer;

/**
 * The home-screen widget from the program's start: its list, its clicks and its refresh against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class YqWidgetTest {
    /**
     * Shared by all tests of the class; it records the requests it receives, which the refresh
     * test checks.
     */
    private static BackendServer backend;
    private Application app;
    private TrackRecordStore store;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendServer();
        // Port 0 lets the server take any free port; url() then gives the address that was chosen.
        backend.start(0);
        System.setProperty("belmevo.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).create();
        // Numbers added to this store show up in the widget's list, as the tests below rely on.
        store = YQApplication.getComponent().getTrackRecordDal();
    }

    @Test
    public void listShowsUnreadNumbersFirstAndAtMostTwentyWithViewMore() {
        List<String> numbers = new ArrayList<>();
        // Adds 25 numbers padded to nine digits; for example, i = 3 gives RB000000003CN.
        for (int i = 0; i < 25; i++) {
            numbers.add(String.format("RB%09dCN", i));
        }
        store.addNumbers(numbers);
        TrackRecord unread = store.getRecord("RB000000003CN");
        // Only this one record is made unread, so it must sort first.
        unread.setHasRead(false);
        store.updateRecord(unread);

        RemoteViewsService.RemoteViewsFactory factory = listFactory();
        // The count of 21 is 20 numbers plus one view-more row, although 25 are stored.
        assertEquals(21, factory.getCount());
        assertEquals("RB000000003CN", text(factory, 0, R.id.title));
        // Only the unread first row shows the circle; row 1 holds a read number.
        assertEquals(View.VISIBLE, view(factory, 0).findViewById(R.id.view_circle).getVisibility());
        assertEquals(View.GONE, view(factory, 1).findViewById(R.id.view_circle).getVisibility());
        // Position 20 is the last one, the view-more row.
        assertEquals(GlobalWord.otherViewMore.getValue(), text(factory, 20, R.id.tv_view_more));
    }

    @Test
    public void clicksOpenInputTheNumbersResultOrHome() {
        YqWidgetProvider provider = new YqWidgetProvider();

        // Each click action reaches the provider as a broadcast intent, and the started activity's
        // data is the deep link being checked.
        provider.onReceive(app, new Intent("belmevo.app.appwidget.CLICK_INPUT_ICON"));
        assertEquals(Uri.parse("belmevo://input"), shadowOf(app).getNextStartedActivity().getData());

        provider.onReceive(app, new Intent("belmevo.app.appwidget.CLICK_LIST_ITEM").putExtra("trackNo", "RR123456789CN"));
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("belmevo://detail?nums=RR123456789CN"), result.getData());
        assertEquals("appwidget", result.getStringExtra("from"));

        // Without a trackNo extra, a list click falls back to the home link.
        provider.onReceive(app, new Intent("belmevo.app.appwidget.CLICK_LIST_ITEM"));
        assertEquals(Uri.parse("belmevo://home"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void refreshQueriesTheNumbersAndRedraws() throws Exception {
        store.addNumbers(Arrays.asList("RR123456789CN"));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(YqWidgetProvider.class, R.layout.appwidget_main);
        // The refresh spinner stays hidden until a refresh starts.
        assertEquals(View.INVISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.iv_refreshing).getVisibility());

        new YqWidgetProvider().onReceive(app, new Intent("belmevo.app.appwidget.CLICK_REFRESH_ICON"));
        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.iv_refreshing).getVisibility());

        // Polls up to 200 times with 50 ms each, about 10 s, until the backend's answer has stored
        // a latest event for the number.
        for (int i = 0; i < 200 && store.getRecord("RR123456789CN").getLatestEventDetail() == null; i++) {
            idle(50);
        }
        // A further 1700 ms pass before the spinner is expected to be hidden again.
        idle(1700);
        assertEquals(View.INVISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.iv_refreshing).getVisibility());
        RemoteViewsService.RemoteViewsFactory factory = listFactory();
        assertEquals(View.VISIBLE, view(factory, 0).findViewById(R.id.latest_event).getVisibility());
        assertEquals(store.getRecord("RR123456789CN").getLatestEventDetail(), text(factory, 0, R.id.latest_event));
        // At least one query must have reached the backend's handler path.
        assertTrue(backend.received("/v5r/restapi/handler.ashx").size() > 0);
    }

    @Test
    public void changedNumbersRedrawThePlacedWidget() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Recreating the views on every update makes a redraw show up as a different View object.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int widgetId = widgets.createWidget(YqWidgetProvider.class, R.layout.appwidget_main);
        View before = widgets.getViewFor(widgetId);

        store.addNumbers(Arrays.asList("RR123456789CN"));
        // Adding a number to the store, with no call to the provider, must be enough to redraw the
        // placed widget.
        idle(10);
        assertNotSame(before, widgets.getViewFor(widgetId));
    }

    private RemoteViewsService.RemoteViewsFactory listFactory() {
        // Each call sets up a new service and takes a new factory from it.
        return Robolectric.setupService(YqWidgetService.class).onGetViewFactory(new Intent());
    }

    private View view(RemoteViewsService.RemoteViewsFactory factory, int position) {
        // Applies the row's RemoteViews into a throwaway parent, so that findViewById works on the
        // result.
        return factory.getViewAt(position).apply(app, new FrameLayout(app));
    }

    private String text(RemoteViewsService.RemoteViewsFactory factory, int position, int id) {
        return ((TextView) view(factory, position).findViewById(id)).getText().toString();
    }

    private static void idle(long millis) throws InterruptedException {
        // Sleeps in real time as well as advancing the main looper, so work on other threads gets
        // time to finish before the looper runs the tasks due in that span.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
