package unnamed;

import java.lang.ref.WeakReference;

/**
 * A vertical focus move that found no neighbor region yet and was reported to JS as
 * "onMissingNeighbor": the region and view it started from (with the region's generation at that
 * time), the region it is aimed at, its direction (backward is an upward move) and the uptime after
 * which it is dropped. The scope's restore pass completes it once the neighbor has been mounted.
 */
public final class PendingNeighbor {
    public final WeakReference regionRef;
    public final int generation;
    public final WeakReference anchorRef;
    public final NeighborQuery targetKey;
    public final boolean backward;
    public final long expiresAt;

    public PendingNeighbor(WeakReference regionRef, int generation, WeakReference anchorRef,
            NeighborQuery targetKey, boolean backward, long expiresAt) {
        this.regionRef = regionRef;
        this.generation = generation;
        this.anchorRef = anchorRef;
        this.targetKey = targetKey;
        this.backward = backward;
        this.expiresAt = expiresAt;
    }
}
