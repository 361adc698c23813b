package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A streamed call: collects the chunks that arrive in order; the first error ends it, and nothing
 * arriving after the end is kept.
 */
public final class StreamRequest {
    public final ErrorSupport errorSupport;
    public final List<String> chunks = new ArrayList<>();
    public CallException error;
    public boolean done;

    public StreamRequest(ErrorSupport errorSupport) {
        this.errorSupport = errorSupport;
    }

    public synchronized void onChunk(String chunk) {
        if (!this.done) {
            this.chunks.add(chunk);
        }
    }

    public synchronized void onError(CallException exception) {
        if (!this.done) {
            this.error = exception;
            this.done = true;
        }
    }
}
