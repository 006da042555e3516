/*
 * Walks the carrier picker in three passes. First, the picker's search action opens
 * CarrierSearchActivity; typing a name filters the results, and tapping the first row finishes
 * with RESULT_OK and a carrierId. Feeding that result back must finish the picker and send a new
 * handler request carrying the number and the id. Second, a carrier tapped on the postal page of a
 * new picker must trigger the same kind of request. Third, a view link with onlyReadable opens the
 * list under the carrier-list title. Request counts are read before each action so that only new
 * requests are counted.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import belmevo.app.application.YQApplication;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackcarriersearch.CarrierSearchActivity;
import belmevo.app.ui.track.trackcarrierselect.phone.CarrierSelectActivity;

/**
 * A carrier found by the search is returned by its id, picked for the number, and the
 * query is redone with it, as with a carrier tapped in the list; the list also opens read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierSelectTest extends TrackScreensTestBase {

    @Test
    public void searchedCarrierIsPickedAndTheQueryRedoneWithIt() throws Exception {
        // The number is queried first so that a stored record exists to be queried again with the
        // chosen carrier.
        addAndQuery("RR123456789CN");
        // The extras put the picker in first-carrier mode with 1011 preset and 0 as the second
        // carrier; the same intent is reused for the second picker below.
        Intent pick = new Intent(YQApplication.getComponent().getContext(), CarrierSelectActivity.class)
                .putExtra("trackNo", "RR123456789CN").putExtra("firstCarrierId", 1011).putExtra("secondCarrierId", 0)
                .putExtra("isFirstCarrier", true).putExtra("onlyReadable", false).putExtra("hasResult", 1);
        CarrierSelectActivity select = Robolectric.buildActivity(CarrierSelectActivity.class, pick).setup().get();
        idle(50);
        tap(find(select.getWindow().getDecorView(), android.support.v7.widget.Toolbar.class).getMenu().findItem(ResIds.id.menu_search).getActionView());
        Intent search = shadowOf(select).getNextStartedActivity();
        assertEquals(CarrierSearchActivity.class.getName(), search.getComponent().getClassName());

        // Searching by a carrier's name lists it; tapping it returns its id.
        String name = TrackDependencies.getInstance().getUiBaseHelper().getCarrierName(2011);
        // The search page is built from the exact intent the picker started, so every extra the
        // picker set reaches it.
        CarrierSearchActivity searching = Robolectric.buildActivity(CarrierSearchActivity.class, search).setup().get();
        find(searching.getWindow().getDecorView(), EditText.class).setText(name);
        idle(50);
        RecyclerView results = find(searching.getWindow().getDecorView(), RecyclerView.class);
        // The joined text of the list is the failure message, so a miss shows what was actually
        // listed.
        assertTrue(joined(results), joined(results).contains(name));
        // Only the first row is tapped, and the returned id is checked only to be positive, not to
        // equal 2011.
        tap(results.getChildAt(0));
        assertTrue(searching.isFinishing());
        Intent chosen = shadowOf(searching).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(searching).getResultCode());
        int carrierId = chosen.getIntExtra("carrierId", 0);
        // getIntExtra falls back to 0 when the extra is absent, so a missing id also fails this
        // check.
        assertTrue(carrierId > 0);

        // Counting the requests first lets the wait below spot a new one rather than the one
        // addAndQuery already sent.
        int before = backend.received("/v5r/restapi/handler.ashx").size();
        // receiveResult hands the search page's result intent to the picker as its activity result
        // for the search intent.
        shadowOf(select).receiveResult(search, Activity.RESULT_OK, chosen);
        assertTrue(select.isFinishing());
        assertTrue(idleUntil(() -> backend.received("/v5r/restapi/handler.ashx").size() > before));
        List<JsonElement> sent = backend.received("/v5r/restapi/handler.ashx");
        // The last request body, read as JSON text, must contain both the number and the chosen
        // id; substring checks leave the field layout open.
        String last = sent.get(sent.size() - 1).toString();
        assertTrue(last, last.contains("RR123456789CN") && last.contains(String.valueOf(carrierId)));

        // A carrier tapped in the picker's list (the postal page) is picked the same way.
        CarrierSelectActivity picker = Robolectric.buildActivity(CarrierSelectActivity.class, pick).setup().get();
        ((android.support.v4.view.ViewPager) picker.findViewById(ResIds.id.view_pager)).setCurrentItem(1, false);
        // The ViewPager call above switched pages without animation before this count is taken.
        int sentBefore = backend.received("/v5r/restapi/handler.ashx").size();
        // tappable locates the view showing carrier 2021's display name, and tapping it must
        // finish the picker with no separate confirm step.
        tap(tappable(picker.getWindow().getDecorView(), TrackDependencies.getInstance().getUiBaseHelper().getCarrierName(2021)));
        assertTrue(picker.isFinishing());
        assertTrue(idleUntil(() -> backend.received("/v5r/restapi/handler.ashx").size() > sentBefore));
        List<JsonElement> sentAgain = backend.received("/v5r/restapi/handler.ashx");
        // Only "2021" is checked here, as a substring of the newest request body.
        assertTrue(sentAgain.get(sentAgain.size() - 1).toString().contains("2021"));

        // The read-only list of the user center.
        Intent list = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://carrierlist")).putExtra("onlyReadable", true);
        // The read-only mode is checked only by its action bar title matching the carrier-list
        // menu text.
        CarrierSelectActivity readOnly = Robolectric.buildActivity(CarrierSelectActivity.class, list).setup().get();
        assertEquals(GlobalNavigationStrings.menuCarrierList.getValue(), readOnly.getSupportActionBar().getTitle().toString());
    }
}
