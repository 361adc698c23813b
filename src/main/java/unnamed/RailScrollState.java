package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The gate progress commands pass on a rail: whether progress is on, the scope (rail) it tracks,
 * the item keys it knows, the last accepted token, the accepted values by item key, and the
 * snapshot deferred while the rail scrolls.
 */
public final class RailScrollState {
    public boolean enabled;
    public String railId = "";
    public Set<String> trackedKeys = new HashSet<>();
    public double lastToken = Double.NEGATIVE_INFINITY;
    public final HashMap<String, Float> progressByKey = new HashMap<>();
    public FocusSnapshot pendingSnapshot;

    /** Keeps a progress value for the focused key under the epoch, to be shown once scrolling stops. */
    public final void deferProgress(long epoch, String key, float progress) {
        this.pendingSnapshot = new FocusSnapshot(this.railId, key, epoch, progress, this.lastToken);
    }
}
