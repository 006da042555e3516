package belmevo.app.ui.user;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.usercenter.UserCenterActivity;

/**
 * Job 11: the user center, help and about pages.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends UserScreensTestBase {

    @Test
    public void userCenterShowsTheLogInEntry() throws Exception {
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_login);
        UserCenterActivity center = follow(main);
        System.out.println("TEXTS " + texts(center.getWindow().getDecorView()));
        assertTrue(texts(center.getWindow().getDecorView()).toString().contains("/"));
    }
}
