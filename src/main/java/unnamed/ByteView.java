package unnamed;

import java.util.Iterator;

/** A read-only run of bytes, read one at a time by index. */
public final class ByteView implements Iterable<Byte> {
    private final byte[] bytes;

    public ByteView(byte[] bytes) {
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

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Byte> iterator() {
        return new IndexedIterator(this);
    }
}
