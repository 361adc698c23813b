package unnamed;

/** Follow-up work for an inference session, run on the serial executor once a request ends. */
public final class SessionTask implements Runnable {
    public final InferenceSession session;
    public final int kind;

    public SessionTask(InferenceSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        session.requestEnded();
    }
}
