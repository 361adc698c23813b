package unnamed;

import java.lang.reflect.Field;

/**
 * Reaches a field through reflection; requiresInstance tells whether reading it needs an instance
 * to read from (false for a static field, or when the instance is already bound).
 */
public abstract class FieldAnnotationSource {
    public final Field field;
    public final boolean requiresInstance;

    public FieldAnnotationSource(Field field, boolean requiresInstance) {
        this.field = field;
        this.requiresInstance = requiresInstance;
    }
}
