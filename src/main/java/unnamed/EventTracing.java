package unnamed;

import com.google.android.gms.common.util.Clock;

/** Marks events on tracers. */
public final class EventTracing {
    private EventTracing() {
    }

    /** Records event on tracer at the clock's current wall time. */
    public static void markEvent(Clock clock, EventTracer tracer, String event) {
        tracer.record(event, clock.currentTimeMillis());
    }
}
