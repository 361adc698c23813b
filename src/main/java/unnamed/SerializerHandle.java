package unnamed;

/** A key serialization: the type URL it writes and the class of what it serializes. */
public final class SerializerHandle {
    public final String typeUrl;
    public final Class serializedClass;

    public SerializerHandle(String typeUrl, Class serializedClass) {
        this.typeUrl = typeUrl;
        this.serializedClass = serializedClass;
    }
}
