package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Reads and writes of snapshot state records, handed on to Compose's snapshot system.
 */
public final class Snapshots {
    /** The lock that guards the records of every state object. */
    public static final Object lock = SnapshotKt.getLock();

    private Snapshots() {
    }

    /** The snapshot current on this thread: the global snapshot unless a snapshot was entered. */
    public static SnapshotHandle current() {
        Snapshot snapshot = Snapshot.Companion.getCurrent();
        if (Snapshot.Companion.isInSnapshot()) {
            return new SnapshotHandle(snapshot);
        }
        return new GlobalSnapshotHandle(snapshot);
    }

    /** The record of state valid in the current snapshot; the read is reported to its observer. */
    public static <T extends StateRecord> T readable(T first, StateObject state) {
        return SnapshotKt.readable(first, state);
    }

    /** The record valid in the current snapshot, read without being reported. */
    public static <T extends StateRecord> T currentRecord(T first) {
        return SnapshotKt.current(first);
    }

    /**
     * The record of state that snapshot may write: candidate when snapshot made it, otherwise a
     * record taken over or added for snapshot. Called with {@link #lock} held.
     */
    public static <T extends StateRecord> T writableRecord(T first, StateObject state, SnapshotHandle snapshot, T candidate) {
        return SnapshotKt.overwritableRecord(first, state, snapshot.snapshot, candidate);
    }

    /** Reports a write of state in snapshot to the snapshot's write observer. */
    public static void notifyWrite(SnapshotHandle snapshot, StateObject state) {
        SnapshotKt.notifyWrite(snapshot.snapshot, state);
    }
}
