/*
 * Builds a ConfigurationLoader twice, each time over a SystemConfiguration.xml written into the
 * app's files directory, and reads BuyerConfiguration's syncPendingDelay from the result. A
 * well-formed file supplies 500. A file whose module has no name attribute yields the shipped
 * asset's 3000, and the file is gone afterwards. Each check uses a new loader, so nothing read
 * earlier carries over.
 */
package belmevo.app.fundamental.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import belmevo.app.application.dagger.UIFeature;
import belmevo.app.backend.account.UserConfiguration;
import belmevo.app.backend.msg.MsgConfiguration;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfig;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;
import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;
import belmevo.app.pay.PayConfiguration;

/**
 * The module settings come from SystemConfiguration.xml: a copy in the app's files takes
 * precedence over the shipped asset, and a copy that fails while it
 * is read is deleted and the asset used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigurationLoaderTest {
    /**
     * Maps each module's annotated name to its class; every loader in the test gets this same map.
     */
    private static final Map<String, Class> MODULES = new HashMap<>();

    static {
        // The modules AppModule reads, under their @ModuleName.
        for (Class module : new Class[]{BackendTrackConfig.class, TranslateConfiguration.class,
                UserConfiguration.class, BuyerConfiguration.class, MsgConfiguration.class,
                PayConfiguration.class, CaptchaConfiguration.class}) {
            // Keys come from each class's ModuleName annotation, so they match the name attribute
            // in the XML, as "BuyerConfiguration" does below.
            MODULES.put(((ModuleName) module.getAnnotation(ModuleName.class)).value(), module);
        }
    }

    @Test
    public void localCopyWinsAndABrokenOneFallsBackToTheAsset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same file name the loader is given, placed in the app's files directory.
        File local = new File(context.getFilesDir(), "SystemConfiguration.xml");

        write(local, "<SystemConfiguration><ModuleList><Module name=\"BuyerConfiguration\">"
                + "<int name=\"syncPendingDelay\">500</int></Module></ModuleList></SystemConfiguration>");
        assertEquals(500, syncPendingDelay(new ConfigurationLoader(context, "SystemConfiguration.xml", MODULES, UIFeature.class)));

        // A module without its name attribute fails while it is read.
        write(local, "<SystemConfiguration><ModuleList><Module>"
                + "<int name=\"syncPendingDelay\">500</int></Module></ModuleList></SystemConfiguration>");
        // 3000 is what the shipped asset gives; only that fallback can produce it here.
        assertEquals(3000, syncPendingDelay(new ConfigurationLoader(context, "SystemConfiguration.xml", MODULES, UIFeature.class)));
        assertFalse(local.exists());
    }

    private static int syncPendingDelay(ConfigurationLoader loader) {
        return loader.getConfiguration().getModule(BuyerConfiguration.class).getSyncPendingDelay();
    }

    private static void write(File file, String text) throws Exception {
        // FileOutputStream truncates an existing file, so each write replaces the previous
        // content.
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("utf-8"));
        out.close();
    }
}
