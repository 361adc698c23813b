package unnamed;

/** The handler EventSink shares; it carries no state and handles nothing itself. */
public final class NoopHandler {
}
