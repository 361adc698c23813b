package unnamed;

/**
 * A callback of a stream's call run on the stream queue. Kind 0: the headers arrived, they are
 * logged. Kind 1: the call closed; the health check is dropped, the stream goes to Error and the
 * receiver is told.
 */
public final class x4 implements Runnable {
    public final int kind;
    public final ResponseObserver observer;
    public final Object value;

    public x4(int kind, ResponseObserver observer, Object value) {
        this.kind = kind;
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        FirestoreStream stream = observer.stream;
        String tag = stream.getClass().getSimpleName();
        int id = System.identityHashCode(stream);
        if (kind == 0) {
            LevelLogger.log(0, tag, "(%x) Stream received headers: %s", new Object[]{id, value});
            return;
        }
        bma status = (bma) value;
        if (status.isOk()) {
            LevelLogger.log(0, tag, "(%x) Stream closed.", new Object[]{id});
        } else {
            LevelLogger.log(1, tag, "(%x) Stream closed with status: %s.", new Object[]{id, status});
        }
        if (stream.healthCheck != null) {
            stream.healthCheck.cancel(false);
            stream.healthCheck = null;
        }
        stream.state = FirestoreStreamState.Error;
        observer.receiver.onClose(status);
    }
}
