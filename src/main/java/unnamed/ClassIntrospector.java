package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reflection over a class's own fields.
 */
public final class ClassIntrospector {
    private ClassIntrospector() {
    }

    /**
     * The instance fields of the class and its superclasses by name, made accessible; a subclass's
     * field hides a superclass field of the same name. Static fields are left out.
     */
    public static Map<String, Field> fieldMapOf(Class<?> clazz) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || fields.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        return fields;
    }
}
