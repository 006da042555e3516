/*
 * Annotation for types that carries one string value, retained at runtime so reflection can read
 * it, and kept from code shrinking by @Keep.
 */
package belmevo.app.fundamental.configuration;

import android.support.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Module注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface ModuleName{
    String value();
}
