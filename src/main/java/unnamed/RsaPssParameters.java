package unnamed;

/** RSA-SSA-PSS parameters: hashes (names such as "SHA256"), salt length and prefix variant. */
public final class RsaPssParameters {
    public final String signatureHash;
    public final String mgf1Hash;
    public final int saltLength;
    public final Variant variant;

    public RsaPssParameters(String signatureHash, String mgf1Hash, int saltLength, Variant variant) {
        this.signatureHash = signatureHash;
        this.mgf1Hash = mgf1Hash;
        this.saltLength = saltLength;
        this.variant = variant;
    }
}
