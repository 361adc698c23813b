package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps which tracked features are on, one bit each. */
public final class Tracker {
    /** Guards awaiters. */
    public final Object lock = new Object();
    /** Deferred results waiting on the tracker; a completed batch is removed under lock. */
    public final List<Object> awaiters = new ArrayList<>();
    public volatile int enabledFlags;

    public synchronized void enable(int flag) {
        enabledFlags |= flag;
    }

    public synchronized void disable(int flag) {
        enabledFlags &= ~flag;
    }
}
