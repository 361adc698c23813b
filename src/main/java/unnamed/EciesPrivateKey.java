package unnamed;

/**
 * An HPKE private key as its serializer takes it: the HPKE parameters, the encoded public key, the
 * prefix variant and the id requirement.
 */
public final class EciesPrivateKey implements KeyParameters, CryptoKey {
    public final HpkeKeyParameters params;
    public final byte[] publicKeyBytes;
    public final Variant variant;
    public final Integer idRequirement;

    public EciesPrivateKey(HpkeKeyParameters params, byte[] publicKeyBytes, Variant variant, Integer idRequirement) {
        this.params = params;
        this.publicKeyBytes = publicKeyBytes;
        this.variant = variant;
        this.idRequirement = idRequirement;
    }
}
