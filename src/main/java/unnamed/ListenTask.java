package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Starts a listener on a query: the query's view is found or made at its path (its server data
 * taken from a complete view at or above the path), a new non-default query gets the next tag, a
 * query that was not listened to yet is announced to the listen tag (unless it is null), and the
 * event that shows the listener the current data is returned.
 */
public final class ListenTask implements Callable {
    private final TargetAnimation syncTree;
    private final QuerySpec query;
    private final EventListenerSpec listener;
    private final ListenTag listenTag;
    public final int kind;

    public ListenTask(TargetAnimation syncTree, QuerySpec query, EventListenerSpec listener, ListenTag listenTag, int kind) {
        this.syncTree = syncTree;
        this.query = query;
        this.listener = listener;
        this.listenTag = listenTag;
        this.kind = kind;
    }

    @Override
    public Object call() {
        TreePath path = this.query.path;
        PathTree tree = (PathTree) this.syncTree.state;
        ValueHolder holder = (ValueHolder) this.syncTree.converter;

        ValueState serverCache = null;
        PathTree node = tree;
        TreePath current = TreePath.EMPTY;
        for (int i = 0; serverCache == null; i++) {
            SyncEntry entry = (SyncEntry) node.value;
            if (entry != null) {
                serverCache = entry.cacheAt(TreePath.relative(current, path));
            }
            if (i == path.size()) {
                break;
            }
            node = node.child(path.get(i));
            current = current.child(path.get(i));
        }

        SyncEntry entry = (SyncEntry) tree.valueAt(path);
        if (entry == null) {
            entry = new SyncEntry();
            this.syncTree.state = tree.set(path, entry);
        }
        boolean newView = entry.viewFor(this.query) == null;
        QueryView view = entry.addView(this.query, serverCache != null ? serverCache : EmptyNodes.EMPTY, new WriteTreeRef(path, holder));
        if (newView) {
            QueryTag tag = null;
            if (!this.query.isDefault()) {
                tag = new QueryTag(this.syncTree.startTime++);
                ((HashMap) this.syncTree.initial).put(this.query, tag);
                ((HashMap) this.syncTree.target).put(tag, this.query);
            }
            if (this.listenTag != null) {
                this.listenTag.startListening(this.query, tag);
            }
        }
        ArrayList events = new ArrayList();
        events.add(view.addListener(this.listener));
        return events;
    }
}
