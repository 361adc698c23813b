package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** The local document store; its work on the open database runs on executor. */
public final class LocalStore {
    public final Executor executor;
    private final Object lock = new Object();
    private final ListenSequence sequence = new ListenSequence();
    private final Set<DocumentKey> orphanedKeys = new LinkedHashSet<>();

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

    /** Runs a store write, one operation at a time. */
    public void apply(Runnable update) {
        synchronized (lock) {
            update.run();
        }
    }

    /**
     * A view stopped holding key: the key is kept as a candidate for collection until the next
     * sweep takes it.
     */
    public void removeReference(DocumentKey key) {
        synchronized (lock) {
            orphanedKeys.add(key);
        }
    }

    public ListenSequence sequencer() {
        return sequence;
    }
}
