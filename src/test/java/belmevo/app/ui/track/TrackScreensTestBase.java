package belmevo.app.ui.track;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * Starts the backend stand-in for each test and points the app at it; helpers drive the screens.
 */
public abstract class TrackScreensTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("belmevo.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("belmevo.backend.url");
        backend.stop();
    }

    /** Runs the main looper while the backend answers, until the condition holds or 20 s pass. */
    protected static boolean idleUntil(Condition condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    protected static void idle(long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
    }

    /** The texts of every TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the list out at a phone's size so that its rows are bound. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Taps the view as a user would: its window (activity, dialog or popup) is laid out at a
     * phone's size, and the view must be shown there and have a size.
     */
    protected static void tap(View view) {
        layoutWindow(view);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("can't tap " + view + ": shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight());
        }
        view.performClick();
    }

    /** The innermost view under root that takes taps and shows the text, its window laid out as on a phone. */
    protected static View tappable(View root, String text) {
        layoutWindow(root);
        return innermost(root, text);
    }

    private static View innermost(View root, String text) {
        View found = null;
        if (root.hasOnClickListeners() && texts(root).contains(text)) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = innermost(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** Lays the window of the view out at 720x1280, as on a phone. */
    protected static void layoutWindow(View view) {
        View window = view.getRootView();
        forceLayout(window);
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    protected static String joined(RecyclerView list) {
        layout(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /** The first view of the type under the root, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the input page and submits it, as a user adds numbers. */
    protected static belmevo.app.ui.track.trackinput.phone.TrackInputActivity type(String text) {
        belmevo.app.ui.track.trackinput.phone.TrackInputActivity input = org.robolectric.Robolectric
                .buildActivity(belmevo.app.ui.track.trackinput.phone.TrackInputActivity.class).setup().get();
        find(input.findViewById(belmevo.app.R.id.edit_view), android.widget.EditText.class).setText(text);
        // The soft keyboard, up while the user types, takes the lower part of the window; the
        // page shows its submit row then.
        View window = input.getWindow().getDecorView();
        window.setPadding(0, 0, 0, 600);
        layoutWindow(window);
        window.getViewTreeObserver().dispatchOnGlobalLayout();
        tap(find(input.findViewById(belmevo.app.R.id.operation_item), android.support.v7.widget.AppCompatButton.class));
        return input;
    }

    /** Adds the numbers through the input page and waits until their query is answered. */
    protected static void addAndQuery(String... numbers) throws Exception {
        type(android.text.TextUtils.join("\n", numbers) + "\n");
        for (final String number : numbers) {
            if (!idleUntil(() -> record(number) != null && record(number).getTrackRet() != null)) {
                throw new AssertionError("no answer for " + number);
            }
        }
    }

    /** The record of the number, as the app stores it. */
    protected static belmevo.app.trackrecorddal.TrackRecord record(String number) {
        return belmevo.app.application.YQApplication.getComponent().getTrackRecordDal().getRecord(number);
    }

    /** Adds the numbers to the app's store, as the input page does before querying. */
    protected static void track(String... numbers) {
        belmevo.app.application.YQApplication.getComponent().getTrackRecordDal().addNumbers(java.util.Arrays.asList(numbers));
    }

    /** Taps the row of the last popup menu shown whose id is the given one. */
    protected static void pickFromPopup(int id) throws Exception {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = find(popup.getContentView(), android.widget.ListView.class);
        layoutWindow(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getId() == id) {
                tap(row);
                idle(50);
                return;
            }
        }
        throw new AssertionError("no popup row " + id);
    }

    /** Answers the yes/no dialog with the tag. */
    protected static void answerYes(android.support.v4.app.FragmentActivity activity, String tag) throws Exception {
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null) {
            throw new AssertionError("no dialog " + tag);
        }
        tap(((android.support.v7.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        idle(50);
    }

    public interface Condition {
        boolean holds() throws Exception;
    }
}
