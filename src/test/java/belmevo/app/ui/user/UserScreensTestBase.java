package belmevo.app.ui.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import belmevo.app.ui.track.TrackScreensTestBase;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.uikit.widget.YQEditText;

/**
 * Drives the account and message screens from the main screen against the backend stand-in.
 */
public abstract class UserScreensTestBase extends TrackScreensTestBase {

    /** The system creates the manifest's content providers when the app's process starts. */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "belmevo.app.FacebookInitProvider");
    }

    /** Opens the main screen; what it starts by itself (the first-run guide) is left aside. */
    protected TrackMainActivity openMain() throws Exception {
        TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        idle(300);
        lastStarted(main);
        return main;
    }

    /** Clicks a toolbar item of the main screen (they are custom action views). */
    protected static void clickMenu(TrackMainActivity main, int itemId) {
        android.support.v7.widget.Toolbar toolbar = main.findViewById(belmevo.app.R.id.toolbar);
        tap(toolbar.getMenu().findItem(itemId).getActionView());
    }

    /** Opens the screen that the activity started last, as the system would resolve its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = lastStarted(from);
        assertNotNull("no screen was started", next);
        return open(next);
    }

    /** The intent of the screen started last (earlier ones are dropped). */
    protected static Intent lastStarted(Activity from) {
        Intent last = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    /** Runs the app until the activity starts another screen (drain with lastStarted before the click). */
    protected static Intent awaitStart(Activity from) throws Exception {
        assertTrue(idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        return lastStarted(from);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("nothing handles " + intent, info);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Opens the user entrance as a logged-out user does: the main screen's message icon. */
    protected UserEntranceActivity openEntrance() throws Exception {
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_message);
        return follow(main);
    }

    /** Logs in through the entrance and the log-in screen. */
    protected void logIn(String email, String password) throws Exception {
        UserEntranceActivity entrance = openEntrance();
        click(entrance.findViewById(UserResources.id.btn_log_in));
        LogInActivity login = follow(entrance);
        type(edit(login, 0), email);
        type(edit(login, 1), password);
        click(button(login));
        assertTrue(idleUntil(() -> loggedIn()));
    }

    /** The screen's (first) button. */
    protected static android.widget.Button button(Activity activity) {
        return views(activity.getWindow().getDecorView(), android.widget.Button.class).get(0);
    }

    protected static YQEditText edit(Activity activity, int index) {
        return views(activity.getWindow().getDecorView(), YQEditText.class).get(index);
    }

    protected static boolean loggedIn() {
        return UserDependencies.getInstance().getRequestSender().isLoggedIn();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every view of the type under root, in layout order. */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        return views(root, type, false);
    }

    protected static <V extends View> List<V> views(View root, Class<V> type, boolean nested) {
        List<V> out = new ArrayList<>();
        collectViews(root, type, out, nested);
        return out;
    }

    private static <V extends View> void collectViews(View view, Class<V> type, List<V> out, boolean nested) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
            if (!nested) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), type, out, nested);
            }
        }
    }

    /** Clicks the row of a list that shows the text. */
    protected static void clickRow(View list, String text) throws Exception {
        layout(list);
        settle();
        layout(list);
        View target = null;
        for (View v : views(list, View.class, true)) {
            if (v.hasOnClickListeners() && texts(v).contains(text)) {
                target = v;
            }
        }
        if (target == null) {
            throw new AssertionError("no row " + text + " in " + texts(list));
        }
        click(target);
    }

    /** The words shown in a list (icon-font glyphs left out), in layout order. */
    protected static List<String> words(View list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (android.widget.TextView text : views(list, android.widget.TextView.class)) {
            if (!(text instanceof belmevo.app.uikit.widget.IconFontTextView) && text.getText().length() > 0) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /**
     * The app keeps its dependencies in statics made at the first app start of the process, while
     * every test starts the app again: the dialogs' activity tracker follows this test's screens.
     */
    @Before
    public void trackScreens() throws Exception {
        java.lang.reflect.Field field = belmevo.app.fundamental.activity.DialogManager.class.getDeclaredField("tracker");
        field.setAccessible(true);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
                (android.app.Application.ActivityLifecycleCallbacks) field.get(UserDependencies.getInstance().getClock()));
    }

    /** Clicks a toolbar menu item of a screen. */
    protected static void clickMenuItem(Activity activity, int itemId) throws Exception {
        settle();
        android.support.v7.widget.Toolbar toolbar = views(activity.getWindow().getDecorView(), android.support.v7.widget.Toolbar.class).get(0);
        android.view.MenuItem item = toolbar.getMenu().findItem(itemId);
        if (item.getActionView() != null) {
            click(item.getActionView());
        } else {
            toolbar.getMenu().performIdentifierAction(itemId, 0);
            settle();
        }
    }


    protected static void type(YQEditText edit, String text) throws Exception {
        edit.getEditText().setText(text);
        settle();
    }

    protected static void click(View view) throws Exception {
        settle();
        // What was started before the click is left aside: follow() opens what the click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
        tap(view);
        settle();
    }

    /** The screen's list, once its bindings are applied. */
    protected static android.support.v7.widget.RecyclerView list(android.app.Activity screen) {
        settle();
        return find(screen.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
    }

    /** Lets the frames due in the next 100 ms run (bindings are applied on the next frame). */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Puts Google Play services and the Play Store on the device, signed as the Play services
     * library checks them, as on a phone that has them.
     */
    protected static void installPlayServices() throws Exception {
        java.lang.reflect.Field certs = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
        certs.setAccessible(true);
        Object cert = ((Object[]) certs.get(null))[0];
        java.lang.reflect.Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        android.content.pm.Signature signature = new android.content.pm.Signature((byte[]) bytes.invoke(cert));
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = name;
            info.versionCode = com.google.android.gms.common.GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new android.content.pm.Signature[] {signature};
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Signs the user out after each test, since the app keeps its account in one static component. */
    @After
    public void signOut() {
        if (loggedIn()) {
            UserDependencies.getInstance().getRequestSender().logout();
            settle();
        }
    }
}
