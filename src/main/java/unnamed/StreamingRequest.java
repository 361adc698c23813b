package unnamed;

/** A request whose results come back piece by piece. */
public final class StreamingRequest {
}
