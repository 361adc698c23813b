package unnamed;

/** Secret key material: value holds the bytes (KeyBytes or RawBytes); kind tells how they were obtained. */
public final class ChaChaKeyBytes {
    public final Object value;
    public final int kind;

    public ChaChaKeyBytes(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
