package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A conflated wake-up signal: any number of trySend calls before the consumer polls count as one.
 */
public final class SignalChannel {
    private final AtomicBoolean signalled = new AtomicBoolean();

    /** Returns true when this call raised the signal, false when one was already waiting. */
    public boolean trySend(Object value) {
        return signalled.compareAndSet(false, true);
    }

    /** Takes the waiting signal, if any. */
    public boolean poll() {
        return signalled.getAndSet(false);
    }
}
