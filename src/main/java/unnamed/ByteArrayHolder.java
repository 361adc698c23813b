package unnamed;

import java.util.Iterator;

/** Holds a byte array, which it hands out as is; iterating gives its bytes in order. */
public final class ByteArrayHolder implements Iterable<Byte> {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Byte> iterator() {
        return new IndexedIterator(this);
    }
}
