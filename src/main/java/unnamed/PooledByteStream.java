package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A ByteArrayOutputStream whose working buffer comes from a ByteBufferPool and goes back to it on
 * close. Grows by doubling, each new buffer also taken from the pool.
 */
public final class PooledByteStream extends ByteArrayOutputStream {
    private static final int DEFAULT_SIZE = 256;

    private final ByteBufferPool pool;

    public PooledByteStream(int size, ByteBufferPool pool) {
        this.pool = pool;
        this.buf = pool.acquireBuffer(Math.max(size, DEFAULT_SIZE));
    }

    private void expand(int extra) {
        if (count + extra <= buf.length) {
            return;
        }
        byte[] larger = pool.acquireBuffer((count + extra) * 2);
        System.arraycopy(buf, 0, larger, 0, count);
        pool.releaseBuffer(buf);
        buf = larger;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int length) {
        expand(length);
        super.write(buffer, offset, length);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }

    @Override
    public void close() {
        // ByteArrayOutputStream's own close does nothing, so only the buffer goes back.
        pool.releaseBuffer(buf);
        buf = null;
    }
}
