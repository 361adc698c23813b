package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A call that has been started and may still be running. {@code completed} turns true once, when
 * the call has finished; a session keeps emitting its messages only while this is still false.
 */
public final class PendingCall {
    public final AtomicBoolean completed = new AtomicBoolean(false);
}
