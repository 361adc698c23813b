package unnamed;

/** An AES-CMAC key: parameters, key bytes (a KeyHolder in keyBytes.value) and id requirement. */
public final class AesCmacKeyData implements KeyMessage {
    public final AesCmacSettings parameters;
    public final ObjectHolder keyBytes;
    public final Integer keyId;

    public AesCmacKeyData(AesCmacSettings parameters, KeyHolder keyBytes, Integer keyId) {
        this.parameters = parameters;
        this.keyBytes = new ObjectHolder(keyBytes);
        this.keyId = keyId;
    }
}
