/*
 * Covers social sign-in from the entrance's QQ, Google, Facebook and VK buttons, and binding and
 * unbinding QQ on the signed-in account. The SDKs' own screens are not run. Each test takes the
 * intent a screen started, checks its action or component, and answers it with receiveResult,
 * carrying the data the SDK reads. The backend helper records the requests the app sends. Set-up
 * registers a QQ login target and tracks each created activity, so that the after step can destroy
 * those still alive.
 */
package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.UserPSocialBind;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.usercenter.UserCenterActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userinformation.UserInformationActivity;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usersignup.SignUpActivity;
import belmevo.app.ui.user.usersocialbinding.UserSocialBindingActivity;

/**
 * Jobs 4 and 6: log in with a social account, and bind or unbind one.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialAccountTest extends UserScreensTestBase {

    /** The device has the QQ app, whose sign-in screen answers the SDK's login request. */
    @Before
    public void installQq() {
        // Registers an activity for Tencent's login action with the package manager, so the SDK's
        // login intent resolves and can be started.
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "com.tencent.mobileqq.LoginActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Tencent.ACTION_LOGIN), qq);
    }

    /**
     * Activities created and not yet destroyed in the current test, kept up to date by the
     * lifecycle callbacks.
     */
    private final List<Activity> screens = new ArrayList<>();

    /**
     * Robolectric leaves a test's screens alive, where the system would have destroyed them before
     * the next test starts the app: an entrance of an earlier test would still answer sign-in
     * results on the process-wide event bus. Each test's screens are destroyed after it.
     */
    @Before
    public void recordScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { screens.add(a); }
            @Override public void onActivityDestroyed(Activity a) { screens.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        });
    }

    @After
    public void destroyScreens() {
        // Walks a copy, because each destroy runs onActivityDestroyed, which removes the screen
        // from the list.
        for (Activity screen : new ArrayList<>(screens)) {
            new Instrumentation().callActivityOnDestroy(screen);
        }
    }

    /** QQ's sign-in screen returns the token to the screen that asked for it. */
    private static void qqAnswers(Activity screen, String token) throws Exception {
        // The last intent the screen started must be the QQ login request. It is answered with the
        // JSON the SDK reads from key_response, and the openid is built from the token, so
        // "qq-new" gives "open-qq-new".
        Intent request = lastStarted(screen);
        assertEquals(Tencent.ACTION_LOGIN, request.getAction());
        Intent answer = new Intent().putExtra("key_response",
                "{\"ret\":0,\"access_token\":\"" + token + "\",\"expires_in\":\"7776000\",\"openid\":\"open-" + token + "\"}");
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
        settle();
    }

    @Test
    public void qqLogsInABoundAccountAndSignsUpAnUnboundOne() throws Exception {
        backend.addUser("me@example.com", "secret1");
        backend.bindSocial("me@example.com", 7, "qq-bound");

        UserEntranceActivity entrance = openEntrance();
        click(entrance.findViewById(UserResources.id.btn_qq));
        // An unbound QQ account leads to sign-up: the entrance starts SignUpActivity with fromAuth
        // set.
        qqAnswers(entrance, "qq-new");
        assertTrue(idleUntil(() -> {
            // peekNextStartedActivity leaves the intent queued, so lastStarted can still read its
            // extras afterwards.
            Intent next = shadowOf(entrance).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && SignUpActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        assertTrue(lastStarted(entrance).getBooleanExtra("fromAuth", false));

        click(entrance.findViewById(UserResources.id.btn_qq));
        // The bound account logs in directly, and the entrance opens the home deep link.
        qqAnswers(entrance, "qq-bound");
        assertTrue(idleUntil(() -> loggedIn()));
        assertEquals("parcelapp://home", lastStarted(entrance).getDataString());
    }

    /**
     * Play services' token service (com.google.android.gms/.auth.GetToken), as GoogleAuthUtil binds it:
     * getToken (transaction 5) answers the account's token in the bundle's "tokenDetails".
     */
    private static void playServicesGivesTokens() {
        final String descriptor = "com.google.android.auth.IAuthManagerService";
        android.os.Binder service = new android.os.Binder() {
            @Override
            protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
                if (code != 5) {
                    return false;
                }
                data.enforceInterface(descriptor);
                android.accounts.Account account = data.readInt() != 0 ? android.accounts.Account.CREATOR.createFromParcel(data) : null;
                android.os.Parcel token = android.os.Parcel.obtain();
                // Builds a TokenData with SafeParcelWriter, putting the token in field 2, then
                // rewinds the parcel so CREATOR reads it from the start.
                int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(token);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(token, 1, 1);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(token, 2, "google-" + account.name, false);
                com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(token, header);
                token.setDataPosition(0);
                android.os.Bundle details = new android.os.Bundle();
                details.putParcelable("TokenData", com.google.android.gms.auth.TokenData.CREATOR.createFromParcel(token));
                token.recycle();
                android.os.Bundle result = new android.os.Bundle();
                result.putBundle("tokenDetails", details);
                // The reply is laid out as an AIDL stub writes it: no exception, a non-null flag,
                // then the result bundle.
                reply.writeNoException();
                reply.writeInt(1);
                result.writeToParcel(reply, 0);
                return true;
            }
        };
        android.content.ComponentName getToken = new android.content.ComponentName("com.google.android.gms", "com.google.android.gms.auth.GetToken");
        // From here on, binding an intent aimed at the GetToken component connects to this Binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(getToken), getToken, service);
    }

    @Test
    public void googlePicksTheAccountAndLogsInWithItsToken() throws Exception {
        installPlayServices();
        playServicesGivesTokens();
        backend.addUser("me@example.com", "secret1");
        backend.bindSocial("me@example.com", 2, "google-me@gmail.com");

        UserEntranceActivity entrance = openEntrance();
        click(entrance.findViewById(UserResources.id.btn_google));
        // The Google button opens Play services' account chooser, whose answer names the chosen
        // account.
        Intent picker = lastStarted(entrance);
        assertEquals("com.google.android.gms.common.account.CHOOSE_ACCOUNT", picker.getAction());
        assertEquals("com.google.android.gms", picker.getPackage());
        // The picker answers the account the user chose.
        shadowOf(entrance).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME, "me@gmail.com")
                .putExtra(android.accounts.AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
        assertTrue(idleUntil(() -> loggedIn()));
        assertEquals("parcelapp://home", lastStarted(entrance).getDataString());
        // The login goes through OAuthCallback with the platform type that the account was bound
        // under.
        assertEquals(2, backend.received("OAuthCallback").get(0).getAsJsonObject().get("PlatformType").getAsInt());
    }

    @Test
    public void facebookAndVkStartThroughTheirSdks() throws Exception {
        UserEntranceActivity entrance = openEntrance();
        // Both providers report a cancel as the same failure toast.
        String failed = belmevo.app.resource2.UserErrorCode.desc.lookupValue("-10010502");

        click(entrance.findViewById(UserResources.id.btn_facebook));
        Intent facebook = lastStarted(entrance);
        assertEquals(com.facebook.FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        shadowOf(entrance).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(failed, toast());

        // Clears the Facebook toast so that the VK check can't pass on it.
        org.robolectric.shadows.ShadowToast.reset();
        click(entrance.findViewById(UserResources.id.btn_vk));
        Intent vk = lastStarted(entrance);
        assertEquals(com.vk.sdk.VKServiceActivity.class.getName(), vk.getComponent().getClassName());
        // VK's screen answers a cancel with its error, registered under the id it returns.
        long error = new com.vk.sdk.api.VKError(com.vk.sdk.api.VKError.VK_CANCELED).registerObject();
        shadowOf(entrance).receiveResult(vk, Activity.RESULT_CANCELED, new Intent().putExtra("vk_extra_error_id", error));
        settle();
        assertEquals(failed, toast());
    }

    /** Starts the screen the activity started last, as the system resolves its intent, and keeps its controller. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> start(Activity from) throws Exception {
        // Resolves the last started intent through the package manager, then builds that class
        // with the intent and runs setup. The controller is returned so the test can later pause,
        // stop and destroy the screen.
        Intent next = lastStarted(from);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo;
        ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(info.name), next).setup();
        settle();
        return screen;
    }

    @Test
    public void bindAndUnbindQqOnTheSignedInAccount() throws Exception {
        backend.addUser("me@example.com", "secret1");
        backend.addUser("other@example.com", "secret2");
        backend.bindSocial("other@example.com", 7, "qq-other");

        // main list → user → Account → entrance → Log in
        ActivityController<TrackMainActivity> main = Robolectric.buildActivity(TrackMainActivity.class).setup();
        // Drops any intent main started while opening, so start then picks up the one the menu
        // click starts.
        idle(300);
        lastStarted(main.get());
        clickMenu(main.get(), belmevo.app.R.id.menu_item_login);
        ActivityController<UserCenterActivity> center = start(main.get());
        clickRow(center.get().findViewById(belmevo.app.R.id.recycler_view), GlobalNavigationStrings.userUser.getValue());
        ActivityController<UserEntranceActivity> entrance = start(center.get());
        click(entrance.get().findViewById(UserResources.id.btn_log_in));
        ActivityController<LogInActivity> login = start(entrance.get());
        type(edit(login.get(), 0), "me@example.com");
        type(edit(login.get(), 1), "secret1");
        click(button(login.get()));
        assertTrue(idleUntil(() -> loggedIn()));

        // Home, as the system opens it (Robolectric applies no launch modes): a singleTask screen
        // already in the task gets the intent and the screens above it finish; else a new one opens on top.
        Intent home = lastStarted(login.get());
        ActivityInfo homeInfo = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0).activityInfo;
        assertEquals(TrackMainActivity.class.getName(), homeInfo.name);
        if (homeInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // The screens above main are destroyed from the top down, then the home intent reaches
            // main through newIntent.
            login.pause().stop().destroy();
            entrance.pause().stop().destroy();
            center.pause().stop().destroy();
            main.newIntent(home);
        } else {
            main = Robolectric.buildActivity(TrackMainActivity.class, home).setup();
        }
        settle();

        // home → user → Account → social accounts
        clickMenu(main.get(), belmevo.app.R.id.menu_item_login);
        UserCenterActivity userCenter = follow(main.get());
        clickRow(userCenter.findViewById(belmevo.app.R.id.recycler_view), GlobalNavigationStrings.userUser.getValue());
        UserInformationActivity info = follow(userCenter);
        clickRow(info.findViewById(belmevo.app.R.id.recycler_view), UserPSocialBind.title.getValue());
        UserSocialBindingActivity social = follow(info);
        android.view.View rows = social.findViewById(belmevo.app.R.id.recycler_view);
        // The social screen loads the bound accounts once when it opens.
        assertTrue(idleUntil(() -> backend.received("GetOAuths").size() == 1));

        // A QQ account of another user is refused; the next one is bound to this user.
        clickRow(rows, "QQ");
        qqAnswers(social, "qq-other");
        assertTrue(idleUntil(() -> belmevo.app.resource2.UserErrorCode.desc.lookupValue("-10010504").equals(toast())));
        clickRow(rows, "QQ");
        qqAnswers(social, "qq-mine");
        assertTrue(idleUntil(() -> "me@example.com".equals(backend.socialAccount(7, "qq-mine"))));
        // Binding does not go through the OAuth login callback.
        assertTrue(backend.received("OAuthCallback").isEmpty());

        clickRow(rows, "QQ");
        // Tapping a bound QQ row asks for confirmation; confirming sends exactly one UnbindOAuth
        // request.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(idleUntil(() -> backend.received("UnbindOAuth").size() == 1));
    }
}
