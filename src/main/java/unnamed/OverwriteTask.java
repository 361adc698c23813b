package unnamed;

import java.util.concurrent.Callable;

/** Applies data the server sent for a path: it is stored through the scheduler and the views below and above the path take it. */
public final class OverwriteTask implements Callable {
    private final TargetAnimation syncTree;
    private final TreePath path;
    private final ValueState value;

    public OverwriteTask(TargetAnimation syncTree, TreePath path, ValueState value) {
        this.syncTree = syncTree;
        this.path = path;
        this.value = value;
    }

    @Override
    public Object call() {
        ((WorkScheduler) this.syncTree.velocityVector).attach(this.path.key, this.value);
        return TargetAnimation.collectEvents(this.syncTree, new Triplet(Triplet.SERVER_OVERWRITE, this.value, this.path));
    }
}
