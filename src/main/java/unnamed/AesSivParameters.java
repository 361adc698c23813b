package unnamed;

/** AES-SIV key parameters: the variant says how outputs are prefixed. */
public final class AesSivParameters {
    public final AesSivVariant variant;

    public AesSivParameters(AesSivVariant variant) {
        this.variant = variant;
    }
}
