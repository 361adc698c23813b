package unnamed;

import java.util.concurrent.Executor;

/**
 * Where Dispatcher3 delivers a payload for one value: directly on the calling thread (counting
 * the nesting in ThreadState), or through the executor.
 */
public final class DispatchTarget {
    public final Object value;
    public final boolean direct;
    public final Executor executor;

    public DispatchTarget(Object value, boolean direct, Executor executor) {
        this.value = value;
        this.direct = direct;
        this.executor = executor;
    }

    public void deliver(Object owner, EventPayload payload) {
        if (!direct) {
            executor.execute(() -> payload.handle(owner, value));
            return;
        }
        ThreadState state = ThreadState.current.get();
        state.depth++;
        try {
            payload.handle(owner, value);
        } finally {
            state.depth--;
        }
    }
}
