package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.msg.detail.common.MessageDetailActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;
import belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel;

/**
 * Job 7: the message center, from the main screen's message icon and its unread badge.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessageCenterTest extends UserScreensTestBase {

    private static View badge(TrackMainActivity main) {
        android.support.v7.widget.Toolbar toolbar = main.findViewById(belmevo.app.R.id.toolbar);
        return toolbar.getMenu().findItem(belmevo.app.R.id.menu_item_message).getActionView()
                .findViewById(belmevo.app.R.id.view_circle);
    }

    @Test
    public void messageCenter() throws Exception {
        backend.addUser("msg@example.com", "secret1");
        logIn("msg@example.com", "secret1");
        TrackMainActivity main = openMain();
        assertTrue(idleUntil(() -> badge(main).getVisibility() == View.VISIBLE));

        clickMenu(main, belmevo.app.R.id.menu_item_message);
        assertEquals(View.GONE, badge(main).getVisibility());
        MessageMainActivity center = follow(main);
        RecyclerView list = find(center.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 10));
        System.out.println("ROWS " + joined(list));
    }
}
