package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Removes a listener from every view of the sync tree. Views left with no listener go, sync points
 * left with no view go, tags of the queries no longer listened to are dropped, and those queries
 * are returned so that their listening can stop.
 */
public final class RemoveListenerTask implements Callable {
    public final int kind;
    private final TargetAnimation syncTree;
    private final EventListenerSpec listener;

    public RemoveListenerTask(int kind, TargetAnimation syncTree, EventListenerSpec listener) {
        this.kind = kind;
        this.syncTree = syncTree;
        this.listener = listener;
    }

    @Override
    public Object call() {
        ArrayList removed = new ArrayList();
        this.syncTree.state = prune((PathTree) this.syncTree.state, removed);
        for (Object query : removed) {
            Object tag = ((HashMap) this.syncTree.initial).remove(query);
            if (tag != null) {
                ((HashMap) this.syncTree.target).remove(tag);
            }
        }
        return removed;
    }

    private PathTree prune(PathTree tree, ArrayList removed) {
        SyncEntry entry = (SyncEntry) tree.value;
        if (entry != null) {
            entry.removeListener(this.listener, removed);
        }
        ChildTrees children = ChildTrees.EMPTY;
        for (Map.Entry<OperatorContext, PathTree> child : tree.children) {
            children = children.with(child.getKey(), prune(child.getValue(), removed));
        }
        return new PathTree(entry != null && !entry.isEmpty() ? entry : null, children);
    }
}
