package unnamed;

import java.util.Map;

/** What a local write produced: the batch id given to it and the documents it changed. */
public final class WriteResult {
    public final int batchId;
    public final Map<String, Object> changes;

    public WriteResult(int batchId, Map<String, Object> changes) {
        this.batchId = batchId;
        this.changes = changes;
    }
}
