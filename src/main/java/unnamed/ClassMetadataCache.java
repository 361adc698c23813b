package unnamed;

import java.util.Map;

/**
 * Holds the field map that ClassIntrospector builds for one class.
 */
public final class ClassMetadataCache {
    public final Map fieldMap;
    public ClassMetadataCache(Class clazz) {
        this.fieldMap = ClassIntrospector.fieldMapOf(clazz);
    }
}
