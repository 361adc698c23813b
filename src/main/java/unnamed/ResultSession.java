package unnamed;

/** The remote session: the client it sends calls through. */
public final class ResultSession {
    public final StreamClient client;

    public ResultSession(StreamClient client) {
        this.client = client;
    }
}
