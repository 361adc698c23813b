package unnamed;

import android.window.SurfaceSyncGroup;

/** Holds the sync group that keeps a surface view's resize in step with its window (API 34). */
public final class SurfaceSyncGroupCompat {
    public SurfaceSyncGroup syncGroup;

    /** Lets the group finish and forgets it. */
    public void maybeMarkSyncReadyAndClear() {
        SurfaceSyncGroup group = syncGroup;
        if (group != null) {
            group.markSyncReady();
            syncGroup = null;
        }
    }
}
