package unnamed;

/** The remote side of the store: open while the client has not been shut down. */
public final class ResultStream {
    public volatile boolean open;
    public final Object session;

    public ResultStream(ResultSession session) {
        this.session = session;
        this.open = true;
    }
}
