package unnamed;

/** A ChaCha20-Poly1305 key: its parameters, its 32 secret bytes and its id requirement. */
public final class KeyInput2 implements CryptoKey {
    public final ChaChaParameters parameters;
    public final KeySecret secret;
    public final Integer idRequirement;

    public KeyInput2(ChaChaParameters parameters, KeySecret secret, Integer idRequirement) {
        this.parameters = parameters;
        this.secret = secret;
        this.idRequirement = idRequirement;
    }
}
