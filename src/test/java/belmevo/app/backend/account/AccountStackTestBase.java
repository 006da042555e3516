/*
 * Before each test, starts a fresh BackendServer, points belmevo.backend.url at it, initialises
 * AppEnvironment and wires the account classes by hand. One SharedPreferences file backs both the
 * cookie store and AppPreferences. After each test the property is cleared and the server stopped.
 * Subclasses use the protected fields to send requests and inspect the results.
 */
package belmevo.app.backend.account;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import belmevo.app.backend.request.protocol.CookieStore;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.environment.AppEnvironment;
import stubs.backend.BackendServer;

/**
 * Starts the backend stand-in, points the app at it, and builds the account classes as the app's
 * component joins them, for the tests of the services that stand on them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public abstract class AccountStackTestBase {
    protected BackendServer backend;
    protected Context context;
    protected RequestHeaders headers;
    protected NetworkCommunicator communicator;
    protected UserHttpClient client;
    protected AppPreferences appPreferences;
    protected AccountRequests api;
    protected UserManager userManager;

    @Before
    public void startBackend() {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("belmevo.backend.url", backend.url());
        // The version code 3284 given here is the one UserManagerTest expects in the From cookie
        // of the request envelope.
        AppEnvironment.init((Application) RuntimeEnvironment.getApplication(), "3.1.784", 3284);
        context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("account-stack-test", Context.MODE_PRIVATE);
        // This single headers object is shared by the client and the manager below, so cookies set
        // by a reply are seen by both.
        headers = new RequestHeaders(new CookieStore(prefs));
        communicator = new NetworkCommunicator();
        client = new UserHttpClient(context, headers, communicator);
        appPreferences = new AppPreferences(prefs);
        api = new AccountRequests(appPreferences, new UserConfiguration());
        // Every supplier returns an instance built above, so UserManager, its device updater and
        // its user info store share one api, headers, client and preferences; get() yields the
        // manager.
        userManager = UserManagerFactory.create(() -> api, () -> headers,
                DeviceUpdaterFactory.create(() -> client, () -> api, () -> headers),
                UserInfoStoreFactory.create(() -> client, () -> api, () -> headers, () -> appPreferences),
                () -> communicator).get();
    }

    @After
    public void stopBackend() {
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }
}
