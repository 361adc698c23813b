/*
 * Reads from a bounded source while holding a two-byte window, and reports the end of data once
 * that window holds two zero bytes. The constructor fills the window and checks it at once, so an
 * input that starts with 0, 0 reads as empty. read() returns the oldest window byte and shifts a
 * new source byte in. isAtEndMarker flags the end and calls onEndOfContents once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream whose content ends at a pair of zero bytes. Two bytes are always read ahead,
 * so the terminating pair is never handed to the caller.
 */
public final class ZeroPrefixSkippingInputStream extends LimitedInputStream {

    public int lookahead1;
    public int lookahead2;
    public boolean atEnd = false;
    /**
     * isAtEndMarker tests the window only while awaitingHeader is true, and the bulk read path is
     * taken only when it is false.
     */
    public boolean awaitingHeader = true;

    public ZeroPrefixSkippingInputStream(InputStream inputStream, int size) {
        super(inputStream, size);
        try {
            this.lookahead1 = inputStream.read();
            this.lookahead2 = inputStream.read();
            if (this.lookahead2 < 0) {
                Preconditions2.endOfStream();
                throw null;
            }

            this.isAtEndMarker();
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, IOException included, unchanged through sneakyThrow,
            // so the constructor needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isAtEndMarker() {
        if (!this.atEnd && this.awaitingHeader) {
            if (this.lookahead1 != 0 || this.lookahead2 != 0) {
                return false;
            }

            // atEnd latches, so onEndOfContents runs at most once and later calls return true
            // without looking at the window.
            this.atEnd = true;
            this.onEndOfContents();
        }

        return this.atEnd;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Bulk path for len 3 or more. For example, len 10 with 5 bytes from the source fills
        // b[off] and b[off+1] from the window and b[off+2..off+6] from the source. It then refills
        // the window with two more bytes and returns 7.
        if (!this.awaitingHeader && len >= 3) {
            if (this.atEnd) {
                return -1;
            } else {
                int read = this.source.read(b, off + 2, len - 2);
                if (read < 0) {
                    Preconditions2.endOfStream();
                    return 0;
                }

                b[off] = (byte) this.lookahead1;
                b[off + 1] = (byte) this.lookahead2;
                this.lookahead1 = this.source.read();
                this.lookahead2 = this.source.read();
                if (this.lookahead2 < 0) {
                    Preconditions2.endOfStream();
                    return 0;
                }

                return read + 2;
            }
        } else {
            // Reads shorter than 3 bytes, and all reads while awaitingHeader is true, go to the
            // superclass implementation.
            return super.read(b, off, len);
        }
    }

    @Override
    public final int read() throws IOException {
        // Trace: with window 0x41, 0x00 and next source byte 0x00, this returns 0x41 and leaves 0,
        // 0 in the window, so the following read() returns -1.
        if (this.isAtEndMarker()) {
            return -1;
        } else {
            int read = this.source.read();
            if (read < 0) {
                Preconditions2.endOfStream();
                return 0;
            } else {
                // Returning the oldest byte and shifting the window by one keeps the caller two
                // bytes behind the source.
                int first = this.lookahead1;
                this.lookahead1 = this.lookahead2;
                this.lookahead2 = read;
                return first;
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
