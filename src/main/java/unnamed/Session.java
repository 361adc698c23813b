package unnamed;

/** A session of the app's services; {@link SessionHolder} keeps the current one. */
public final class Session {
    /** The scope of the call running in this session now; set before each call's function runs. */
    public SessionCallScope currentScope;
    /** The scope the session's functions run in. */
    public SessionScope sessionScope;
    /** The session's consent and settings token; empty until one is set. */
    public final java.util.concurrent.atomic.AtomicReference<android.os.Bundle> token = new java.util.concurrent.atomic.AtomicReference<>(new android.os.Bundle());
}
