package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The run state of one task handed to an execution sequencer: it starts {@link ve3#NOT_RUN}; cancelling
 * it before it runs moves it to {@link ve3#CANCELLED}. e counts the tasks
 * handed over so far.
 */
public final class we3 extends AtomicReference<Object> {
    public static volatile int e;

    public we3() {
        super(ve3.NOT_RUN);
        synchronized (we3.class) {
            e++;
        }
    }
}
