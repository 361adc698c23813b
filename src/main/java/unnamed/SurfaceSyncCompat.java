package unnamed;

import android.window.SurfaceSyncGroup;

/** Sync groups for surface views (API 34). */
public final class SurfaceSyncCompat {
    private SurfaceSyncCompat() {
    }

    public static SurfaceSyncGroup newSyncGroup() {
        return new SurfaceSyncGroup("surface-view-sync");
    }
}
