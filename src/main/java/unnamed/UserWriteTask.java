package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Records a write of the user: the data as written is stored through the scheduler when it is to
 * be persisted, the resolved data joins the pending writes, and a visible write is shown to the
 * views at once.
 */
public final class UserWriteTask implements Callable {
    private final TargetAnimation syncTree;
    private final boolean persist;
    private final TreePath path;
    private final ValueState value;
    private final long id;
    private final ValueState resolvedValue;
    private final boolean visible;

    public UserWriteTask(TargetAnimation syncTree, boolean persist, TreePath path, ValueState value, long id, ValueState resolvedValue, boolean visible) {
        this.syncTree = syncTree;
        this.persist = persist;
        this.path = path;
        this.value = value;
        this.id = id;
        this.resolvedValue = resolvedValue;
        this.visible = visible;
    }

    @Override
    public Object call() {
        if (this.persist) {
            ((WorkScheduler) this.syncTree.velocityVector).attach(this.path.key, this.value);
        }
        ((ValueHolder) this.syncTree.converter).addWrite(this.path, this.resolvedValue, this.id, this.visible);
        if (!this.visible) {
            return new ArrayList();
        }
        return TargetAnimation.collectEvents(this.syncTree, new Triplet(Triplet.USER_OVERWRITE, this.resolvedValue, this.path));
    }
}
