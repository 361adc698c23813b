package unnamed;

/** The key material type of symmetric keys' protos. */
public final class KeyMaterialKind {
    public static final KeyMaterialType SYMMETRIC = KeyMaterialType.SYMMETRIC;

    private KeyMaterialKind() {
    }
}
