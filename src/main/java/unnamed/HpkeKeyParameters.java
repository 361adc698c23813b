package unnamed;

/** HPKE parameters: KEM, KDF and AEAD ids (RFC 9180) and the prefix variant (publicKey). */
public final class HpkeKeyParameters {
    public final int kem;
    public final int kdf;
    public final int aead;
    public final Variant publicKey;

    public HpkeKeyParameters(int kem, int kdf, int aead, Variant publicKey) {
        this.kem = kem;
        this.kdf = kdf;
        this.aead = aead;
        this.publicKey = publicKey;
    }
}
