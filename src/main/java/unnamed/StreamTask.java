package unnamed;

/**
 * Work scheduled for a stream. Kind 1 is the health check: a stream still Open when it runs is
 * marked Healthy.
 */
public final class StreamTask implements Runnable {
    public final FirestoreStream stream;
    public final int kind;

    public StreamTask(FirestoreStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown stream task kind " + kind);
        }
        stream.queue.assertActive();
        if (stream.state == FirestoreStreamState.Open) {
            stream.state = FirestoreStreamState.Healthy;
        }
    }
}
