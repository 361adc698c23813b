package unnamed;

/** Questions about types that the qualifier computation asks. */
public final class TypeOperations {
    public static final TypeOperations INSTANCE = new TypeOperations();

    private TypeOperations() {
    }

    /** The type parameter a type refers to, or null when its classifier is a class. */
    public ParameterMarker typeParameterOf(TypeMarker type) {
        ClassifierRef classifier = ((TypeRef) type).getConstructor().getDeclaration();
        return classifier instanceof ParameterMarker ? (ParameterMarker) classifier : null;
    }

    public TypeRef lowerBound(TypeMarker type) {
        return ((TypeRef) type).lowerBound();
    }

    public TypeRef upperBound(TypeMarker type) {
        return ((TypeRef) type).upperBound();
    }

    /** Whether even the upper bound of the type is not nullable. */
    public boolean isMarkedNotNull(TypeMarker type) {
        return !((TypeRef) type).upperBound().isMarkedNullable();
    }
}
