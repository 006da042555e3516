/*
 * Tests the message center reached from the main screen's message toolbar item: the unread badge,
 * loading and paging the list, opening a detail, marking one or all messages read, deleting one,
 * and loading again when the screen is reopened or resumed. Each test signs in against the backend
 * server inherited from the base class and drives the screens with Robolectric. It then checks
 * both the views and the requests the backend recorded under each request name. Rows are found by
 * scrolling the RecyclerView until a child shows the wanted title, since only laid-out rows exist
 * as child views, and a row's read state is read from the glyph it shows first.
 */
package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.msg.detail.common.MessageDetailActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;

/**
 * The message center, from the main screen's message icon and its unread badge.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessageCenterTest extends UserScreensTestBase {

    /**
     * Finds the unread dot inside the message item's custom action view, so the toolbar's menu
     * must already be inflated.
     */
    private static View badge(TrackMainActivity main) {
        android.support.v7.widget.Toolbar toolbar = main.findViewById(belmevo.app.R.id.toolbar);
        return toolbar.getMenu().findItem(belmevo.app.R.id.menu_item_message).getActionView()
                .findViewById(belmevo.app.R.id.view_circle);
    }

    /**
     * The two glyph strings a row shows as its first text, one for an unread and one for a read
     * message; mark() is compared against them.
     */
    private static final String UNREAD = "\uf023";
    private static final String READ = "\uf024";

    /** The row of the list that shows the title, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        // Visits every adapter position, scrolling to it and settling so the RecyclerView binds
        // that row; a title below the visible rows is found only once its position has been
        // scrolled to.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(title)) {
                    return list.getChildAt(i);
                }
            }
        }
        // The failure message carries the whole list's text, so a missing title can be seen
        // against what was shown.
        throw new AssertionError("no row " + title + " in " + joined(list));
    }

    /** The icon of the row: the unread or the read mark. */
    private static String mark(RecyclerView list, String title) {
        // Relies on the mark being the first text that texts() returns for the row, ahead of the
        // title.
        return texts(row(list, title)).get(0);
    }

    /** The row's button that opens its menu. */
    private static View moreButton(View row) {
        // The button is taken as the parent of the tv_more view, not the text view itself.
        return (View) row.findViewById(belmevo.app.R.id.tv_more).getParent();
    }

    /** Starts the screen of the intent and keeps its lifecycle in hand. */
    private static ActivityController<MessageMainActivity> controller(android.content.Intent intent) throws Exception {
        // setup() runs create, start and resume; the controller is returned so tests can pause,
        // stop and restart the screen later, after 100 ms of queued work has run.
        ActivityController<MessageMainActivity> screen = Robolectric.buildActivity(MessageMainActivity.class, intent).setup();
        idle(100);
        return screen;
    }

    /** Scrolls the list to its end as a finger does, and lets the app page. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        // Scrolls by far more than any list's height so the end is reached; 30 settle calls of 100
        // ms each give the scroll and the next page about 3000 ms of main-looper time.
        list.smoothScrollBy(0, 100000);
        for (int i = 0; i < 30; i++) {
            settle();
        }
    }

    /** Signs in, opens the main screen and taps its message icon. */
    private TrackMainActivity signedInMainWithMessagesTapped() throws Exception {
        backend.addUser("msg@example.com", "secret1");
        logIn("msg@example.com", "secret1");
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_message);
        return main;
    }

    @Test
    public void messageCenter() throws Exception {
        backend.addUser("msg@example.com", "secret1");
        logIn("msg@example.com", "secret1");
        TrackMainActivity main = openMain();
        // Waits, because the badge's visibility can change after the main screen has opened.
        assertTrue(idleUntil(() -> badge(main).getVisibility() == View.VISIBLE));

        clickMenu(main, belmevo.app.R.id.menu_item_message);
        // Tapping the message item hides the badge at once, before the center is even built.
        assertEquals(View.GONE, badge(main).getVisibility());
        // The started intent is built with a controller here instead of follow(), so the center's
        // lifecycle can be paused and restarted below.
        ActivityController<MessageMainActivity> screen = controller(lastStarted(main));
        MessageMainActivity center = screen.get();
        RecyclerView list = find(center.getWindow().getDecorView(), RecyclerView.class);
        // The first page holds 10 messages; scrolling to the end loads 2 more, for 12 in all.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 10));
        assertEquals(UNREAD, mark(list, "Tell us what you think"));

        scrollToEnd(list);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 12));
        // Index 1 is the second GetMsgList request, the one the scroll sent; its createTime must
        // equal the literal that the backend's data leads to.
        assertEquals("2024-03-03 09:00:00", backend.received("GetMsgList").get(1).getAsJsonObject().get("createTime").getAsString());

        // The detail shows the content and marks the message read.
        click(((ViewGroup) row(list, "Tell us what you think")).getChildAt(0));
        // The center is paused and stopped before the detail opens, as when one screen covers
        // another, so the restart and resume below bring it back.
        screen.pause().stop();
        MessageDetailActivity detail = follow(center);
        // Exactly one GetMsgDetailList request is expected for the opened message.
        assertTrue(idleUntil(() -> backend.received("GetMsgDetailList").size() == 1));
        // Checks every WebView of the detail, since the content is loaded as data, not as a URL.
        assertTrue(idleUntil(() -> {
            for (WebView web : views(detail.getWindow().getDecorView(), WebView.class)) {
                if (shadowOf(web).getLastLoadData() != null
                        && shadowOf(web).getLastLoadData().data.contains("Message 12 of the message center")) {
                    return true;
                }
            }
            return false;
        }));
        // Finishing the detail and restarting the center acts as a return with back; the row's
        // mark must then have changed from UNREAD to READ.
        detail.finish();
        screen.restart().resume();
        settle();
        assertEquals(READ, mark(list, "Tell us what you think"));

        // Mark one read from its popup.
        click(moreButton(row(list, "Help us translate the app")));
        // Picks the item from the popup that the row's more button opened.
        pickFromPopup(UserResources.id.menu_mark_as_read);
        assertTrue(idleUntil(() -> READ.equals(mark(list, "Help us translate the app"))));
        // A single SetMsgReadState request shows that only this one message was marked.
        assertEquals(1, backend.received("SetMsgReadState").size());

        // Delete one from its popup.
        click(moreButton(row(list, "Add the home-screen widget")));
        pickFromPopup(UserResources.id.menu_delete);
        // Deleting removes the row from the list, taking the count from 12 to 11.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 11));
        assertFalse(joined(list).contains("Add the home-screen widget"));

        // Mark all read from the toolbar menu.
        android.support.v7.widget.Toolbar toolbar = center.findViewById(belmevo.app.R.id.toolbar);
        // Mark all read is a plain toolbar menu item, so it is triggered by its id rather than by
        // tapping an action view.
        toolbar.getMenu().performIdentifierAction(UserResources.id.menu_mark_all_read, 0);
        assertTrue(idleUntil(() -> READ.equals(mark(list, "Get notified of new events"))));
        // The SetUnreadToRead request carries a createTime, checked against a literal from the
        // backend's data.
        assertEquals("2024-03-12 09:00:00", backend.received("SetUnreadToRead").get(0).getAsJsonObject().get("createTime").getAsString());
    }

    @Test
    public void reopeningTheMessageCenterLoadsTheListAgain() throws Exception {
        TrackMainActivity main = signedInMainWithMessagesTapped();
        ActivityController<MessageMainActivity> first = controller(lastStarted(main));
        RecyclerView list = find(first.get().getWindow().getDecorView(), RecyclerView.class);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 10));
        // Going back and destroying the first center means the second tap opens a new instance,
        // which must send its own list request.
        first.get().onBackPressed();
        first.pause().stop().destroy();

        clickMenu(main, belmevo.app.R.id.menu_item_message);
        controller(lastStarted(main));
        // Two GetMsgList requests in all show that the reopened screen loaded the list again.
        assertTrue(idleUntil(() -> backend.received("GetMsgList").size() == 2));
    }

    @Test
    public void leavingBeforeTheListArrivesStillShowsItOnReturn() throws Exception {
        TrackMainActivity main = signedInMainWithMessagesTapped();
        ActivityController<MessageMainActivity> screen;
        // The stand-in answers no request while the test holds it, so the list is still on its
        // way when the user leaves the screen.
        synchronized (backend) {
            // Both setup() and the pause and stop happen while the lock is held, so the screen is
            // stopped before any response can arrive.
            screen = Robolectric.buildActivity(MessageMainActivity.class, lastStarted(main)).setup();
            screen.pause().stop();
        }
        // Once the lock is released, resuming the screen must still end with all 10 messages
        // shown.
        screen.restart().resume();
        RecyclerView list = find(screen.get().getWindow().getDecorView(), RecyclerView.class);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 10));
    }
}
