package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.ResourceSetTundra;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.translatelanguage.TranslateLanguageActivity;
import belmevo.app.ui.user.usercenter.UserCenterActivity;

/**
 * Jobs 8 and 9: the app language and the translation language.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends UserScreensTestBase {

    private SettingActivity openSettings() throws Exception {
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_login);
        UserCenterActivity center = follow(main);
        clickRow(center.findViewById(belmevo.app.R.id.recycler_view), GlobalWord.otherSettings.getValue());
        return follow(center);
    }

    @Test
    public void theSecondAppLanguageReloadsTheStringsAndIsSent() throws Exception {
        backend.addUser("me@example.com", "secret1");
        logIn("me@example.com", "secret1");
        SettingActivity settings = openSettings();
        String settingsWord = GlobalWord.otherSettings.getValue();
        clickRow(settings.findViewById(belmevo.app.R.id.recycler_view), GlobalWord.otherUiLanguage.getValue());
        AppLanguageActivity languages = follow(settings);
        View list = languages.findViewById(belmevo.app.R.id.recycler_view);
        layout(list);
        clickRow(list, words(list).get(1));
        assertTrue(idleUntil(() -> backend.received("SetLanguage").size() == 1));
        assertTrue(idleUntil(() -> languages.isFinishing()));
        assertNotEquals(settingsWord, GlobalWord.otherSettings.getValue());

        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_login);
        UserCenterActivity center = follow(main);
        View rows = center.findViewById(belmevo.app.R.id.recycler_view);
        layout(rows);
        settle();
        assertTrue(texts(rows).toString(), texts(rows).contains(GlobalWord.otherSettings.getValue()));
    }

    @Test
    public void theChosenTranslationLanguageIsKept() throws Exception {
        SettingActivity settings = openSettings();
        String before = UserDependencies.getInstance().getTranslator().getLanguage();
        clickRow(settings.findViewById(belmevo.app.R.id.recycler_view), ResourceSetTundra.translateLanguage.getValue());
        Intent pick = lastStarted(settings);
        TranslateLanguageActivity languages = open(pick);
        View list = languages.findViewById(belmevo.app.R.id.recycler_view);
        layout(list);
        clickRow(list, words(list).get(1));
        assertTrue(languages.isFinishing());
        String chosen = UserDependencies.getInstance().getTranslator().getLanguage();
        assertNotEquals(before, chosen);
        assertEquals(chosen, UserDependencies.getInstance().getExecutor().getTranslateLanguage());
        shadowOf(settings).receiveResult(pick, shadowOf(languages).getResultCode(), null);
    }
}
