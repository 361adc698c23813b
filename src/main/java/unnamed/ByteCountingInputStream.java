/*
 * Each stream adds into an AtomicLong the caller supplies, so several streams can feed one total
 * that another thread reads at any time.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Passes reads through and adds every byte read or skipped to a shared counter.
 */
public final class ByteCountingInputStream extends FilterInputStream {
    public final AtomicLong count;

    public ByteCountingInputStream(InputStream in, AtomicLong count) {
        super(in);
        this.count = count;
    }

    @Override
    public int read() throws IOException {
        int b = this.in.read();
        // -1 marks end of stream, so only a real byte adds one.
        if (b != -1) {
            this.count.incrementAndGet();
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = this.in.read(buffer, offset, length);
        // A read gives -1 at end of stream or 0 for a zero length; neither changes the count.
        if (n > 0) {
            this.count.addAndGet(n);
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = this.in.skip(n);
        // Only the bytes actually skipped count, which may be fewer than n.
        if (skipped > 0) {
            this.count.addAndGet(skipped);
        }
        return skipped;
    }
}
