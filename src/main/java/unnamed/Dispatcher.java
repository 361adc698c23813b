package unnamed;

import java.util.function.BiConsumer;

/**
 * Passes each result with its code to the listener until the dispatcher is cancelled; after that
 * results are dropped (TaskRunner3 kind 2).
 */
public final class Dispatcher {
    public final BiConsumer<Object, ResultCode> listener;
    public volatile boolean cancelled;

    public Dispatcher(BiConsumer<Object, ResultCode> listener) {
        this.listener = listener;
    }
}
