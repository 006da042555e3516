package belmevo.app.resource;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed because ResourceTable reads resName and name by reflection.
 * The asset is Resource/<resName>/<name>.<locale>.json.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResourceAnnotation {
    String name();
    String resName();
}
