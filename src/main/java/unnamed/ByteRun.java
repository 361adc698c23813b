package unnamed;

/**
 * A read-only run of bytes, read one at a time by index: the shape that the byte sources of
 * IndexedIterator share. Each source is its own type, since IndexedIterator takes each by name.
 */
public abstract class ByteRun {
    private final byte[] bytes;

    protected ByteRun(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** How many bytes it holds. */
    public int length() {
        return bytes.length;
    }

    /** The byte at index, which must be below length(). */
    public byte byteAt(int index) {
        return bytes[index];
    }
}
