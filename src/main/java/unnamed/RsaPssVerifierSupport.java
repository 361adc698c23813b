package unnamed;

/**
 * What RSA-SSA-PSS verifiers share: the hash-name converter, and the suffix appended to the data
 * before verifying (one zero byte for LEGACY keys, nothing otherwise).
 */
public final class RsaPssVerifierSupport {
    public static final HashTypeConverter HASH_TYPES = new HashTypeConverter();
    public static final byte[] LEGACY_SUFFIX = new byte[] {0};
    public static final byte[] EMPTY_SUFFIX = new byte[0];

    private RsaPssVerifierSupport() {
    }
}
