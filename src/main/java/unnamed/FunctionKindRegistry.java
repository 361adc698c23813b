package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor;

/** Tells function interfaces by package and class name, handing on to Kotlin reflection's default kinds. */
public final class FunctionKindRegistry {
    public static final FunctionKindRegistry INSTANCE = new FunctionKindRegistry(FunctionTypeKindExtractor.Companion.getDefault());

    private final FunctionTypeKindExtractor extractor;

    private FunctionKindRegistry(FunctionTypeKindExtractor extractor) {
        this.extractor = extractor;
    }

    /**
     * The kind and arity of the function interface className in packageFqName, such as
     * (SuspendFunction, 2) for "SuspendFunction2" in kotlin.coroutines; null when the name is no
     * function interface of that package.
     */
    public KindWithArity parseClassName(ClassId packageFqName, String className) {
        packageFqName.getClass();
        className.getClass();
        FunctionTypeKindExtractor.KindWithArity found = this.extractor.getFunctionalClassKindWithArity(packageFqName.fqName, className);
        if (found == null) {
            return null;
        }
        return new KindWithArity(new FunctionKind(found.component1()), found.component2());
    }
}
