package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** The views of the queries listened to at one path of the sync tree. */
public final class SyncEntry {
    private final LinkedHashMap<QuerySpec, QueryView> views = new LinkedHashMap<>();

    public boolean isEmpty() {
        return this.views.isEmpty();
    }

    /** Applies the change to every view here and returns the events it causes. */
    public ArrayList applyOperation(Triplet operation, WriteTreeRef writes, ValueState cache) {
        ArrayList events = new ArrayList();
        for (QueryView view : this.views.values()) {
            view.apply(operation, writes, cache, events);
        }
        return events;
    }

    /** Whether a view here loads all the data at this path. */
    public boolean hasCompleteView() {
        return completeView() != null;
    }

    /** The first view here that loads all the data at this path, or null. */
    public QueryView completeView() {
        for (QueryView view : this.views.values()) {
            if (view.loadsAllData()) {
                return view;
            }
        }
        return null;
    }

    public ArrayList views() {
        return new ArrayList(this.views.values());
    }

    /** The server's data at the relative path below, when a view here knows all of it; otherwise null. */
    public ValueState cacheAt(TreePath relative) {
        QueryView complete = completeView();
        return complete != null ? complete.serverCache.childAt(relative.key) : null;
    }

    public QueryView viewFor(QuerySpec query) {
        return this.views.get(query);
    }

    /** The view of the query, made from the given server data when there is none yet. */
    public QueryView addView(QuerySpec query, ValueState serverCache, WriteTreeRef writes) {
        QueryView view = this.views.get(query);
        if (view == null) {
            view = new QueryView(query, serverCache, writes);
            this.views.put(query, view);
        }
        return view;
    }

    /** Removes the listener from every view; a view left with no listener goes, and its query is added to removed. */
    public void removeListener(EventListenerSpec listener, ArrayList removed) {
        Iterator<QueryView> iterator = this.views.values().iterator();
        while (iterator.hasNext()) {
            QueryView view = iterator.next();
            if (view.listeners.remove(listener) && view.listeners.isEmpty()) {
                iterator.remove();
                removed.add(view.query);
            }
        }
    }
}
