package unnamed;

import kotlin.reflect.KProperty;

/** A package as one module sees it: the package fragments of that name, found on first use. */
public final class PackageView {
    public static final KProperty[] delegatedProperties = {
            ReflectionRegistry.factory.property1(new PropertyReference(PackageView.class, "fragments", "getFragments()Ljava/util/List;", 0))
    };

    public final ClassId fqName;
    public final LazyValueCache fragments;

    public PackageView(ClassId fqName, LazyValueCache fragments) {
        this.fqName = fqName;
        this.fragments = fragments;
    }
}
