package unnamed;

/**
 * A message of a stream's call run on the stream queue (kind 0): logged with its number, counted
 * from 1, and handed to the receiver.
 */
public final class w4 implements Runnable {
    public final ResponseObserver observer;
    public final int number;
    public final Object message;
    public final int kind;

    public w4(ResponseObserver observer, int number, Object message, int kind) {
        this.observer = observer;
        this.number = number;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown message kind " + kind);
        }
        FirestoreStream stream = observer.stream;
        LevelLogger.log(0, stream.getClass().getSimpleName(), "(%x) Stream received message %d: %s",
                new Object[]{System.identityHashCode(stream), number, message});
        observer.receiver.onMessage(message);
    }
}
