/*
 * Drives the track result screen under Robolectric, after a number is added and queried. The
 * translate action is tapped three times: the first page's events switch to the French text, then
 * back to the original, then to the translation again. The backend's count of TranslateArray
 * requests must not grow on the third tap.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;

/**
 * The result page's translate action shows the events translated by the translation
 * stand-in; showing them again takes them from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTranslateTest extends TrackScreensTestBase {

    /**
     * Lays out the pager's first child so its list has rows bound, then joins the list's texts
     * into one string for the assertions to search.
     */
    private static String page(ViewPager pager) {
        View page = pager.getChildAt(0);
        layout(page);
        RecyclerView list = find(page, RecyclerView.class);
        return joined(list);
    }

    @Test
    public void translateShowsTranslatedEventsAndReusesTheCache() throws Exception {
        // The target language is set on the store before the result screen opens, so the translate
        // action uses "fr"; the assertions look for the "[fr]" prefix on translated lines.
        TrackDependencies.getInstance().getTrackListStore().setTranslateLanguage("fr");
        addAndQuery("RR123456789CN");
        Intent open = new Intent(YQApplication.getComponent().getContext(), TrackResultActivity.class).putExtra("trackNo", "RR123456789CN");
        TrackResultActivity result = Robolectric.buildActivity(TrackResultActivity.class, open).setup().get();
        final ViewPager pager = result.findViewById(ResIds.id.view_pager);
        idle(200);
        // Before any tap the page shows only the untranslated events.
        assertFalse(page(pager).contains("[fr]"));

        tap(result.findViewById(ResIds.id.operation_translate));
        assertTrue(idleUntil(() -> page(pager).contains("[fr] Beijing, Handed over to the airline")));
        // Records how many translation requests the first tap caused. The last assertion compares
        // against this count, so a third tap that asked the backend again would raise it and fail.
        int asked = backend.received("/V2/Http.svc/TranslateArray").size();
        assertTrue(asked >= 1);

        // Back to the original, then the translation again: it comes from the cache.
        tap(result.findViewById(ResIds.id.operation_translate));
        assertTrue(idleUntil(() -> !page(pager).contains("[fr]")));
        tap(result.findViewById(ResIds.id.operation_translate));
        assertTrue(idleUntil(() -> page(pager).contains("[fr] Beijing, Handed over to the airline")));
        assertEquals(asked, backend.received("/V2/Http.svc/TranslateArray").size());
    }
}
