package unnamed;

import java.util.Iterator;

/** A read-only run of bytes, read one at a time by index. */
public final class ByteBlocks extends ByteRun implements Iterable<Byte> {
    public ByteBlocks(byte[] bytes) {
        super(bytes);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Byte> iterator() {
        return new IndexedIterator(this);
    }
}
