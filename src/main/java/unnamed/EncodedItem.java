package unnamed;

/** One item to encode: its key and its bytes. */
public final class EncodedItem {
    public final String key;
    public final byte[] data;

    public EncodedItem(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }
}
