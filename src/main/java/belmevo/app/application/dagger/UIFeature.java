/*
 * Holds one boolean, donateEnable, tagged with a property name and protected from code shrinking
 * by @Keep.
 */
package belmevo.app.application.dagger;

import android.support.annotation.Keep;

import belmevo.app.fundamental.configuration.PropertyName;

public class UIFeature {
    @PropertyName("donateEnable") @Keep private boolean donateEnable;
}
