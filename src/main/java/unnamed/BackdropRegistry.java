package unnamed;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * The attached backdrop views by source id, held weakly, so a transition can find the backdrop
 * that shows a source. Used on the main thread only. entries is the same map.
 */
public final class BackdropRegistry {
    public static final LinkedHashMap viewsBySourceId = new LinkedHashMap();
    public static final LinkedHashMap entries = viewsBySourceId;

    private BackdropRegistry() {
    }

    /** Removes sourceId's entry if it is view's, or its view is gone; another view's entry stays. */
    public static void unregister(ImageBackdropView view, String sourceId) {
        WeakReference ref = (WeakReference) viewsBySourceId.get(sourceId);
        if (ref != null) {
            Object registered = ref.get();
            if (registered == null || registered == view) {
                viewsBySourceId.remove(sourceId);
            }
        }
    }
}
