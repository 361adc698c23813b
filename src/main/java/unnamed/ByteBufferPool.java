package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Byte buffers kept for reuse, up to sizeLimit bytes in all. acquireBuffer hands out the smallest
 * pooled buffer that is big enough, or a new one; releaseBuffer takes a buffer back and drops the
 * least recently used ones while the pool is over its limit. Buffers may be longer than asked.
 */
public final class ByteBufferPool {
    private static final Comparator<byte[]> BY_SIZE = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] first, byte[] second) {
            return first.length - second.length;
        }
    };

    private final List<byte[]> buffersByLastUse = new LinkedList<>();
    private final List<byte[]> buffersBySize = new ArrayList<>(64);
    private final int sizeLimit;
    private int currentSize;

    public ByteBufferPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] acquireBuffer(int length) {
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buffer = buffersBySize.get(i);
            if (buffer.length >= length) {
                currentSize -= buffer.length;
                buffersBySize.remove(i);
                buffersByLastUse.remove(buffer);
                return buffer;
            }
        }
        return new byte[length];
    }

    public synchronized void releaseBuffer(byte[] buffer) {
        if (buffer == null || buffer.length > sizeLimit) {
            return;
        }
        buffersByLastUse.add(buffer);
        int position = Collections.binarySearch(buffersBySize, buffer, BY_SIZE);
        if (position < 0) {
            position = -position - 1;
        }
        buffersBySize.add(position, buffer);
        currentSize += buffer.length;
        while (currentSize > sizeLimit) {
            byte[] oldest = buffersByLastUse.remove(0);
            buffersBySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}
