package unnamed;

/** The key format of data keys and the type URL they are made under. */
public final class KeyWrapper {
    public static final byte[] DEFAULT_BYTES = new byte[0];
    public final ParsedKey format;
    public final TypeUrl typeUrl;

    public KeyWrapper(ParsedKey format, TypeUrl typeUrl) {
        this.format = format;
        this.typeUrl = typeUrl;
    }
}
