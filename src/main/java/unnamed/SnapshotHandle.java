package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

/** A Compose snapshot as the snapshot state code sees it; id is the snapshot's id. */
public class SnapshotHandle {
    public final Snapshot snapshot;

    SnapshotHandle(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public final int getId() {
        return snapshot.getId();
    }
}
