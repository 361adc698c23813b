package unnamed;

/** What a key's material is: secret (SYMMETRIC, ASYMMETRIC_PRIVATE) or not. */
public enum KeyMaterialCategory {
    SYMMETRIC,
    ASYMMETRIC_PRIVATE
}
