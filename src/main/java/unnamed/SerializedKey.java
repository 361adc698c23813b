package unnamed;

/** Key parameters in their proto form: type URL, output prefix type and serialized key format. */
public final class SerializedKey {
    public final Object typeUrl;
    public final Object outputPrefix;
    public final Object value;

    public SerializedKey(String typeUrl, OutputPrefixType outputPrefix, Object value) {
        if (typeUrl == null || value == null) {
            throw new NullPointerException("typeUrl and value are required");
        }
        this.typeUrl = typeUrl;
        this.outputPrefix = outputPrefix;
        this.value = value;
    }

    public static SerializedKey create(String typeUrl, OutputPrefixType outputPrefix, Object value) {
        return new SerializedKey(typeUrl, outputPrefix, value);
    }
}
