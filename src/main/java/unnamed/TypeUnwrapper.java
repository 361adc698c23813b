package unnamed;

/** Finds what earlier enhancements made of a type. */
public final class TypeUnwrapper {
    private TypeUnwrapper() {
    }

    /** The innermost enhancement of the type, following enhancements of enhancements; null without one. */
    public static TypeRef unwrap(TypeRef type) {
        TypeRef enhancement = type.getEnhancement();
        if (enhancement == null) {
            return null;
        }
        TypeRef deeper = unwrap(enhancement);
        return deeper != null ? deeper : enhancement;
    }
}
