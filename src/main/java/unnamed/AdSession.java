package unnamed;

/** One ads session; its background executor runs the session's work off the main thread. */
public final class AdSession {
    public final BackgroundExecutor executor;

    public AdSession(BackgroundExecutor executor) {
        this.executor = executor;
    }
}
