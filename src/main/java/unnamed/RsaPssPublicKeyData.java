package unnamed;

/** The public half of an RSA-SSA-PSS key: its parameters (source) and id requirement (index). */
public final class RsaPssPublicKeyData {
    public final RsaPssParameters source;
    public final Integer index;

    public RsaPssPublicKeyData(RsaPssParameters source, Integer index) {
        this.source = source;
        this.index = index;
    }
}
