package unnamed;

import java.util.concurrent.Callable;

/**
 * Ends a pending write once the server answered. An accepted write's data is now the server's:
 * the views take it as server data (stored through the scheduler when persisted). A reverted write
 * just goes, and the views show the data without it.
 */
public final class AckWriteTask implements Callable {
    private final TargetAnimation syncTree;
    private final boolean revert;
    private final long id;
    private final boolean persist;
    /** The clock of the acknowledgement. */
    public final TimeSource timeSource;

    public AckWriteTask(TargetAnimation syncTree, boolean revert, long id, boolean persist, TimeSource timeSource) {
        this.syncTree = syncTree;
        this.revert = revert;
        this.id = id;
        this.persist = persist;
        this.timeSource = timeSource;
    }

    @Override
    public Object call() {
        UserWrite write = ((ValueHolder) this.syncTree.converter).removeWrite(this.id);
        Assertions.check("Acknowledged a write that is not pending: " + this.id, write != null);
        if (this.revert) {
            return TargetAnimation.collectEvents(this.syncTree, new Triplet(Triplet.ACK_USER_WRITE, null, write.path));
        }
        if (this.persist) {
            ((WorkScheduler) this.syncTree.velocityVector).attach(write.path.key, write.value);
        }
        return TargetAnimation.collectEvents(this.syncTree, new Triplet(Triplet.SERVER_OVERWRITE, write.value, write.path));
    }
}
