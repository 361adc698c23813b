/*
 * Pairs a Kotlin class with a name to form a metadata key that prints as Metadata.Key(name);
 * equality is by identity, since equals isn't overridden.
 */
package unnamed;

import java.util.HashMap;

import kotlin.reflect.KClass;

public final class MetadataKey {

    public final String name;

    public final KClass type;

    public MetadataKey(KClass type, String name) {
        this.name = name;
        this.type = type;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilders.concat3(
                "Metadata.Key(",
                this.name,
                ")");
    }

    /**
     * One static, unsynchronized map shared by every instance.
     */
    public static final HashMap registry = new HashMap<>();
}
