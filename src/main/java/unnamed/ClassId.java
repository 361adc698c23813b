package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** A package's fully qualified name, such as "kotlin.coroutines"; the empty name is the root package. */
public final class ClassId {
    public final FqName fqName;

    public ClassId(String fqName) {
        this.fqName = new FqName(fqName);
    }
}
