package unnamed;

import java.util.concurrent.Callable;

/**
 * A task submitted to a single-thread executor so that waiting on its future waits for all work
 * queued before it. Kind 9 is the guide clear's barrier on the query executor; it hands back the
 * thread it ran on.
 */
public final class BarrierTask implements Callable<Object> {
    private final int kind;

    public BarrierTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 9:
                return Thread.currentThread().getName();
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
