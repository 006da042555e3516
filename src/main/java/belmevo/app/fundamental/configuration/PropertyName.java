/*
 * Field annotation with one string value, retained at runtime; ConfigurationParser passes this
 * type to PropertyInjector for module and UI feature classes.
 */
package belmevo.app.fundamental.configuration;

import android.support.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface PropertyName {
    String value();
}
