package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

/** A fully qualified name, dot-separated; the empty name is the root package. */
public final class PackageFqName {
    public final String a;
    private final FqNameUnsafe name;

    public PackageFqName(String fqName) {
        this.a = fqName;
        this.name = new FqNameUnsafe(fqName);
    }

    /** Whether this is the root (default) package. */
    public boolean c() {
        return this.name.isRoot();
    }

    /** The last segment of the name; the root has none and throws IllegalStateException. */
    public m17 f() {
        return m17.e(this.name.shortName().asString());
    }
}
