package unnamed;

/** An Ed25519 public key: its parameters, id requirement and public key bytes. */
public final class Ed25519PublicKeyValue implements KeyData {
    public final Ed25519Params parameters;
    public final Integer idRequirement;
    public final KeyBytes publicKeyBytes;

    public Ed25519PublicKeyValue(Ed25519Params parameters, Integer idRequirement, KeyBytes publicKeyBytes) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
        this.publicKeyBytes = publicKeyBytes;
    }
}
