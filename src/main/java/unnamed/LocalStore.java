package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** The local document store; its work on the open database runs on executor. */
public final class LocalStore {
    public final Executor executor;
    private final Object lock = new Object();
    private final ListenSequence sequence = new ListenSequence();

    public LocalStore(Executor executor) {
        this.executor = executor;
    }

    /** Runs a read or write that answers a value, one operation at a time. */
    public Object execute(String action, Supplier<?> work) {
        synchronized (lock) {
            return work.get();
        }
    }

    /** Runs a write that answers nothing, one operation at a time. */
    public void perform(String action, Runnable work) {
        synchronized (lock) {
            work.run();
        }
    }

    public ListenSequence sequencer() {
        return sequence;
    }
}
