package unnamed;

import com.google.protobuf.Timestamp;

/** What a field transform runs with: the local time of the write that applies it. */
public final class ExecutionContext {
    public final Timestamp localWriteTime;

    public ExecutionContext(Timestamp localWriteTime) {
        this.localWriteTime = localWriteTime;
    }
}
