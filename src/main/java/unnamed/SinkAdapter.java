package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * A sink of one of two kinds. Kind 1 writes to an OutputStream, checking its timeout before each
 * chunk. Kind 0 wraps another sink so that an AsyncTimeout watches every write, flush and close.
 */
public final class SinkAdapter implements Sink {
    public final int kind;
    public final OutputStream out;
    public final Timeout timeout;
    public final Sink delegate;

    public SinkAdapter(int kind, OutputStream out, Timeout timeout) {
        this.kind = kind;
        this.out = out;
        this.timeout = timeout;
        this.delegate = null;
    }

    public SinkAdapter(int kind, AsyncTimeout timeout, Sink sink) {
        this.kind = kind;
        this.out = null;
        this.timeout = timeout;
        // The AsyncTimeout enters before and exits after each call on the wrapped sink.
        this.delegate = timeout.sink(sink);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (this.kind == 0) {
            this.delegate.write(source, byteCount);
            return;
        }
        if (byteCount < 0 || byteCount > source.size()) {
            throw new IllegalArgumentException("size=" + source.size() + " byteCount=" + byteCount);
        }
        long remaining = byteCount;
        while (remaining > 0) {
            this.timeout.throwIfReached();
            long chunk = Math.min(remaining, 8192L);
            source.writeTo(this.out, chunk);
            remaining -= chunk;
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.kind == 0) {
            this.delegate.flush();
        } else {
            this.out.flush();
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        if (this.kind == 0) {
            this.delegate.close();
        } else {
            this.out.close();
        }
    }

    @Override
    public String toString() {
        return this.kind == 0 ? this.delegate.toString() : "sink(" + this.out + ")";
    }
}
