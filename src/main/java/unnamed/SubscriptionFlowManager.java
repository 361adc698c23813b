package unnamed;

import androidx.collection.MutableScatterSet;

/**
 * Collects the objects one subscription watches. A single object is kept alone in
 * workingSoleWatchedObject; from the second one on they all go into workingWatchSet, so the two
 * are never both set.
 */
public final class SubscriptionFlowManager {
    /** The one subscription this manager serves. */
    public final Object scope;
    public MutableScatterSet workingWatchSet;
    public Object workingSoleWatchedObject;

    public SubscriptionFlowManager(Object scope) {
        this.scope = scope;
    }
}
