package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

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
 * Job 10: the settings screen: push switch, share, report, help translate, check update, sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends UserScreensTestBase {

    private SettingActivity openSettings() throws Exception {
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_login);
        UserCenterActivity center = follow(main);
        clickRow(center.findViewById(belmevo.app.R.id.recycler_view), GlobalWord.otherSettings.getValue());
        return follow(center);
    }

    private static View rows(SettingActivity settings) {
        return settings.findViewById(belmevo.app.R.id.recycler_view);
    }

    @Test
    public void actionsOfTheSettings() throws Exception {
        backend.setVersions(3000, 4000);
        SettingActivity settings = openSettings();

        // No Play services on this device: the switch is turned back with a toast.
        SwitchCompat push = views(rows(settings), SwitchCompat.class).get(0);
        clickRow(rows(settings), GlobalWord.otherPush.getValue());
        assertEquals(V6AppStrings.dlgContentNoGoogleService.getValue(), toast());
        assertFalse(push.isChecked());

        clickRow(rows(settings), GlobalNavigationStrings.topShare.getValue());
        Intent chooser = lastStarted(settings);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.parcelapp.example/v5/appdown"));

        clickRow(rows(settings), GlobalWord.otherReportProblem.getValue());
        Intent report = lastStarted(settings);
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("mailto:feedback@parcelapp.example", report.getDataString());

        clickRow(rows(settings), GlobalNavigationStrings.otherLangEx.getValue());
        Intent help = lastStarted(settings);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getStringExtra("url").contains("/articles/235533167"));

        clickRow(rows(settings), V6AppStrings.checkUpdate.getValue());
        assertTrue(idleUntil(() -> {
            Intent next = lastStarted(settings);
            return next != null && VersionActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void signOutAfterTheDialog() throws Exception {
        backend.addUser("me@example.com", "secret1");
        logIn("me@example.com", "secret1");
        SettingActivity settings = openSettings();
        clickRow(rows(settings), GlobalNavigationStrings.userQuit.getValue());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(idleUntil(() -> !loggedIn()));
        assertEquals("belmevo://home", lastStarted(settings).getDataString());
    }
}
