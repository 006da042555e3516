/*
 * Assigns values to fields chosen by the name in an annotation's value(). The constructor walks
 * the class and its superclasses once, makes each matching field accessible and maps the name to
 * it. inject then looks up the name and sets that field reflectively on the given object.
 */
package belmevo.app.fundamental.reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger2;

/**
 * 按注解的名字给字段赋值：注解 (如 @PropertyName("x")) 的 value() 是名字，字段可为私有
 */
public class PropertyInjector {
    private static final String TAG = PropertyInjector.class.getName();

    private final Map<String, Field> fields = new HashMap<>();

    /**
     * Collects the annotated fields of the class and of its superclasses.
     */
    public PropertyInjector(Class targetClass, Class<? extends Annotation> annotationClass) {
        for (Class c = targetClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Annotation annotation = field.getAnnotation(annotationClass);
                // The walk starts at the subclass, so when two fields share a name, the subclass
                // field is kept and the superclass one is ignored.
                if (annotation != null && !fields.containsKey(nameOf(annotation))) {
                    field.setAccessible(true);
                    fields.put(nameOf(annotation), field);
                }
            }
        }
    }

    /**
     * A name with no annotated field, or a value of another type, is logged and skipped.
     */
    public void inject(Object target, String name, Object value) {
        Field field = fields.get(name);
        if (field == null) {
            Logger2.error(TAG, "%s 没有属性 %s", target.getClass(), name);
            return;
        }
        try {
            // A null value for a primitive field also throws IllegalArgumentException here, and it
            // is only logged.
            field.set(target, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Logger2.error(TAG, "属性 %s 赋值失败 %s", name, e);
        }
    }

    private static String nameOf(Annotation annotation) {
        try {
            Method value = annotation.annotationType().getMethod("value");
            // If the annotation has no value(), or value() does not return a String, the catch
            // below fails construction with IllegalArgumentException.
            return (String) value.invoke(annotation);
        } catch (Exception e) {
            throw new IllegalArgumentException(annotation.annotationType() + " has no value()", e);
        }
    }
}
