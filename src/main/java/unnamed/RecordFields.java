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
        Class<?> type = target.getClass();
        while (type != null) {
            Field field;
            try {
                field = type.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot write field " + name + " of " + target.getClass().getName(), e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + target.getClass().getName());
    }

    /**
     * Reads the field called {@code name} on {@code target}, searching the class and then its
     * superclasses. A primitive field's value comes back boxed.
     */
    public static Object read(Object target, String name) {
        Class<?> type = target.getClass();
        while (type != null) {
            Field field;
            try {
                field = type.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                continue;
            }
            try {
                field.setAccessible(true);
                return field.get(target);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read field " + name + " of " + target.getClass().getName(), e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + target.getClass().getName());
    }
}
