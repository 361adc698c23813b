package unnamed;

/** Holds the connection that the tasks it hands out work on. */
public final class OwnerHolder {
    public final Object connection;

    public OwnerHolder(Object connection) {
        this.connection = connection;
    }
}
