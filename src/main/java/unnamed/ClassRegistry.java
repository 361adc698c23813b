package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entries kept per class, in registration order. */
public final class ClassRegistry {
    public final Map<Class<?>, Object> entries = new LinkedHashMap<>();
}
