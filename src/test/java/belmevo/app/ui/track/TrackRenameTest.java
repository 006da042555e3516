/*
 * Sets an alias for a stored, queried number on the result page. It checks that the alias shows in
 * the stored record, on the result page and in the main screen's active list. The alias dialog is
 * reached by tapping the parent of the number view in the page header. It is found by its rename
 * tag, filled through the first EditText in its window and confirmed with the positive button.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;

/**
 * An alias given on the result page shows there and in the main list.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackRenameTest extends TrackScreensTestBase {

    @Test
    public void aliasShowsInTheResultAndTheList() throws Exception {
        // Goes through the input page and waits for a query answer, so the result page has data to
        // show.
        addAndQuery("RR123456789CN");
        Intent open = new Intent(YQApplication.getComponent().getContext(), TrackResultActivity.class).putExtra("trackNo", "RR123456789CN");
        TrackResultActivity result = Robolectric.buildActivity(TrackResultActivity.class, open).setup().get();
        ViewPager pager = result.findViewById(ResIds.id.view_pager);
        idle(100);
        // Laying out the pager's first page binds its views, so the header has a size and can be
        // tapped.
        layout(pager.getChildAt(0));

        // Without an alias, tapping the number's header asks for one.
        tap((android.view.View) pager.getChildAt(0).findViewById(ResIds.id.mtv_trackNo).getParent());
        idle(50);
        DialogFragment rename = (DialogFragment) result.getSupportFragmentManager().findFragmentByTag("rename");
        AlertDialog dialog = (AlertDialog) rename.getDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Birthday gift");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        idle(50);

        assertEquals("Birthday gift", record("RR123456789CN").getTrackNoAlias());
        // Lays the page out again so its texts reflect the new alias before they are read.
        layout(pager.getChildAt(0));
        assertTrue(texts(pager.getChildAt(0)).contains("Birthday gift"));

        TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(ResIds.id.view_pager);
        RecyclerView active = tabs.getChildAt(0).findViewById(belmevo.app.R.id.recycler_view);
        // The main screen is built after the rename, so its list reads records that already hold
        // the alias.
        idle(100);
        assertTrue(joined(active).contains("Birthday gift"));
    }
}
