/*
 * Wraps a lock-free list node and renders it as Removed[...] using the node's own string.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedItem {
    public final LockFreeLinkedListNode item;

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }

    public RemovedItem(LockFreeLinkedListNode item) {
        this.item = item;
    }
}
