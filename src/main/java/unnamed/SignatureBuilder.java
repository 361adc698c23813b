package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Collects what a predefined signature says of one function: its return type's JVM internal name
 * and the qualifiers of each indexed position of that type (index 0 is the type itself, then its
 * type arguments in order).
 */
public final class SignatureBuilder {
    public final String functionName;
    public String returnType;
    public List<TypeQualifiers> returnQualifiers = Collections.emptyList();

    public SignatureBuilder(String functionName) {
        this.functionName = functionName;
    }

    /** Sets the return type; a later call replaces an earlier one. */
    public void returns(String type, TypeQualifiers... qualifiers) {
        type.getClass();
        this.returnType = type;
        this.returnQualifiers = Collections.unmodifiableList(Arrays.asList(qualifiers.clone()));
    }

    /**
     * A method's JVM signature: with bit 1 of the flags its name first, with bit 2 its return type
     * last, the parameter types between parentheses.
     */
    public static String computeSignature(MethodRef method, int flags) {
        StringBuilder signature = new StringBuilder();
        if ((flags & 1) != 0) {
            signature.append(method.getName());
        }
        signature.append('(');
        for (Object parameter : method.getValueParameters()) {
            signature.append(descriptorOf(((ParameterRef) parameter).getType(), false, false));
        }
        signature.append(')');
        if ((flags & 2) != 0) {
            signature.append(descriptorOf(method.getReturnType(), true, false));
        }
        return signature.toString();
    }

    /** boxed: an array's element, whose primitive types are written as their boxed classes. */
    private static String descriptorOf(TypeRef type, boolean isReturn, boolean boxed) {
        ClassifierRef classifier = type.getConstructor().getDeclaration();
        if (classifier instanceof TypeParam) {
            List bounds = ((TypeParam) classifier).getUpperBounds();
            return bounds.isEmpty() ? "Ljava/lang/Object;" : descriptorOf((TypeRef) bounds.get(0), false, boxed);
        }
        ClassDescriptorRef classRef = (ClassDescriptorRef) classifier;
        String name = classRef.getQualifiedName();
        if (isReturn && name.equals("kotlin.Unit")) {
            return "V";
        }
        if (!boxed && !type.isMarkedNullable()) {
            switch (name) {
                case "kotlin.Boolean": return "Z";
                case "kotlin.Char": return "C";
                case "kotlin.Byte": return "B";
                case "kotlin.Short": return "S";
                case "kotlin.Int": return "I";
                case "kotlin.Long": return "J";
                case "kotlin.Float": return "F";
                case "kotlin.Double": return "D";
                default: break;
            }
        }
        if (name.equals("kotlin.Array") && !type.getArguments().isEmpty() && type.getArguments().get(0) != null) {
            return "[" + descriptorOf((TypeRef) type.getArguments().get(0), false, true);
        }
        JavaName javaName = CollectionMappings.lookupJavaName(name);
        return "L" + (javaName != null ? JavaNames.internalNameOf(javaName) : NameMapper.internalName(classRef, NameMode.STANDARD)) + ";";
    }
}
