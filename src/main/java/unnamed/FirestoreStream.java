package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * One server stream: its lifecycle state, the listener told when it opens, the queue its work
 * runs on and the health check scheduled after it opened.
 */
public final class FirestoreStream {
    public final WorkQueue queue;
    public final StreamOpenListener listener;
    public FirestoreStreamState state = FirestoreStreamState.Initial;
    public ScheduledFuture<?> healthCheck;

    public FirestoreStream(WorkQueue queue, StreamOpenListener listener) {
        this.queue = queue;
        this.listener = listener;
    }
}
