/*
 * Abstract sink that dispatches payloads to targets and reports its size and key set; NOOP_HANDLER
 * is one shared instance.
 */
package unnamed;

import java.util.Set;

public abstract class EventSink {
    public static final NoopHandler NOOP_HANDLER = new NoopHandler();

    public abstract void dispatch(EventTarget target, EventPayload payload);

    public abstract int size();

    public abstract Set keys();
}
