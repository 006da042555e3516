package belmevo.app.ui.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.TrackScreensTestBase;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * Past 8 launches, with the local and the remote switch on, the main screen shows the
 * donate banner, which goes for good on dismiss; the donate page opens from the menu and hands its
 * pay link to the app. At 8 launches the banner stays hidden: DonateBannerLaunchCountTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateTest extends TrackScreensTestBase {

    private static boolean bannerShown(TrackMainActivity main) {
        return main.findViewById(ResIds.id.fl_donate_letter_content).getVisibility() == View.VISIBLE;
    }

    @Test
    public void bannerShowsPastEightLaunchesGoesOnDismissAndTheDonatePageOpens() throws Exception {
        YQApplication.getComponent().getPreferences().setLaunchCount(9);
        ActivityController<TrackMainActivity> controller = Robolectric.buildActivity(TrackMainActivity.class).setup();
        final TrackMainActivity main = controller.get();
        assertTrue(idleUntil(() -> bannerShown(main)));

        tap(main.findViewById(ResIds.id.tv_donate_cancel));
        assertFalse(bannerShown(main));
        assertFalse(TrackDependencies.getInstance().getTrackListStore().isDonateEnabled());
        controller.pause().resume();
        idle(300);
        assertFalse(bannerShown(main));

        // The page opens from the main menu, in the UI language.
        tap(((Toolbar) main.findViewById(ResIds.id.toolbar)).getMenu().findItem(ResIds.id.menu_item_more)
                .getActionView());
        pickFromPopup(ResIds.id.menu_donate);
        Intent open = shadowOf(main).getNextStartedActivity();
        while (open != null && !"donate".equals(open.getData() == null ? null : open.getData().getHost())) {
            open = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(DonateActivity.class.getName(),
                main.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class, open).setup().get();
        WebView page = find(donate.findViewById(belmevo.app.R.id.flContent), WebView.class);
        assertEquals("https://donate.parcel.example/en/index?platform=android&version=v2",
                shadowOf(page).getLastLoadedUrl());

        // A link inside the site stays in the page; the pay link is started for the pay result
        // (PayActivityTest follows it on).
        String about = "https://donate.parcel.example/en/about";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, about));
        assertEquals(about, shadowOf(page).getLastLoadedUrl());
        String pay = "parcelapp://pay/create?type=1&sku=donate_1&skuType=inapp&currency=USD";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pay));
        ShadowActivity.IntentForResult payRequest = shadowOf(donate).getNextStartedActivityForResult();
        assertEquals(10086, payRequest.requestCode);
        assertEquals(Uri.parse(pay), payRequest.intent.getData());

        // The close button leaves the page.
        tap(find(donate.findViewById(android.R.id.content), ImageView.class));
        assertTrue(donate.isFinishing());
    }
}
