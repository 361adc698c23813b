package unnamed;

/** A key type's serialization as registered: the type URL its protos carry. */
public final class ParserRegistration {
    public final String typeUrl;

    public ParserRegistration(String typeUrl) {
        this.typeUrl = typeUrl;
    }
}
