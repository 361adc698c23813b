package unnamed;

/** One ads session; its background executor runs the session's work off the main thread. */
public final class AdSession {
    public final BackgroundExecutor executor;

    public AdSession(BackgroundExecutor executor) {
        this.executor = executor;
    }

    /** Throws IllegalStateException when the session has no executor to run its work on. */
    public void checkSession() {
        if (executor == null) {
            throw new IllegalStateException("The ad session has no executor");
        }
    }
}
