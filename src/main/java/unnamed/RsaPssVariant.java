package unnamed;

/** The RSA-SSA-PSS prefix variant whose signatures cover the data with a zero byte appended. */
public final class RsaPssVariant {
    public static final Variant LEGACY = Variant.LEGACY;

    private RsaPssVariant() {
    }
}
