/*
 * One test runs three requests against a fresh BackendServer: a sign-in with a wrong password,
 * after which the reply's cookies set v5_showCap and no uid; a captcha fetch, after which the
 * server's last image code is read; and a correct sign-in with that code. The last request goes
 * through a new RequestHeaders and client rebuilt from the same SharedPreferences, so it can only
 * carry the session in cookies that were stored. send blocks on each reply by idling the main
 * looper and fails if the reply is an error or never comes.
 */
package belmevo.app.backend.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import belmevo.app.backend.account.AccountRequests;
import belmevo.app.backend.account.AppPreferences;
import belmevo.app.backend.account.UserConfiguration;
import belmevo.app.backend.account.UserHttpClient;
import belmevo.app.backend.request.protocol.CookieStore;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import stubs.backend.BackendServer;

/**
 * The envelope requests of BackendRequestManager reach the backend stand-in through the
 * belmevo.backend.url setting, and the cookies of each reply are kept (in CookieStore, so they
 * outlive the process) and sent back in the next request: the sign-in captcha session rests on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendRequestManagerTest {
    private BackendServer backend;

    @Before
    public void startBackend() {
        // A server per test, started fresh in each one.
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("belmevo.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        // Cleared before the stop, so nothing later is pointed at a stopped server.
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    @Test
    public void replyCookiesAreStoredAndSentBackSoTheCaptchaSessionHolds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This one file backs AppPreferences and both CookieStores below, which is what lets the
        // rebuilt headers see the earlier cookies.
        SharedPreferences prefs = context.getSharedPreferences("backend-request-test", Context.MODE_PRIVATE);
        AccountRequests api = new AccountRequests(new AppPreferences(prefs), new UserConfiguration());
        backend.addUser("ann@example.com", "secret1");

        RequestHeaders headers = new RequestHeaders(new CookieStore(prefs));
        // send takes a BackendRequestManager, which UserHttpClient is.
        UserHttpClient client = new UserHttpClient(context, headers, new NetworkCommunicator());
        // One Reply acts as both the response callback and the error listener, so send can wait on
        // either field.
        Reply wrong = new Reply();
        send(client, api.login("ann@example.com", "wrong", "", wrong, wrong), wrong);
        // The wrong password is answered with a non-zero code inside a normal envelope, not a
        // Volley error, so send's check that error is null still holds.
        assertEquals(-10010201, wrong.envelope.getCode());
        // The reply's cookie has become a header.
        assertEquals("true", headers.getHeader("v5_showCap"));
        // A failed sign-in leaves no uid.
        assertNull(headers.getHeader("uid"));

        Reply captcha = new Reply();
        // Sent with the cookies kept from the failed sign-in, so the server ties this captcha to
        // that session.
        send(client, api.fetchCaptcha(1, captcha, captcha), captcha);
        // The code is read from the server's side rather than from the captcha image.
        String imageCode = backend.lastImageCode();
        assertNotNull(imageCode);

        // As after a restart: the headers are read back from the stored cookies.
        RequestHeaders restored = new RequestHeaders(new CookieStore(prefs));
        UserHttpClient restarted = new UserHttpClient(context, restored, new NetworkCommunicator());
        Reply signedIn = new Reply();
        // Succeeds only if the restored cookies carry the captcha session the image code belongs
        // to.
        send(restarted, api.login("ann@example.com", "secret1", imageCode, signedIn, signedIn), signedIn);
        // Code 0 marks success, against the non-zero code of the first attempt.
        assertEquals(0, signedIn.envelope.getCode());
        assertNotNull(restored.getHeader("uid"));
        // A third CookieStore over the same file finds the uid in its stored cookie string as the
        // fragment uid=value; e.g. a uid of 42 would appear as uid=42;.
        assertTrue(new CookieStore(prefs).getCookies().contains("uid=" + restored.getHeader("uid") + ";"));
    }

    private static class Reply implements JsonRequest.ResponseCallback, Response.ErrorListener {
        ResponseEnvelope envelope;
        VolleyError error;

        @Override
        public void onResponse(Object response) {
            // Envelope requests deliver a ResponseEnvelope, so the cast picks it out for the code
            // checks.
            envelope = (ResponseEnvelope) response;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            error = volleyError;
        }
    }

    /**
     * Sends the request and idles the main looper until Volley delivers the reply.
     */
    private static void send(BackendRequestManager manager, JsonRequest request, Reply reply) throws Exception {
        manager.send(request);
        long deadline = System.currentTimeMillis() + 20000;
        // Stops on whichever of envelope or error is set first, or after 20 s; the looper is idled
        // before each sleep so a posted delivery runs at once.
        while (reply.envelope == null && reply.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The error is checked first, so a Volley failure is reported as itself rather than as the
        // missing-reply message.
        assertNull(reply.error);
        assertNotNull("no reply from the backend stand-in", reply.envelope);
    }
}
