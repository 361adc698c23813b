package unnamed;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * A Compose snapshot state object that keeps its list of state records under getFirstRecord and
 * setFirstRecord: Compose's snapshot system reads and prepends records through them.
 */
public abstract class StateObjectBase implements StateObject {

    /** The newest record of this object's list; the others follow through the records' links. */
    public abstract StateRecord getFirstRecord();

    /** Makes record the head of this object's list (the snapshot system has linked it already). */
    public abstract void setFirstRecord(StateRecord record);

    @Override
    public final StateRecord getFirstStateRecord() {
        return getFirstRecord();
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        setFirstRecord(value);
    }
}
