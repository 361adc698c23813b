package unnamed;

import android.os.CancellationSignal;

/**
 * A run started across an interop boundary: once its guard is set the run is under way, and
 * cancelling it (ActionRunnable kind 0) signals the handle.
 */
public final class InteropRun {
    /** Set once, when the run has started. */
    public static final class Guard {
        public volatile boolean set;

        public boolean isSet() {
            return set;
        }
    }

    public final Guard guard = new Guard();
    public final CancellationSignal handle = new CancellationSignal();
}
