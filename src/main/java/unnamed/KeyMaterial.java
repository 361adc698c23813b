package unnamed;

/** A key's secret material as stored with the key; data is a {@link ByteSource}. */
public final class KeyMaterial {
    public final Object data;

    public KeyMaterial(Object data) {
        this.data = data;
    }
}
