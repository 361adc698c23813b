package unnamed;

/** An HMAC key: its parameters, its key material, its output prefix and its id (or null). */
public final class HmacKeyValue {
    public final HmacSettings parameters;
    public final SecretKeyBytes keyBytes;
    public final KeyHolder outputPrefix;
    public final Integer idRequirement;

    public HmacKeyValue(HmacSettings parameters, SecretKeyBytes keyBytes, KeyHolder outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
