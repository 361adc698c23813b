package unnamed;

/**
 * Observes the call of one stream: c runs its callbacks on the stream's queue, b counts the
 * messages received, and receiver is told of each message and of the close.
 */
public final class ResponseObserver {
    public final FirestoreStream stream;
    public final u4 c;
    public final StreamReceiver receiver;
    public int b;

    public ResponseObserver(FirestoreStream stream, u4 c, StreamReceiver receiver) {
        this.stream = stream;
        this.c = c;
        this.receiver = receiver;
    }
}
