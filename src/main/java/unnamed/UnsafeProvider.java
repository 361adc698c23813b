package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.PrivilegedExceptionAction;
import sun.misc.Unsafe;

/**
 * Finds the Unsafe instance when Unsafe.getUnsafe refuses the caller: the static field of Unsafe's
 * own type, read through reflection.
 */
public final class UnsafeProvider implements PrivilegedExceptionAction<Unsafe> {

    @Override
    public Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
