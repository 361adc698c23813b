package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Whether a type is kotlin.jvm.functions.FunctionN, the function type of many parameters that a
 * Java signature can only name through its deprecated class.
 */
public final class TypePredicate implements Function1 {
    public static final TypePredicate INSTANCE = new TypePredicate();
    static final FullName FUNCTION_N = new FullName("kotlin.jvm.functions.FunctionN");

    private TypePredicate() {
    }

    @Override
    public Object invoke(Object type) {
        ClassifierRef classifier = ((TypeRef) type).getConstructor().getDeclaration();
        return classifier instanceof ClassDescriptorRef && FUNCTION_N.equals(Descriptors.fullNameOf((ClassDescriptorRef) classifier));
    }
}
