/*
 * A ScheduledFuture built on d55 whose delay is always zero and whose compareTo always returns -1,
 * so it sorts before any other Delayed. The cast in compareTo throws ClassCastException for an
 * argument that is not a Delayed.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends d55 implements ScheduledFuture {
    @Override // java.util.concurrent.ScheduledFuture, java.lang.Comparable
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return -1;
    }

    @Override // java.util.concurrent.ScheduledFuture, java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }

    public ImmediateScheduledFuture(Object obj, int i) {
        super(obj, i);
    }
}
