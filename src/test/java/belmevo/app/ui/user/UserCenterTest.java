/*
 * Tests the user center, help and about screens by opening the center from the main screen's login
 * toolbar item and then following the intent each tap starts. Each test checks what a screen
 * shows, the intent a row starts or the URL a web view loaded, using helpers inherited from
 * UserScreensTestBase.
 */
package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.ui.base.webview.WebViewActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.about.AboutActivity;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.ui.user.usercenter.UserCenterActivity;

/**
 * The user center, help and about pages.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends UserScreensTestBase {

    /**
     * Each call builds a new main screen, so a center opened after logIn shows the current account
     * state rather than that of a screen opened earlier.
     */
    private UserCenterActivity openCenter() throws Exception {
        TrackMainActivity main = openMain();
        clickMenu(main, belmevo.app.R.id.menu_item_login);
        return follow(main);
    }

    @Test
    public void userCenterShowsTheLogInEntryOrTheUsersName() throws Exception {
        UserCenterActivity center = openCenter();
        assertTrue(texts(center.getWindow().getDecorView()).contains(
                GlobalNavigationStrings.userLogin.getValue() + " / " + GlobalNavigationStrings.userRegister.getValue()));

        // The account must exist on the backend with a nickname before logIn, because the center
        // opened again afterwards must show that nickname in place of the log-in / register entry.
        backend.addUser("me@example.com", "secret1");
        backend.setNickname("me@example.com", "Neo");
        logIn("me@example.com", "secret1");
        center = openCenter();
        assertTrue(texts(center.getWindow().getDecorView()).contains("Neo"));
    }

    @Test
    public void helpAndAboutOpenTheirWebPages() throws Exception {
        // Help articles follow the app's language (English here), not the translation language.
        belmevo.app.ui.user.di.UserDependencies.getInstance().getTranslator().setLanguage("fr");
        UserCenterActivity center = openCenter();
        clickRow(center.findViewById(belmevo.app.R.id.recycler_view), GlobalNavigationStrings.menuHelpCenter.getValue());
        HelpActivity help = follow(center);
        android.view.View list = help.findViewById(belmevo.app.R.id.recycler_view);
        // Laying out the help list makes its rows child views before texts reads them; the first
        // article is whatever the list shows at index 0.
        layout(list);
        String firstArticle = texts(list).get(0);
        clickRow(list, firstArticle);
        Intent page = lastStarted(help);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The English path segment shows that the article URL ignores the French translation
        // language set above.
        assertTrue(page.getStringExtra("url").contains("/hc/en-us/articles/"));

        // Robolectric only records started screens, so the same center is still in place and its
        // about row can be clicked next.
        clickRow(center.findViewById(belmevo.app.R.id.recycler_view), GlobalNavigationStrings.menuAboutUs.getValue());
        AboutActivity about = follow(center);
        WebView web = views(about.getWindow().getDecorView(), WebView.class).get(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/app/about"));
    }
}
