package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.login.GoogleLogin;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;

/**
 * A sign-in provider that the OAuth config switches off shows the dialog instead of starting.
 * The app fetches the config once per process, when the user screens' dependencies are first made
 * (the base's trackScreens, in the first test's set-up; each test class runs in its own JVM): the
 * stand-in switches Google off before that.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialProviderOffTest extends UserScreensTestBase {

    @Override
    @Before
    public void trackScreens() throws Exception {
        backend.setDisabledOAuth(2);
        super.trackScreens();
    }

    @Test
    public void aDisabledProviderShowsTheDialogInstead() throws Exception {
        // With Play services, an enabled Google button would start the account picker.
        installPlayServices();
        UserEntranceActivity entrance = openEntrance();
        assertTrue(idleUntil(() -> !UserDependencies.getInstance().getLogger().isEnabled(GoogleLogin.class)));

        click(entrance.findViewById(UserResources.id.btn_google));
        assertNull(lastStarted(entrance));
        AlertDialog dialog = (AlertDialog) ((DialogFragment) entrance.getSupportFragmentManager().findFragmentByTag("text")).getDialog();
        assertEquals("Google OAuth quick Login or Registration is temporarily unavailable. Please try another one,"
                        + " and we will fix the problem and update asap.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // The other providers still start.
        click(entrance.findViewById(UserResources.id.btn_facebook));
        Intent facebook = lastStarted(entrance);
        assertEquals(com.facebook.FacebookActivity.class.getName(), facebook.getComponent().getClassName());
    }
}
