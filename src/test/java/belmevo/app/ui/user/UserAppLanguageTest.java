/*
 * Changes the app language in the settings. After login the test goes from main to the user
 * center, then settings, then the language list, and picks German. It checks that the backend
 * received SetLanguage with "de" and stored it, and that the settings screen, once restarted,
 * shows the German settings label.
 */
package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.resource2.GlobalLanguageStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.usercenter.UserCenterActivity;

/**
 * The app language, chosen in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAppLanguageTest extends UserScreensTestBase {

    @Test
    public void theSecondLanguageIsSentAndShown() throws Exception {
        backend.addUser("lang@example.com", "secret1");
        logIn("lang@example.com", "secret1");
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_login);
        UserCenterActivity center = follow(main);
        clickRow(list(center), GlobalWord.otherSettings.getValue());
        // The settings screen is built with a controller so that it can be stopped while the
        // language list is in front and restarted afterwards, as when the user comes back.
        ActivityController<SettingActivity> settingsScreen =
                Robolectric.buildActivity(SettingActivity.class, lastStarted(center)).setup();
        SettingActivity settings = settingsScreen.get();
        // Read before the change, the label is in the current language. Read again afterwards, it
        // must differ, which shows the strings switched.
        String english = GlobalWord.otherSettings.getValue();

        clickRow(list(settings), GlobalWord.otherUiLanguage.getValue());
        settingsScreen.pause().stop();
        AppLanguageActivity languages = follow(settings);
        clickRow(list(languages), GlobalLanguageStrings.name.lookupValue("de"));
        assertTrue(idleUntil(() -> languages.isFinishing()));
        assertEquals("de", backend.received("SetLanguage").get(0).getAsJsonObject().get("Language").getAsString());
        assertEquals("de", backend.userInfo("lang@example.com").get("FLanguage").getAsString());

        // Back on the settings screen, its texts are the second language's.
        String german = GlobalWord.otherSettings.getValue();
        assertTrue(!german.equals(english));
        settingsScreen.restart().resume();
        // Gives the restarted screen time to refresh before waiting for the German label.
        idle(300);
        assertTrue(idleUntil(() -> texts(settingsScreen.get().getWindow().getDecorView()).contains(german)));
    }
}
