package unnamed;

/** Finds the type parameter a parameter marker stands for. */
public final class TypeParameters {
    private TypeParameters() {
    }

    /** The type parameter behind the marker, or null when it is none. */
    public static TypeParam resolve(ParameterMarker marker) {
        return marker instanceof TypeParam ? (TypeParam) marker : null;
    }
}
