package unnamed;

import java.util.Iterator;

/** A read-only run of bytes, read one at a time by index. */
public final class ByteList extends ByteRun implements Iterable<Byte> {
    public ByteList(byte[] bytes) {
        super(bytes);
    }

    /** How many bytes it holds. */
    public int size() {
        return length();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Byte> iterator() {
        return new IndexedIterator(this);
    }
}
