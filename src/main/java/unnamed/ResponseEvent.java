package unnamed;

/** A response handed to a {@link ResponseEventHandler}. */
public final class ResponseEvent {
}
