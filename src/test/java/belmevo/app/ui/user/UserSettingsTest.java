/*
 * Tests the settings screen's rows by opening it from the main screen through the user center and
 * checking the intent each tap starts: share, report a problem, help translate, check for update
 * and sign out. It also covers the push switch, both signed out and signed in. The backend records
 * device updates, which the tests use to confirm that sign-out and the push switch reach the
 * server. Robolectric only records started screens, so the settings screen stays in place and each
 * row is tapped on the same instance.
 */
package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.ui.base.dialog.version.VersionActivity;
import belmevo.app.ui.base.webview.WebViewActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.usercenter.UserCenterActivity;

/**
 * The settings' actions: share, report, help translate, check update, sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest extends UserScreensTestBase {

    /**
     * Goes from the main screen through the login item to the user center and its other-settings
     * row, so the settings shown match the current account state.
     */
    private SettingActivity openSettings() throws Exception {
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_login);
        UserCenterActivity center = follow(main);
        clickRow(list(center), GlobalWord.otherSettings.getValue());
        return follow(center);
    }

    @Test
    public void settingsActionsAndSignOut() throws Exception {
        // Sets the backend's two version values before anything opens; the check-for-update step
        // below relies on them to reach the version screen.
        backend.setVersions(3000, 3300);
        backend.addUser("set@example.com", "secret1");
        logIn("set@example.com", "secret1");
        SettingActivity settings = openSettings();

        clickRow(list(settings), GlobalNavigationStrings.topShare.getValue());
        // The share row starts a chooser, so the ACTION_SEND intent itself is read from the
        // chooser's EXTRA_INTENT.
        Intent share = lastStarted(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(V6AppStrings.ogDesc.getValue() + "\nhttps://www.parcelapp.example/v5/appdown", share.getStringExtra(Intent.EXTRA_TEXT));

        clickRow(list(settings), GlobalWord.otherReportProblem.getValue());
        Intent report = lastStarted(settings);
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("mailto:feedback@parcelapp.example", report.getDataString());
        // The report mail's body must include the signed-in account's email.
        assertTrue(report.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Email:set@example.com"));

        clickRow(list(settings), GlobalNavigationStrings.otherLangEx.getValue());
        Intent help = lastStarted(settings);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.parcelapp.example/hc/en-us/articles/235533167?from=app", help.getStringExtra("url"));

        clickRow(list(settings), V6AppStrings.checkUpdate.getValue());
        // Waits, because the version screen may be started only after the tap; the check passes
        // once the last started intent targets VersionActivity.
        assertTrue(idleUntil(() -> {
            Intent next = lastStarted(settings);
            return next != null && VersionActivity.class.getName().equals(next.getComponent().getClassName());
        }));

        // The user had also signed in with Facebook: its SDK holds the session.
        com.facebook.AccessToken.setCurrentAccessToken(new com.facebook.AccessToken("fb-set",
                com.facebook.FacebookSdk.getApplicationId(), "1", null, null, null, null, null, null));
        // The first sign-out is cancelled with the negative button, which must leave the user
        // signed in.
        clickRow(list(settings), GlobalNavigationStrings.userQuit.getValue());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(loggedIn());
        clickRow(list(settings), GlobalNavigationStrings.userQuit.getValue());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(idleUntil(() -> !loggedIn()));
        // After sign-out the screen sends the user home through a deep-link intent, and a device
        // update must have reached the backend; the Facebook token set above must be cleared.
        assertEquals("belmevo://home", lastStarted(settings).getDataString());
        assertFalse(backend.deviceUpdates().isEmpty());
        assertNull(com.facebook.AccessToken.getCurrentAccessToken());
    }

    @Test
    public void pushSwitchSendsTheFlagOrLeadsToTheEntrance() throws Exception {
        // installPlayServices makes AppEnvironment report Google Play as available, which the
        // assert confirms before the switch is used.
        installPlayServices();
        assertTrue(belmevo.app.fundamental.environment.AppEnvironment.isGooglePlayAvailable());
        SettingActivity settings = openSettings();
        android.support.v7.widget.SwitchCompat push = views(list(settings), android.support.v7.widget.SwitchCompat.class).get(0);
        // While signed out, tapping push leaves the switch off and starts the user entrance
        // instead.
        clickRow(list(settings), GlobalWord.otherPush.getValue());
        assertFalse(push.isChecked());
        assertEquals(belmevo.app.ui.user.userentrance.UserEntranceActivity.class.getName(), lastStarted(settings).getComponent().getClassName());

        backend.addUser("push@example.com", "secret1");
        logIn("push@example.com", "secret1");
        settings = openSettings();
        push = views(list(settings), android.support.v7.widget.SwitchCompat.class).get(0);
        // Once signed in, the switch starts checked.
        assertTrue(push.isChecked());
        // The count is taken before the tap, because earlier steps may already have sent device
        // updates; turning the switch off must add exactly one, with FIsPush false.
        int sent = backend.deviceUpdates().size();
        clickRow(list(settings), GlobalWord.otherPush.getValue());
        assertFalse(push.isChecked());
        assertTrue(idleUntil(() -> backend.deviceUpdates().size() == sent + 1));
        assertFalse(backend.deviceUpdates().get(sent).get("FIsPush").getAsBoolean());
    }
}
