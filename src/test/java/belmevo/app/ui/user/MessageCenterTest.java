package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.msg.detail.common.MessageDetailActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;

/**
 * Job 7: the message center list, paging, the detail, delete and mark all read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest extends UserScreensTestBase {

    @Test
    public void readPageDeleteAndMarkAllRead() throws Exception {
        backend.addUser("me@example.com", "secret1");
        logIn("me@example.com", "secret1");
        TrackMainActivity main = openMain();
        android.support.v7.widget.Toolbar toolbar = main.findViewById(belmevo.app.R.id.toolbar);
        final View badge = toolbar.getMenu().findItem(belmevo.app.R.id.menu_item_message).getActionView()
                .findViewById(belmevo.app.R.id.view_circle);
        assertTrue(idleUntil(() -> badge.getVisibility() == View.VISIBLE));

        clickMenu(main, belmevo.app.R.id.menu_item_message);
        MessageMainActivity messages = follow(main);
        final RecyclerView list = views(messages.getWindow().getDecorView(), RecyclerView.class).get(0);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 10));
        assertTrue(joined(list).contains("Tell us what you think"));

        // A short screen, so that the user scrolls down to the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.smoothScrollBy(0, 5000);
        assertTrue(idleUntil(() -> {
            settle();
            return list.getAdapter().getItemCount() == 12;
        }));

        list.scrollToPosition(0);
        clickRow(list, "Tell us what you think");
        MessageDetailActivity detail = follow(messages);
        final WebView web = views(detail.getWindow().getDecorView(), WebView.class).get(0);
        assertTrue(idleUntil(() -> {
            layout(detail.getWindow().getDecorView());
            return shadowOf(web).getLastLoadData() != null
                    && shadowOf(web).getLastLoadData().data.contains("Tell us what you think");
        }));
        assertEquals(1, backend.received("GetMsgDetailList").size());

        clickMenuItem(detail, UserResources.id.menu_delete);
        assertTrue(idleUntil(() -> backend.received("SetMsgDelState").size() == 1));

        clickMenuItem(messages, UserResources.id.menu_mark_all_read);
        assertTrue(idleUntil(() -> backend.received("SetUnreadToRead").size() == 1));
        TrackMainActivity again = openMain();
        android.support.v7.widget.Toolbar toolbar2 = again.findViewById(belmevo.app.R.id.toolbar);
        View badge2 = toolbar2.getMenu().findItem(belmevo.app.R.id.menu_item_message).getActionView()
                .findViewById(belmevo.app.R.id.view_circle);
        assertTrue(idleUntil(() -> badge2.getVisibility() != View.VISIBLE));
    }
}
