/*
 * Tests that the translation language picked in the settings is kept and shown there, and is then
 * used when the result page translates tracking events. The language screen is built from the
 * intent the settings row started, and its result is handed back by hand through receiveResult,
 * since the two activities were built separately. A number is then added and queried, and the
 * result page's translate action must send a TranslateArray request that mentions fr.
 */
package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.application.YQApplication;
import belmevo.app.resource2.GlobalTranslate;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.ResourceSetTundra;
import belmevo.app.ui.track.databinding.ActivityTrackResultBinding;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.translatelanguage.TranslateLanguageActivity;
import belmevo.app.ui.user.usercenter.UserCenterActivity;

/**
 * The translation language, chosen in the settings and used by the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTranslateLanguageTest extends UserScreensTestBase {

    @Test
    public void theChosenLanguageIsKeptAndTranslatesTheResult() throws Exception {
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_login);
        UserCenterActivity center = follow(main);
        clickRow(list(center), GlobalWord.otherSettings.getValue());
        SettingActivity settings = follow(center);

        clickRow(list(settings), ResourceSetTundra.translateLanguage.getValue());
        Intent pick = lastStarted(settings);
        // open() builds the screen that the settings row started.
        TranslateLanguageActivity languages = open(pick);
        clickRow(list(languages), GlobalTranslate.name.lookupValue("fr"));
        // Choosing a language finishes the picker at once.
        assertTrue(languages.isFinishing());
        shadowOf(settings).receiveResult(pick, shadowOf(languages).getResultCode(), null);
        settle();
        // The settings list must now show the chosen language's name.
        assertTrue(texts(list(settings)).contains(GlobalTranslate.name.lookupValue("fr")));

        // The result page translates the events into it.
        addAndQuery("LX987654321DE");
        // The result page is built directly, with the number as its trackNo extra, instead of
        // being reached by taps.
        Intent open = new Intent(YQApplication.getComponent().getContext(), TrackResultActivity.class).putExtra("trackNo", "LX987654321DE");
        TrackResultActivity result = Robolectric.buildActivity(TrackResultActivity.class, open).setup().get();
        idle(300);
        ActivityTrackResultBinding bar = android.databinding.DataBindingUtil.findBinding(result.findViewById(belmevo.app.R.id.operation_item));
        // The translate action is checked only by the TranslateArray request it sends to the
        // backend.
        click(bar.thirdIconText);
        assertTrue(idleUntil(() -> backend.received("/V2/Http.svc/TranslateArray").size() > 0));
        assertTrue(backend.received("/V2/Http.svc/TranslateArray").get(0).toString(),
                backend.received("/V2/Http.svc/TranslateArray").get(0).toString().contains("fr"));
    }
}
