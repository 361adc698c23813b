/*
 * Forwards changes of an active state from signals to a listener on an executor, dropping repeats:
 * an active signal queues DispatchTask 3, an inactive one DispatchTask 2, each only when it
 * differs from the last state recorded. The whole check runs under the object's lock.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottledResultListener implements ResultHandler {
    public final Executor executor;
    /**
     * Starts null, so the first signal that passes the listener and flag checks is dispatched
     * whatever its value.
     */
    public final AtomicReference lastState = new AtomicReference();
    public final ResultListener listener;

    public ThrottledResultListener(ResultListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onSignal(SignalEvent event) {
        synchronized (this) {
                ResultListener listener = this.listener;
                if (listener != null) {
                    FlagKey flagKey = FlagRegistry.FLAG_KEY;
                    // The flag is read on every signal; while it is false nothing is sent and
                    // lastState is not updated, so signals arriving then are not remembered.
                    if (((Boolean) FlagsHolder.instance.flags.get(flagKey)).booleanValue()) {
                        boolean value = event.active;
                        if (value) {
                            Boolean bool = Boolean.TRUE;
                            if (!bool.equals(
                                    this.lastState.getAndSet(bool))) {
                                this.executor.execute(new DispatchTask(listener, 3));
                            }
                        } else {
                            Boolean bool2 = Boolean.FALSE;
                            if (!bool2.equals(
                                    this.lastState.getAndSet(bool2))) {
                                this.executor.execute(new DispatchTask(listener, 2));
                            }
                        }
                    }
                }
        }
    }
}
