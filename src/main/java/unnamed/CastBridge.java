package unnamed;

/** Links a cast session manager to the connection it opens. */
public final class CastBridge {
    public final CastConnection connection;

    public CastBridge(CastConnection connection) {
        this.connection = connection;
    }
}
