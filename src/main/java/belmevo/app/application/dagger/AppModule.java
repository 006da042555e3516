/*
 * Loads the module configuration from SystemConfiguration.xml and exposes each module's settings
 * object. The constructor maps each class in moduleClasses to the name in its @ModuleName
 * annotation. It passes that map, together with UIFeature.class, to a ConfigurationLoader. The
 * provide methods then fetch the typed module from the loaded configuration, and the generated
 * factories call them.
 */
package belmevo.app.application.dagger;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.backend.account.UserConfiguration;
import belmevo.app.backend.msg.MsgConfiguration;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfig;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;
import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;
import belmevo.app.fundamental.configuration.ConfigurationLoader;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.pay.PayConfiguration;

public class AppModule {
    private static final Class[] moduleClasses = {
            BackendTrackConfig.class,
            TranslateConfiguration.class,
            UserConfiguration.class,
            BuyerConfiguration.class,
            MsgConfiguration.class,
            PayConfiguration.class,
            CaptchaConfiguration.class,
    };

    private final ConfigurationLoader configuration;

    public AppModule(Context application) {
        Map<String, Class> moduleClassNameMap = new HashMap<>();
        for (Class module : moduleClasses) {
            String moduleName =  ((ModuleName) module.getAnnotation(ModuleName.class)).value();
            // If two classes share a name, the later one in the array replaces the earlier one in
            // the map.
            moduleClassNameMap.put(moduleName, module);
        }

        this.configuration = new ConfigurationLoader(application, "SystemConfiguration.xml", moduleClassNameMap, UIFeature.class);
    }


    /**
     * Every provide method reads through getConfiguration() on each call instead of keeping the
     * module in a field.
     */
    BackendTrackConfig provideBackendTrackService() {
        return configuration.getConfiguration().getModule(BackendTrackConfig.class);
    }

    TranslateConfiguration provideTranslateService() {
        return configuration.getConfiguration().getModule(TranslateConfiguration.class);
    }

    UserConfiguration provideBackendService() {
        return configuration.getConfiguration().getModule(UserConfiguration.class);
    }

    BuyerConfiguration provideCoreService() {
        return configuration.getConfiguration().getModule(BuyerConfiguration.class);
    }

    MsgConfiguration provideBackendMsgService() {
        return configuration.getConfiguration().getModule(MsgConfiguration.class);
    }

    PayConfiguration provideTaskService() {
        return configuration.getConfiguration().getModule(PayConfiguration.class);
    }

    CaptchaConfiguration provideExtensionService() {
        return configuration.getConfiguration().getModule(CaptchaConfiguration.class);
    }

}
