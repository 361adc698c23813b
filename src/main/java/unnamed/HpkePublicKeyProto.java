package unnamed;

/** An HPKE public key: parameters, encoded public key and id requirement (version). */
public final class HpkePublicKeyProto implements KeyMessage {
    public final HpkeKeyParameters params;
    public final byte[] publicKeyBytes;
    public final Integer version;

    public HpkePublicKeyProto(HpkeKeyParameters params, byte[] publicKeyBytes, Integer version) {
        this.params = params;
        this.publicKeyBytes = publicKeyBytes;
        this.version = version;
    }
}
