package unnamed;

import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Both methods pass on to the parent when there is one; the root has a null parent.
 */
public final class NestedTimer {
    public final AtomicLong firstElapsed;
    public final long startTime;
    public final NestedTimer parent;

    public NestedTimer(TimerOwner owner, AtomicLong firstElapsed, long startTime, NestedTimer parent) {
        this.firstElapsed = firstElapsed;
        this.startTime = startTime;
        this.parent = parent;
        Objects.requireNonNull(owner);
    }

    // Records the elapsed time only if none was recorded yet, then passes on to the parent.
    public final void markElapsed() {
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        // Zero marks "unset". Start 1000 and now 1250 store 250 only if 0 was still held.
        this.firstElapsed.compareAndSet(0L, elapsed);
        if (this.parent != null) {
            this.parent.markElapsed();
        }
    }

    public final void propagate() {
        if (this.parent != null) {
            this.parent.propagate();
        }
    }
}
