/*
 * Empty base type that every parsed module configuration class must extend.
 */
package belmevo.app.fundamental.configuration;

import android.support.annotation.Keep;

@Keep
public class ModuleConfiguration {
}
