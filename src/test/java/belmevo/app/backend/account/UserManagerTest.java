/*
 * Sends one sign-in through the shared account stack and checks three things: the envelope the
 * request built, the parameters the server received, and the state UserManager reached, including
 * the single state event it posted. The wait loop idles the main looper between short sleeps, so
 * callbacks posted there are run. The loop stops on the first state event rather than on the
 * response callback; the callback's flag is asserted afterwards.
 */
package belmevo.app.backend.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backend.request.protocol.JsonRequest;

/**
 * Signing in with email and password: the request goes out as the account envelope, and the
 * reply's uid cookie and user (FUserRole 4) make UserManager report the user as logged in.
 */
public class UserManagerTest extends AccountStackTestBase {

    @Test
    public void signInSendsTheEnvelopeAndItsReplyLogsTheUserIn() throws Exception {
        // Registers the account on the server so the sign-in below can succeed.
        backend.addUser("ann@example.com", "secret1");

        StateEvents events = new StateEvents();
        // From here each state change reaches events.onEventMainThread, so the counts below start
        // at zero.
        userManager.register(events);
        assertFalse(userManager.isLoggedIn());

        // A one-element array, because the anonymous callback cannot assign to a local variable
        // but may write into an array held in a final local.
        final boolean[] answered = new boolean[1];
        // The empty third argument is the image code; BackendRequestManagerTest fills it after
        // fetching a captcha.
        JsonRequest<UserInfo> signIn = api.login("ann@example.com", "secret1", "", new JsonRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                answered[0] = true;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any error reply fails the test rather than leaving it to time out silently.
                throw new AssertionError(error);
            }
        });
        client.send(signIn);
        // Waits up to 20 s for the state event; if none comes, the asserts below report what is
        // missing.
        long deadline = System.currentTimeMillis() + 20000;
        while (events.received.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(answered[0]);

        // The request body is turned into a JSON tree so its fields can be read by name.
        JsonObject envelope = new Gson().toJsonTree(signIn.getRequestBody()).getAsJsonObject();
        assertEquals("Signin", envelope.get("Method").getAsString());
        assertEquals("a1.0", envelope.get("Version").getAsString());
        assertEquals("1", envelope.get("SourceType").getAsString());
        // 3284 is the version code AccountStackTestBase passes to AppEnvironment.init.
        assertTrue(envelope.get("Cookies").getAsString().contains("From=PARCELAPP_3284_Android;"));
        List<JsonElement> signIns = backend.received("Signin");
        // Exactly one Signin reached the server, so the request was not sent twice.
        assertEquals(1, signIns.size());
        JsonObject param = signIns.get(0).getAsJsonObject();
        assertEquals("ann@example.com", param.get("Email").getAsString());
        assertEquals("secret1", param.get("Password").getAsString());
        assertTrue(param.get("IsBuyer").getAsBoolean());

        // The uid cookie of the reply has become a header.
        assertNotNull(headers.getHeader("uid"));
        assertTrue(userManager.isLoggedIn());
        assertEquals(4, userManager.getCurrentUser().getRole());
        assertEquals("ann@example.com", userManager.getCurrentUser().getEmail());
        assertEquals(1, events.received.size());
        // The single event records the move from -1 before sign-in to role 4, the role the reply
        // gave.
        assertEquals(-1, events.received.get(0).getLastPlatform());
        assertEquals(4, events.received.get(0).getNowPlatform());
        assertTrue(events.received.get(0).isUserChanged());
    }

    public static class StateEvents {
        /**
         * Package-private so the test reads the events directly.
         */
        final List<UserStateChangedEvent> received = new ArrayList<>();

        public void onEventMainThread(UserStateChangedEvent event) {
            received.add(event);
        }
    }
}
