package unnamed;

/** The connection through which a {@link BoundService} is bound. */
public final class ConnectionHandle {
}
