package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs timed waits against one clock. Its monitor guards the pending results it completes, so
 * only one completion of each wins.
 */
public final class TimeoutScheduler {
    /** Gives the current time as a Number, in the units of each TimeoutSpec. */
    public final Function0 clock;

    public TimeoutScheduler(Function0 clock) {
        this.clock = clock;
    }
}
