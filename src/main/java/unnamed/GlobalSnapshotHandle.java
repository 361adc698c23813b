package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

/** The global snapshot: the one current on a thread that has entered no snapshot. */
public final class GlobalSnapshotHandle extends SnapshotHandle {
    GlobalSnapshotHandle(Snapshot snapshot) {
        super(snapshot);
    }
}
