/*
 * Collects the lookup tables filled by BuiltInsLoader into one holder and builds resource paths
 * for built-ins files. The constructor creates a fresh BuiltInsRegistry and hands it to
 * BuiltInsLoader.a. It then copies eleven static Lookup fields of BuiltInsLoader into its own
 * final fields, so every instance points at the same Lookup objects while owning its own registry.
 * builtInsFilePath is static and uses no instance state.
 */
package unnamed;

public final class BuiltInsHolder {

    /**
     * Created eagerly when the class initializes; the constructor is public, so further instances
     * can exist, and they would share the same static Lookups.
     */
    public static final BuiltInsHolder INSTANCE = new BuiltInsHolder();

    public final BuiltInsRegistry builtInsRegistry;

    public final Lookup packageMap;

    public final Lookup classMap;

    public final Lookup functionMap;

    public final Lookup propertyMap;

    public final Lookup typeAliasMap;

    public final Lookup constantMap;

    public final Lookup enumMap;

    public final Lookup annotationMap;

    public final Lookup delegateMap;

    public final Lookup interfaceMap;

    public final Lookup objectMap;

    public BuiltInsHolder() {
        super();

        BuiltInsRegistry registry = new BuiltInsRegistry();
        // BuiltInsLoader.a receives the registry before any static Lookup is read below.
        BuiltInsLoader.a(registry);
        BuiltInsLoader.a.getClass();

        // Each getClass() call below serves only as a null check: a null static field throws
        // NullPointerException here, before any instance field is assigned. The letters don't
        // follow the field order, for example enumMap comes from i and annotationMap from h.
        Lookup packageMap = BuiltInsLoader.c;
        packageMap.getClass();

        Lookup classMap = BuiltInsLoader.b;
        classMap.getClass();

        Lookup functionMap = BuiltInsLoader.d;
        functionMap.getClass();

        Lookup propertyMap = BuiltInsLoader.e;
        propertyMap.getClass();

        Lookup typeAliasMap = BuiltInsLoader.f;
        typeAliasMap.getClass();

        Lookup constantMap = BuiltInsLoader.g;
        constantMap.getClass();

        Lookup enumMap = BuiltInsLoader.i;
        enumMap.getClass();

        Lookup annotationMap = BuiltInsLoader.h;
        annotationMap.getClass();

        Lookup delegateMap = BuiltInsLoader.j;
        delegateMap.getClass();

        Lookup interfaceMap = BuiltInsLoader.k;
        interfaceMap.getClass();

        Lookup objectMap = BuiltInsLoader.l;
        objectMap.getClass();

        this.builtInsRegistry = registry;
        this.packageMap = packageMap;
        this.classMap = classMap;
        this.functionMap = functionMap;
        this.propertyMap = propertyMap;
        this.typeAliasMap = typeAliasMap;
        this.constantMap = constantMap;
        this.enumMap = enumMap;
        this.annotationMap = annotationMap;
        this.delegateMap = delegateMap;
        this.interfaceMap = interfaceMap;
        this.objectMap = objectMap;
    }

    /**
     * The result is StringSearch.k applied to the package's a with '.' and '/', then a '/', then
     * the file name with .kotlin_builtins appended.
     */
    public static String builtInsFilePath(b64 classId) {
        StringBuilder sb = new StringBuilder();
        PackageFqName packageFqName = classId.a;

        StringBuilder pathBuilder = sb.append(StringSearch.k(packageFqName.a, '.', '/')).append('/');
        String fileName;
        // When packageFqName.c() is true, the name default-package is used instead of
        // packageFqName.f().b(), so the path ends in default-package.kotlin_builtins.
        if (packageFqName.c()) {
            fileName = "default-package";
        } else {
            fileName = packageFqName.f().b();
        }
        return pathBuilder.append(fileName.concat(".kotlin_builtins")).toString();
    }
}
