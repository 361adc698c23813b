package unnamed;

/** An XChaCha20-Poly1305 key: its parameters, its 32 secret bytes and its id requirement. */
public final class ChaCha8Template implements SerializableKey, CryptoKey {
    public final XChaChaParameters parameters;
    public final KeySecret secret;
    public final Integer idRequirement;

    public ChaCha8Template(XChaChaParameters parameters, KeySecret secret, Integer idRequirement) {
        this.parameters = parameters;
        this.secret = secret;
        this.idRequirement = idRequirement;
    }
}
