package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The DNS-over-HTTPS session that an OkHttp Dns (TaggedHolder kind 25) resolves through: the
 * current segment, whether the session is bypassed (only eligible hosts use it) or closed (nothing
 * does), and where failures are reported (the failing segment's endpoint).
 */
public final class DohDnsSession {
    /** The record types asked for: A (1) and AAAA (28). */
    public static final List<Integer> QUERY_TYPES = Collections.unmodifiableList(ArrayUtils3.listOf(1, 28));

    public final ClockSupplier clock = new ServiceProvider(18);
    public final DohQueryClient client;
    public final Function1<String, ?> failureCallback;
    public DohSegment segment;
    private boolean bypassed;
    private boolean closed;

    public DohDnsSession(DohQueryClient client, DohSegment segment, Function1<String, ?> failureCallback) {
        this.client = client;
        this.segment = segment;
        this.failureCallback = failureCallback;
    }

    public final synchronized boolean isBypassed() {
        return bypassed;
    }

    public final synchronized void setBypassed(boolean bypassed) {
        this.bypassed = bypassed;
    }

    public final synchronized boolean isClosed() {
        return closed;
    }

    /** Ends the session: later lookups go to the system resolver. */
    public final synchronized void close() {
        closed = true;
        segment = null;
    }
}
