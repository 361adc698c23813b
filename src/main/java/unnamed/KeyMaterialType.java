package unnamed;

/** What a serialized key holds. */
public enum KeyMaterialType {
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
