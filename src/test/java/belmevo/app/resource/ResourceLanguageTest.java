package belmevo.app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import belmevo.app.application.LanguageInitializer;
import belmevo.app.application.YQApplication;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.resource2.GlobalCountryStrings;
import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import belmevo.app.ui.user.applanguage.AppLanguageViewModel;

/**
 * The UI string tables as the app loads them: YQApplication starts them through LanguageInitializer
 * in the device language, and a stored language (what the language switch saves) wins on the next
 * start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class ResourceLanguageTest {

    @Test
    public void startsInDeviceLanguageThenInStoredLanguage() {
        YQApplication app = (YQApplication) RuntimeEnvironment.getApplication();
        AppComponent component = YQApplication.getComponent();

        assertEquals("de", component.getPreferences().getLanguage());
        assertScreen("App-Sprache", "Deutsch");
        assertCarrier("Deutschland");

        component.getPreferences().setLanguage("en");
        new LanguageInitializer().initialize(app, component.getPreferences(), component.getResourceManager());
        assertScreen("App language", "English");
        assertCarrier("Germany");
    }

    @Test
    public void languageWithoutTablesFallsBackToEnglish() {
        YQApplication app = (YQApplication) RuntimeEnvironment.getApplication();
        AppComponent component = YQApplication.getComponent();

        component.getPreferences().setLanguage("xx");
        new LanguageInitializer().initialize(app, component.getPreferences(), component.getResourceManager());
        assertEquals("en", component.getPreferences().getLanguage());
        assertScreen("App language", "English");
    }

    /**
     * The app-language screen: its title, and the language in use listed first and checked.
     */
    private static void assertScreen(String title, String currentLanguage) {
        AppLanguageViewModel viewModel = Robolectric.buildActivity(AppLanguageActivity.class).setup().get().viewModel;
        assertEquals(title, viewModel.title.get());
        assertEquals(2, viewModel.languageItems.size());
        assertEquals(currentLanguage, viewModel.languageItems.get(0).name.get());
        assertTrue(viewModel.languageItems.get(0).selected.get());
    }

    /**
     * The row of carrier 2011: its name, and the name of its country.
     */
    private static void assertCarrier(String country) {
        String carrierKey = ResourceHelper.carrierKey(2011);
        assertEquals("Deutsche Post", GlobalCarrierStrings.name.lookupValue(carrierKey));
        assertEquals(country, GlobalCountryStrings.name.lookupValue(GlobalCarrierStrings.country.lookupValue(carrierKey)));
    }
}
