package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * What one query shows at a sync point: the server's data at its path, the data its listeners last
 * saw (server data with the visible pending writes over it, then the query's filter) and the listeners.
 */
public final class QueryView {
    public final QuerySpec query;
    public final ArrayList<EventListenerSpec> listeners = new ArrayList<>();
    public ValueState serverCache;
    public ValueState eventCache;

    public QueryView(QuerySpec query, ValueState serverCache, WriteTreeRef writes) {
        this.query = query;
        this.serverCache = serverCache;
        this.eventCache = query.params.filter(writes.holder.computeCache(writes.path, serverCache, null, false));
    }

    public boolean loadsAllData() {
        return this.query.params.loadsAllData();
    }

    /** Adds a listener and returns the event that shows it the current data. */
    public DataEvent addListener(EventListenerSpec listener) {
        this.listeners.add(listener);
        return new DataEvent(listener, this.query, this.eventCache);
    }

    /**
     * Applies the change, recomputes what the listeners see and adds an event for each listener when
     * that changed. A view that does not load all data takes its server data from the complete
     * cache above it when one is given.
     */
    public void apply(Triplet operation, WriteTreeRef writes, ValueState cache, ArrayList events) {
        if (operation.fromServer()) {
            this.serverCache = this.serverCache.withValue(operation.third.key, operation.second);
        } else if (cache != null && !loadsAllData()) {
            this.serverCache = cache;
        }
        ValueState next = this.query.params.filter(writes.holder.computeCache(writes.path, this.serverCache, null, false));
        if (!sameData(next, this.eventCache)) {
            this.eventCache = next;
            for (EventListenerSpec listener : this.listeners) {
                events.add(new DataEvent(listener, this.query, next));
            }
        }
    }

    private static boolean sameData(ValueState a, ValueState b) {
        if (a == b) {
            return true;
        }
        if (a.isLeaf() || b.isLeaf()) {
            return a.isLeaf() && b.isLeaf() && a.value.equals(b.value);
        }
        if (!a.children.keySet().equals(b.children.keySet())) {
            return false;
        }
        for (Map.Entry<String, ValueState> entry : a.children.entrySet()) {
            if (!sameData(entry.getValue(), b.children.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
