package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AlertDialog;

import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belmevo.app.ui.user.userentrance.UserEntranceActivity;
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
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "com.tencent.mobileqq.LoginActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Tencent.ACTION_LOGIN), qq);
    }

    /** QQ's sign-in screen returns the token to the screen that asked for it. */
    private static void qqAnswers(Activity screen, String token) throws Exception {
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
        qqAnswers(entrance, "qq-new");
        assertTrue(idleUntil(() -> {
            Intent next = shadowOf(entrance).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && SignUpActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        assertTrue(lastStarted(entrance).getBooleanExtra("fromAuth", false));

        click(entrance.findViewById(UserResources.id.btn_qq));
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
                reply.writeNoException();
                reply.writeInt(1);
                result.writeToParcel(reply, 0);
                return true;
            }
        };
        android.content.ComponentName getToken = new android.content.ComponentName("com.google.android.gms", "com.google.android.gms.auth.GetToken");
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
        Intent picker = lastStarted(entrance);
        assertEquals("com.google.android.gms.common.account.CHOOSE_ACCOUNT", picker.getAction());
        assertEquals("com.google.android.gms", picker.getPackage());
        // The picker answers the account the user chose.
        shadowOf(entrance).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME, "me@gmail.com")
                .putExtra(android.accounts.AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
        assertTrue(idleUntil(() -> loggedIn()));
        assertEquals("parcelapp://home", lastStarted(entrance).getDataString());
        assertEquals(2, backend.received("OAuthCallback").get(0).getAsJsonObject().get("PlatformType").getAsInt());
    }

    @Test
    public void facebookAndVkStartThroughTheirSdks() throws Exception {
        UserEntranceActivity entrance = openEntrance();
        String failed = belmevo.app.resource2.UserErrorCode.desc.lookupValue("-10010502");

        click(entrance.findViewById(UserResources.id.btn_facebook));
        Intent facebook = lastStarted(entrance);
        assertEquals(com.facebook.FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        shadowOf(entrance).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(failed, toast());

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

    @Test
    public void bindAndUnbindQq() throws Exception {
        backend.addUser("me@example.com", "secret1");
        logIn("me@example.com", "secret1");
        UserSocialBindingActivity social = open(new Intent(RuntimeEnvironment.getApplication(), UserSocialBindingActivity.class));
        android.view.View rows = social.findViewById(belmevo.app.R.id.recycler_view);
        assertTrue(idleUntil(() -> backend.received("GetOAuths").size() == 1));

        clickRow(rows, "QQ");
        qqAnswers(social, "qq-mine");
        assertTrue(idleUntil(() -> backend.received("BindOAuth").size() == 1));
        assertEquals(7, backend.received("BindOAuth").get(0).getAsJsonObject().get("PlatformType").getAsInt());

        clickRow(rows, "QQ");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(idleUntil(() -> backend.received("UnbindOAuth").size() == 1));
    }
}
