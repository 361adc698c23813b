package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One stage of the document store. The local stage keeps named queries, loaded bundles and
 * documents in memory behind its {@link LocalStore}; the sync stage wraps the local one and
 * hands out target ids.
 */
public final class Stage {
    public final Object store;
    public final Object idGenerator;
    public final Object targetListener;
    public final Map<String, NamedQueryEntry> namedQueries = new HashMap<>();
    public final Map<String, BundleMetadata> bundles = new HashMap<>();
    public final Map<String, Object> documents = new LinkedHashMap<>();
    /** The local stage's query engine (a {@link QueryEngine}); set by whoever builds the stage. */
    public Object settings;

    public Stage(Object store, Object idGenerator, Object targetListener) {
        this.store = store;
        this.idGenerator = idGenerator;
        this.targetListener = targetListener;
    }

    /** Applies changed documents (name to document) to the local stage's documents. */
    public void emitChanges(Map<String, Object> changes, Object remoteEvent) {
        Stage local = store instanceof Stage ? (Stage) store : this;
        synchronized (local.documents) {
            local.documents.putAll(changes);
        }
    }
}
