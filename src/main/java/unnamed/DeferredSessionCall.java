/*
 * Stores the arguments of one SessionHost.dispatch call so it can run later as a Runnable; run
 * passes the eight captured values to the owner unchanged and in field order.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredSessionCall implements Runnable {
    public final String key;
    public final String label;
    public final long startTime;
    public final long duration;
    /**
     * Kept by reference, so changes made to the Bundle before run are seen by dispatch.
     */
    public final Bundle extras;
    public final boolean animated;
    public final boolean immediate;
    public final boolean force;
    public final SessionHost owner;

    public DeferredSessionCall(
            SessionHost owner,
            String key,
            String label,
            long startTime,
            long duration,
            Bundle extras,
            boolean animated,
            boolean immediate,
            boolean force) {
        this.key = key;
        this.label = label;
        this.startTime = startTime;
        this.duration = duration;
        this.extras = extras;
        this.animated = animated;
        this.immediate = immediate;
        this.force = force;
        this.owner = owner;
    }

    /**
     * Nothing is cleared after dispatch, so running the same instance twice dispatches twice.
     */
    public final void run() {
        boolean immediate = this.immediate;
        boolean force = this.force;
        owner.dispatch(this.key, this.label, this.startTime, this.duration, this.extras, this.animated, immediate, force);
    }
}
