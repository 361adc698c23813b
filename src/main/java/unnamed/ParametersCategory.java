package unnamed;

/** How the outputs of a key made with some parameters are prefixed: with the key id (TINK, CRUNCHY) or not at all. */
public enum ParametersCategory {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
