package unnamed;

/** Keeps which tracked features are on, one bit each. */
public final class Tracker {
    public volatile int enabledFlags;

    public synchronized void enable(int flag) {
        enabledFlags |= flag;
    }

    public synchronized void disable(int flag) {
        enabledFlags &= ~flag;
    }
}
