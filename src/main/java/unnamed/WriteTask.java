package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Writes one batch into the local stage inside its store's transaction (kind 5, the local write
 * of a batch): the batch gets the next batch id, and each key ends up with the last value
 * written to it in the batch.
 */
public final class WriteTask implements Supplier<Object> {
    public final Stage stage;
    public final Set keys;
    public final List writes;
    public final WriteTime writeTime;
    public final int kind;

    public WriteTask(Stage stage, Set keys, List writes, WriteTime writeTime, int kind) {
        this.stage = stage;
        this.keys = keys;
        this.writes = writes;
        this.writeTime = writeTime;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Map<String, Object> changes = new LinkedHashMap<>();
        for (Object write : writes) {
            PendingWrite pendingWrite = (PendingWrite) write;
            if (keys.contains(pendingWrite.key)) {
                changes.put(pendingWrite.key, pendingWrite.value);
            }
        }
        int batchId = ++stage.lastBatchId;
        return new WriteResult(batchId, changes);
    }
}
