package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A source that reads from an InputStream, checking its timeout before each read, or that wraps
 * another source so that an AsyncTimeout watches every read and close.
 */
public final class SourceAdapter implements Source {
    public final InputStream input;
    public final Timeout timeout;
    public final Source delegate;

    public SourceAdapter(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
        this.delegate = null;
    }

    public SourceAdapter(AsyncTimeout timeout, Source source) {
        this.input = null;
        this.timeout = timeout;
        // The AsyncTimeout enters before and exits after each call on the wrapped source.
        this.delegate = timeout.source(source);
    }

    /**
     * Reads at most byteCount bytes, and at most 8192 at a time, into sink. Returns the count read,
     * or -1 at the end of the stream.
     */
    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (this.delegate != null) {
            return this.delegate.read(sink, byteCount);
        }
        if (byteCount == 0L) {
            return 0L;
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        try {
            this.timeout.throwIfReached();
            byte[] chunk = new byte[(int) Math.min(byteCount, 8192L)];
            int read = this.input.read(chunk, 0, chunk.length);
            if (read == -1) {
                return -1L;
            }
            sink.write(chunk, 0, read);
            return read;
        } catch (AssertionError e) {
            // Some Android releases throw AssertionError("getsockname failed") from socket streams;
            // it is an I/O failure, not a bug.
            String message = e.getMessage();
            if (e.getCause() == null && message != null && message.contains("getsockname failed")) {
                throw new IOException(e);
            }
            throw e;
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        if (this.delegate != null) {
            this.delegate.close();
        } else {
            this.input.close();
        }
    }

    @Override
    public String toString() {
        return this.delegate != null ? this.delegate.toString() : "source(" + this.input + ")";
    }
}
