package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Binds a waiter on a billing client's setup to its outcome. Kind 5: the client's service
 * disconnected, so the waiter hears the client is not ready; kind 6: setup failed (not ready);
 * kind 7: setup finished and the client is ready.
 */
public final class WaiterOutcome implements Function1<Function1<Boolean, ?>, PendingCallback> {
    public final int kind;

    public WaiterOutcome(int kind) {
        if (kind < 5 || kind > 7) {
            throw new IllegalArgumentException("Unknown waiter outcome kind: " + kind);
        }
        this.kind = kind;
    }

    /** The kind for a finished setup: 7 when ready, 6 when not. */
    public static WaiterOutcome forSetup(boolean ready) {
        return new WaiterOutcome(ready ? 7 : 6);
    }

    @Override
    public PendingCallback invoke(Function1<Boolean, ?> waiter) {
        final boolean ready = this.kind == 7;
        return () -> waiter.invoke(ready);
    }
}
