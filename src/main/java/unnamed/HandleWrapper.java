package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Closes a handle once: the first close() closes it, later calls do nothing.
 */
public final class HandleWrapper implements AutoCloseable {
    public final AutoCloseable handle;
    private final AtomicBoolean closed = new AtomicBoolean();

    public HandleWrapper(AutoCloseable handle) {
        this.handle = handle;
    }

    @Override
    public void close() throws Exception {
        if (closed.compareAndSet(false, true)) {
            handle.close();
        }
    }
}
