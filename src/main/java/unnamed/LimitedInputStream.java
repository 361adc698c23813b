package unnamed;

import java.io.InputStream;

/**
 * A stream that reads one encoded item out of the source stream, up to limit bytes. When its
 * contents end, a source that stops at a zero pair goes back to watching for its own.
 */
public abstract class LimitedInputStream extends InputStream {
    public final InputStream source;
    public final int limit;

    public LimitedInputStream(InputStream source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    /** Called once this stream's contents have ended. */
    public void onEndOfContents() {
        if (this.source instanceof ZeroPrefixSkippingInputStream) {
            ((ZeroPrefixSkippingInputStream) this.source).awaitingHeader = true;
        }
    }
}
