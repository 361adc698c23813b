package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf;

/** The protobuf extensions of .kotlin_builtins metadata, handed on from Kotlin reflection's own. */
public final class BuiltInsLoader {
    /** The package's fully qualified name. */
    public static final Lookup a = new Lookup(BuiltInsProtoBuf.packageFqName);
    /** Annotations of classes. */
    public static final Lookup b = new Lookup(BuiltInsProtoBuf.classAnnotation);
    /** Annotations of constructors. */
    public static final Lookup c = new Lookup(BuiltInsProtoBuf.constructorAnnotation);
    /** Annotations of functions. */
    public static final Lookup d = new Lookup(BuiltInsProtoBuf.functionAnnotation);
    /** Annotations of properties. */
    public static final Lookup e = new Lookup(BuiltInsProtoBuf.propertyAnnotation);
    /** Annotations of property getters. */
    public static final Lookup f = new Lookup(BuiltInsProtoBuf.propertyGetterAnnotation);
    /** Annotations of property setters. */
    public static final Lookup g = new Lookup(BuiltInsProtoBuf.propertySetterAnnotation);
    /** Compile-time constant values of properties. */
    public static final Lookup h = new Lookup(BuiltInsProtoBuf.compileTimeValue);
    /** Annotations of enum entries. */
    public static final Lookup i = new Lookup(BuiltInsProtoBuf.enumEntryAnnotation);
    /** Annotations of value parameters. */
    public static final Lookup j = new Lookup(BuiltInsProtoBuf.parameterAnnotation);
    /** Annotations of types. */
    public static final Lookup k = new Lookup(BuiltInsProtoBuf.typeAnnotation);
    /** Annotations of type parameters. */
    public static final Lookup l = new Lookup(BuiltInsProtoBuf.typeParameterAnnotation);

    private BuiltInsLoader() {
    }

    /** Registers every built-ins extension in registry. */
    public static void a(BuiltInsRegistry registry) {
        BuiltInsProtoBuf.registerAllExtensions(registry.registry);
    }
}
