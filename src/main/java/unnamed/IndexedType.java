package unnamed;

/**
 * One position of a type walked in order: the type there (null for a star projection), the
 * defaults in force and the type parameter the position stands for (null at the head).
 */
public final class IndexedType {
    public final TypeMarker type;
    public final DefaultQualifierMap defaults;
    public final TypeParam typeParameter;

    public IndexedType(TypeMarker type, DefaultQualifierMap defaults, TypeParam typeParameter) {
        this.type = type;
        this.defaults = defaults;
        this.typeParameter = typeParameter;
    }
}
