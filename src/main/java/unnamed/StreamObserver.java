package unnamed;

/**
 * The observer of one stream: the connection's callbacks reach the stream through it.
 */
public final class StreamObserver {
    public final FirestoreStream stream;

    public StreamObserver(FirestoreStream stream) {
        this.stream = stream;
    }
}
