package unnamed;

/** A key template: the key type URL and the serialized key format. */
public final class KeyTemplateParams {
    public final String typeUrl;
    public final EncryptedValue value;

    public KeyTemplateParams(String typeUrl, EncryptedValue value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
