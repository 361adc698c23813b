package unnamed;

/** An Ed25519 private key: its public key and its secret bytes (a RawBytes in privateKeyBytes.value). */
public final class Ed25519PrivateKeyValue implements BaseKey {
    public final Ed25519PublicKeyValue publicKey;
    public final ChaChaKeyBytes privateKeyBytes;

    public Ed25519PrivateKeyValue(Ed25519PublicKeyValue publicKey, ChaChaKeyBytes privateKeyBytes) {
        this.publicKey = publicKey;
        this.privateKeyBytes = privateKeyBytes;
    }
}
