package unnamed;

import androidx.media3.common.util.ListenerSet;

/**
 * An event sent through a ListenerSet: each listener that is a Receiver is told the event's kind.
 */
public final class EventPayload implements ListenerSet.Event<Object> {
    public interface Receiver {
        void onEvent(int kind);
    }

    public final int kind;

    public EventPayload(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (listener instanceof Receiver) {
            ((Receiver) listener).onEvent(kind);
        }
    }

    /** Handles the event for one value on the owner's behalf: the value is told like a listener. */
    public void handle(Object owner, Object value) {
        invoke(value);
    }
}
