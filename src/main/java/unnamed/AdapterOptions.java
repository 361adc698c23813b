package unnamed;

/** An adapter's options, identified by their key: options with the same key are equal. */
public final class AdapterOptions {
    public final String key;

    public AdapterOptions(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AdapterOptions && key.equals(((AdapterOptions) obj).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
