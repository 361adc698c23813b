package unnamed;

import java.lang.reflect.Field;

/**
 * Writes a record's private field by name. Property accessors that live outside the record class
 * go through here, since Java cannot assign the record's private final fields directly.
 */
public final class RecordFields {
    private RecordFields() {
    }

    /**
     * Sets the field called {@code name} on {@code target}, searching the class and then its
     * superclasses. A boxed value is unboxed for a primitive field.
     */
    public static void write(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write field " + name + " of " + target.getClass().getName(), e);
        }
    }

    /**
     * Reads the field called {@code name} on {@code target}, searching the class and then its
     * superclasses. A primitive field's value comes back boxed.
     */
    public static Object read(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + name + " of " + target.getClass().getName(), e);
        }
    }

    /** The accessible field called {@code name}, declared by target's class or a superclass. */
    private static Field field(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // not declared here: look in the superclass
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + target.getClass().getName());
    }
}
