/*
 * Snapshots a builder's elapsed milliseconds into an immutable stamp, and idCounter is a
 * process-wide atomic long.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventStamp {
    public static final AtomicLong idCounter = new AtomicLong();
    public final long elapsedMs;

    public LoadEventStamp(LoadEventBuilder builder) {
        this.elapsedMs = builder.elapsedMs;
    }
}
