/*
 * Walks the email account flows through real activities under Robolectric. Sign-up goes from the
 * entrance through the image code, the emailed verification code and the password screen. Sign-up
 * with an address the backend already knows logs in straight from the verification screen. Login
 * asks for an image code after a wrong password. Resetting a forgotten password is followed by a
 * login with the new one. The image and email codes are read back from the backend helper, which
 * records what each screen sent.
 */
package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.resource2.UserErrorCode;
import belmevo.app.ui.base.widget.VerificationView;
import belmevo.app.uikit.widget.YQEditText;
import belmevo.app.ui.user.usercheckverification.CheckVerificationActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userforgetpassword.ForgetPasswordActivity;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.userresetpassword.ResetPasswordActivity;
import belmevo.app.ui.user.usersignup.SignUpActivity;
import belmevo.app.ui.user.usersignupinformation.SignUpInformationActivity;

/**
 * Jobs 1 to 3: sign up, log in and reset a forgotten password with an email address.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEmailTest extends UserScreensTestBase {

    /**
     * Turns a numeric error code into the text the app shows by looking up its string form in
     * UserErrorCode.desc; toasts are compared against the result.
     */
    private static String message(int code) {
        return UserErrorCode.desc.lookupValue(String.valueOf(code));
    }

    /** Types the image code the stand-in drew once the screen has asked for one. */
    private void typeImageCode(android.app.Activity screen) throws Exception {
        // Takes the first VerificationView in the screen's view tree and waits until it is visible
        // and the backend has drawn a code, since the code only exists once the screen has asked
        // for it.
        final VerificationView captcha = views(screen.getWindow().getDecorView(), VerificationView.class).get(0);
        assertTrue(idleUntil(() -> captcha.getVisibility() == View.VISIBLE && backend.lastImageCode() != null));
        type(views(captcha, YQEditText.class).get(0), backend.lastImageCode());
    }

    @Test
    public void signUpWithEmail() throws Exception {
        UserEntranceActivity entrance = openEntrance();
        click(entrance.findViewById(UserResources.id.btn_sign_up));
        SignUpActivity signUp = follow(entrance);
        assertEquals(belmevo.app.resource2.GlobalWord.otherNextStep.getValue(), button(signUp).getText().toString());

        type(edit(signUp, 0), "not-an-email");
        click(button(signUp));
        // An address that fails the format check is refused on the device: the toast shows the
        // error and no RegEmail request reaches the backend.
        assertEquals(message(-10010101), toast());
        assertEquals(0, backend.received("RegEmail").size());

        type(edit(signUp, 0), "new@example.com");
        click(button(signUp));
        // The first click only brings up the image code; the second, with the code typed, sends
        // the request and opens the verification screen.
        typeImageCode(signUp);
        // The result of lastStarted is dropped before the click, so that awaitStart then waits for
        // the screen this click starts.
        lastStarted(signUp);
        click(button(signUp));
        CheckVerificationActivity check = open(awaitStart(signUp));

        type(edit(check, 0), backend.lastEmailCode("new@example.com"));
        lastStarted(check);
        click(button(check));
        SignUpInformationActivity password = open(awaitStart(check));

        type(edit(password, 0), "secret1");
        type(edit(password, 1), "secret2");
        click(button(password));
        // Different passwords are refused with an error toast; sign-up completes and logs in only
        // once the second field matches the first.
        assertEquals(message(-10010407), toast());
        type(edit(password, 1), "secret1");
        click(button(password));
        assertTrue(idleUntil(() -> loggedIn()));
        // On success the password screen starts the home deep link.
        assertEquals("belmevo://home", lastStarted(password).getDataString());
    }

    @Test
    public void signUpWithARegisteredEmailLogsInWithTheCode() throws Exception {
        backend.addUser("old@example.com", "secret1");
        UserEntranceActivity entrance = openEntrance();
        click(entrance.findViewById(UserResources.id.btn_sign_up));
        SignUpActivity signUp = follow(entrance);
        type(edit(signUp, 0), "old@example.com");
        click(button(signUp));
        typeImageCode(signUp);
        lastStarted(signUp);
        click(button(signUp));
        CheckVerificationActivity check = open(awaitStart(signUp));
        // For a known address the verification screen is opened with isRegistered set, and the
        // code alone logs the user in, with no password screen.
        assertTrue(check.getIntent().getBooleanExtra("isRegistered", false));

        type(edit(check, 0), backend.lastEmailCode("old@example.com"));
        click(button(check));
        assertTrue(idleUntil(() -> loggedIn()));
    }

    @Test
    public void logInAsksForTheImageCodeAfterAWrongPassword() throws Exception {
        backend.addUser("me@example.com", "secret1");
        UserEntranceActivity entrance = openEntrance();
        click(entrance.findViewById(UserResources.id.btn_log_in));
        LogInActivity login = follow(entrance);

        type(edit(login, 0), "me@example.com");
        type(edit(login, 1), "wrong-one");
        click(button(login));
        // The wrong password gives an error toast, and the screen then shows the image code, which
        // must be typed before the retry.
        assertTrue(idleUntil(() -> message(-10010201).equals(toast())));
        typeImageCode(login);

        type(edit(login, 1), "secret1");
        click(button(login));
        assertTrue(idleUntil(() -> loggedIn()));
        assertEquals("belmevo://home", lastStarted(login).getDataString());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        backend.addUser("me@example.com", "secret1");
        UserEntranceActivity entrance = openEntrance();
        click(entrance.findViewById(UserResources.id.btn_log_in));
        LogInActivity login = follow(entrance);
        // The forgotten-password link is found as a clickable, shown AppCompatTextView on the
        // login screen. Started intents are cleared before each matching click, so follow takes
        // the screen that the click opened.
        for (android.widget.TextView text : views(login.getWindow().getDecorView(), android.support.v7.widget.AppCompatTextView.class)) {
            if (text.hasOnClickListeners() && text.isShown()) {
                lastStarted(login);
                click(text);
            }
        }
        ForgetPasswordActivity forget = follow(login);

        type(edit(forget, 0), "me@example.com");
        click(button(forget));
        typeImageCode(forget);
        lastStarted(forget);
        click(button(forget));
        CheckVerificationActivity check = open(awaitStart(forget));
        type(edit(check, 0), backend.lastEmailCode("me@example.com"));
        lastStarted(check);
        click(button(check));
        ResetPasswordActivity reset = open(awaitStart(check));

        type(edit(reset, 0), "newpass1");
        type(edit(reset, 1), "newpass1");
        click(button(reset));
        // Resetting finishes the screen without logging in; the final login checks that the new
        // password took effect.
        assertTrue(idleUntil(() -> reset.isFinishing()));
        assertFalse(loggedIn());

        logIn("me@example.com", "newpass1");
    }

}
