package unnamed;

/** One chunk of received data: the bytes and how many of them are filled. */
public final class DataChunk {
    public final byte[] data;
    public final int length;

    public DataChunk(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
