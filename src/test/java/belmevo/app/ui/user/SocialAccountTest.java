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
