package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The boxed primitive types an annotation member's value may have. */
public final class ReflectTypes {
    public static final List<Class<?>> TYPES = Collections.unmodifiableList(Arrays.asList(
            Boolean.class, Byte.class, Character.class, Double.class,
            Float.class, Integer.class, Long.class, Short.class));

    private ReflectTypes() {
    }
}
