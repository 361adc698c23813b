package unnamed;

/** An AES-SIV key: its secret bytes (a KeyBytes in keyMaterial.value), parameters and id requirement. */
public final class ChaChaValue implements KeyData {
    public final ChaChaKeyBytes keyMaterial;
    public final AesSivParameters parameters;
    public final Integer idRequirement;

    public ChaChaValue(ChaChaKeyBytes keyMaterial, AesSivParameters parameters, Integer idRequirement) {
        this.keyMaterial = keyMaterial;
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }
}
