package unnamed;

import android.util.SparseArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One stage of the document store. The local stage keeps named queries, loaded bundles and
 * documents in memory behind its {@link LocalStore}; the sync stage wraps the local one and
 * hands out target ids.
 */
public final class Stage {
    /** Target data older than this is told to the listener even without changes. */
    public static final long RESUME_TOKEN_MAX_AGE_SECONDS = 300L;

    public final Object store;
    public final Object idGenerator;
    public final Object targetListener;
    public final Map<String, NamedQueryEntry> namedQueries = new HashMap<>();
    public final Map<String, BundleMetadata> bundles = new HashMap<>();
    public final Map<String, Object> documents = new LinkedHashMap<>();
    /** The local stage's query engine (a {@link QueryEngine}); set by whoever builds the stage. */
    public Object settings;
    /** The last batch id given to a local write; ids start at 1. */
    public int lastBatchId;
    /** The sync stage's user and, per user, the completion of each pending batch by batch id. */
    public Object currentUser;
    public final Map<Object, Map<Integer, Object>> userCallbacks = new HashMap<>();
    /** The sync stage's {@link ChangeNotifier}, told after local changes are applied. */
    public Object notifier;
    /** The local stage's mutation queue (a {@link TaskPlanner}); its session is the stream token. */
    public Object planner;
    /** The local stage's listened targets ({@link TargetData}) by target id. */
    public final SparseArray<Object> targets = new SparseArray<>();
    /** The local stage's {@link ReferenceSet}: the documents each local view holds. */
    public final Object changeSet = new ReferenceSet();

    public Stage(Object store, Object idGenerator, Object targetListener) {
        this.store = store;
        this.idGenerator = idGenerator;
        this.targetListener = targetListener;
    }

    /**
     * Whether updated target data is worth telling the target listener: always when the old data
     * had no resume token, when the snapshot version or the limbo-free version moved on by five
     * minutes or more, and when changes (the documents a remote event changed) is not empty.
     */
    public static boolean shouldNotify(TargetData old, TargetData updated, Collection<?> changes) {
        if (old.resumeToken == null) {
            return true;
        }
        long snapshotDelta = updated.snapshotVersion.getTimestamp().getSeconds() - old.snapshotVersion.getTimestamp().getSeconds();
        if (snapshotDelta >= RESUME_TOKEN_MAX_AGE_SECONDS) {
            return true;
        }
        long limboFreeDelta = updated.lastLimboFreeSnapshotVersion.getTimestamp().getSeconds()
                - old.lastLimboFreeSnapshotVersion.getTimestamp().getSeconds();
        if (limboFreeDelta >= RESUME_TOKEN_MAX_AGE_SECONDS) {
            return true;
        }
        return changes != null && !changes.isEmpty();
    }

    /** Sync calls need the target listener; calling method before it is set is an error. */
    public void checkCallback(String method) {
        if (targetListener == null) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }

    /** Applies changed documents (name to document) to the local stage's documents. */
    public void emitChanges(Map<String, Object> changes, Object remoteEvent) {
        Stage local = store instanceof Stage ? (Stage) store : this;
        synchronized (local.documents) {
            local.documents.putAll(changes);
        }
    }
}
