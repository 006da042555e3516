/*
 * Exercises the multi-edit page with three tracked numbers. open builds TrackEditActivity for the
 * active or archived list, select lays the list out and taps each row whose text contains a wanted
 * number, and action fires a toolbar item. Each action is confirmed through answerYes with a
 * dialog tag, and the records are read back to check the archive flag and the modified state.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.track.trackedit.phone.TrackEditActivity;

/**
 * The multi-edit page archives, deletes and re-activates the numbers selected on it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackEditTest extends TrackScreensTestBase {

    /**
     * Each call builds a new activity, since every action closes the page; idling lets the list
     * load before select reads its rows.
     */
    private TrackEditActivity open(boolean active) throws Exception {
        Intent intent = new Intent(YQApplication.getComponent().getContext(), TrackEditActivity.class).putExtra("isActive", active);
        TrackEditActivity edit = Robolectric.buildActivity(TrackEditActivity.class, intent).setup().get();
        idle(50);
        return edit;
    }

    /**
     * Only rows currently attached as children are scanned, which is why layout runs first; a
     * number outside the laid-out rows would not be found.
     */
    private static void select(TrackEditActivity edit, String... numbers) throws Exception {
        RecyclerView list = edit.findViewById(belmevo.app.R.id.recycler_view);
        layout(list);
        for (String number : numbers) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).toString().contains(number)) {
                    tap(list.getChildAt(i));
                }
            }
        }
        idle(50);
    }

    /**
     * An item with an action view needs a tap on that view; a plain item is fired through
     * performIdentifierAction, as a pick from the overflow would be.
     */
    private static void action(TrackEditActivity edit, int id) throws Exception {
        Toolbar toolbar = find(edit.getWindow().getDecorView(), Toolbar.class);
        View actionView = toolbar.getMenu().findItem(id).getActionView();
        if (actionView != null) {
            tap(actionView);
        } else {
            toolbar.getMenu().performIdentifierAction(id, 0);
        }
        idle(50);
    }

    @Test
    public void selectedNumbersAreArchivedDeletedAndActivated() throws Exception {
        track("RR123456789CN", "LX987654321DE", "EE555666777JP");

        TrackEditActivity edit = open(true);
        select(edit, "RR123456789CN", "LX987654321DE");
        action(edit, ResIds.id.menu_state);
        // Archiving confirms first under "yesno" and then under "yesno_2", and the flags are read
        // only after both answers.
        answerYes(edit, "yesno");
        // The first archive asks once more.
        answerYes(edit, "yesno_2");
        assertTrue(record("RR123456789CN").getIsArchived());
        assertTrue(record("LX987654321DE").getIsArchived());
        assertFalse(record("EE555666777JP").getIsArchived());

        // Each action closes the page.
        assertTrue(edit.isFinishing());
        edit = open(true);
        select(edit, "EE555666777JP");
        action(edit, ResIds.id.menu_delete);
        // Choosing delete alone leaves the record at 1, like the untouched record checked below;
        // it moves to 4 only after the yes.
        assertEquals(Integer.valueOf(1), record("EE555666777JP").getTrackNoModifiedState());
        answerYes(edit, "yesno");
        assertEquals(Integer.valueOf(4), record("EE555666777JP").getTrackNoModifiedState());
        assertEquals(Integer.valueOf(1), record("RR123456789CN").getTrackNoModifiedState());

        // open(false) shows the archived list, which holds the two numbers archived above;
        // select-all then moves both back to active.
        TrackEditActivity archived = open(false);
        action(archived, ResIds.id.menu_select_all);
        action(archived, ResIds.id.menu_state);
        answerYes(archived, "yesno");
        assertFalse(record("RR123456789CN").getIsArchived());
        assertFalse(record("LX987654321DE").getIsArchived());
    }
}
