package unnamed;

/** The key material types that key serializers give their protos. */
public final class MaterialKind {
    public static final KeyMaterialType SYMMETRIC = KeyMaterialType.SYMMETRIC;
    public static final KeyMaterialType ASYMMETRIC_PUBLIC = KeyMaterialType.ASYMMETRIC_PUBLIC;

    private MaterialKind() {
    }
}
