package unnamed;

import android.util.Log;

/** Hands out the event logger; log requests go to the system log under the event type's name. */
public final class EventLoggers {
    private static final EventLogger SYSTEM_LOG = (request, type) -> Log.d("EventLogger", type.name() + ": " + request.payload);

    private EventLoggers() {
    }

    public static EventLogger get() {
        return SYSTEM_LOG;
    }
}
