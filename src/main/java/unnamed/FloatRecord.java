package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

/** A snapshot state record holding a float, valid from the snapshot whose id it carries. */
public final class FloatRecord extends StateRecord {
    public float value;

    public FloatRecord(long snapshotId, float value) {
        // Compose 1.7 keeps snapshot ids as ints; its record setters are Kotlin-internal.
        setSnapshotId$runtime_release(Math.toIntExact(snapshotId));
        this.value = value;
    }

    /** Links next after this record in its state object's list. */
    public void setNext(StateRecord next) {
        setNext$runtime_release(next);
    }

    @Override
    public void assign(StateRecord value) {
        this.value = ((FloatRecord) value).value;
    }

    @Override
    public StateRecord create() {
        return new FloatRecord(Snapshot.Companion.getCurrent().getId(), value);
    }
}
