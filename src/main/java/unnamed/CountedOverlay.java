package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the operations that are still running over it; pending actions wait for zero. */
public final class CountedOverlay {
    public final AtomicInteger activeCount = new AtomicInteger();
}
