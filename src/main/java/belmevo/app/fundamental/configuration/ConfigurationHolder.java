/*
 * Holds the parsed module configurations keyed by their class, together with the populated UI
 * feature object.
 */
package belmevo.app.fundamental.configuration;

import java.util.Map;

@SuppressWarnings("unchecked")
public class ConfigurationHolder {
    private final Map<Class<? extends ModuleConfiguration>, ? extends ModuleConfiguration> modules;
    private final Object uiFeature;

    public ConfigurationHolder(Map<Class<? extends ModuleConfiguration>, ? extends ModuleConfiguration> modules
            , Object uiFeature) {
        this.modules = modules;
        this.uiFeature = uiFeature;
    }

    public <T extends ModuleConfiguration> T getModule(Class<T> tClass) {
        // Returns null when no module of that class was parsed; the cast is unchecked.
        return (T) modules.get(tClass);
    }
}
