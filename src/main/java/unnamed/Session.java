package unnamed;

/** A session of the app's services; {@link SessionHolder} keeps the current one. */
public final class Session {
}
