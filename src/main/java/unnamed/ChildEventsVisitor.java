/*
 * For each child tree the operation reaches, asks the sync tree for that child's events and
 * appends them to the caller's list, in visit order.
 */
package unnamed;

import java.util.ArrayList;

/** Collects, for each child tree, the events the change causes there, seen from that child. */
public final class ChildEventsVisitor implements ChildVisitor {
    private final TargetAnimation syncTree;
    private final ValueState cache;
    private final WriteTreeRef writes;
    private final Triplet operation;
    private final ArrayList events;

    public ChildEventsVisitor(TargetAnimation syncTree, ValueState cache, WriteTreeRef writes, Triplet operation, ArrayList events) {
        this.syncTree = syncTree;
        this.cache = cache;
        this.writes = writes;
        this.operation = operation;
        this.events = events;
    }

    @Override
    public void visit(OperatorContext key, PathTree child) {
        // Null means the operation leaves this child alone, so it adds no events.
        Triplet childOperation = this.operation.forChild(key);
        if (childOperation != null) {
            // A missing parent cache gives a null child cache; writes narrow to the child path,
            // same holder.
            ValueState childCache = this.cache != null ? this.cache.child(key) : null;
            WriteTreeRef childWrites = new WriteTreeRef(this.writes.path.child(key), this.writes.holder);
            this.events.addAll(this.syncTree.collectEventsAt(childOperation, child, childCache, childWrites));
        }
    }
}
