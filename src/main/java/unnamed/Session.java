package unnamed;

/** A session of the app's services; {@link SessionHolder} keeps the current one. */
public final class Session {
    /** The session's consent and settings token; empty until one is set. */
    public final java.util.concurrent.atomic.AtomicReference<android.os.Bundle> token = new java.util.concurrent.atomic.AtomicReference<>(new android.os.Bundle());
}
