package unnamed;

/**
 * Kind 0 reposts the work as kind 1 on the owner's executor. Any other kind runs perform on the
 * current thread.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final ScheduledWork owner;
    /** The runnable that kind 16 runs, for instance a release callback posted to its handler. */
    public final Runnable task;

    public IndexedRunnable(ScheduledWork owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = null;
    }

    public IndexedRunnable(Runnable task, int kind) {
        this.kind = kind;
        this.owner = null;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Hand the work over to the owner's executor.
                ScheduledWork t =
                        owner;
                // Kind 1 makes perform run on the executor's thread rather than the caller's.
                IndexedRunnable next = new IndexedRunnable(t, 1);
                t.executor.execute(next);
                break;
            case 16:
                task.run();
                break;
            case 1:
                owner.perform();
                break;
            default:
                owner.perform();
        }
    }
}
