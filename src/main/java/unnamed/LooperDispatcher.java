package unnamed;

import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

/**
 * Listeners bound to one looper's thread; post sends an event to all of them under a flag.
 */
public final class LooperDispatcher {
    public final Thread thread;
    public final ListenerSet<Object> listeners;

    public LooperDispatcher(Looper looper) {
        this.thread = looper.getThread();
        this.listeners = new ListenerSet<>(looper, Clock.DEFAULT, (listener, flags) -> { });
    }

    public void post(int flag, EventPayload event) {
        listeners.sendEvent(flag, event);
    }
}
