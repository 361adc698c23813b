package unnamed;

/**
 * Holds a fixed run of bytes.
 */
public final class KeyHolder {
    public final byte[] data;

    public KeyHolder(byte[] data) {
        this.data = data;
    }
}
