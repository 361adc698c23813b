package unnamed;

/**
 * The connection to one cast receiver. connect fails while no receiver is chosen; resume tells
 * whether an earlier session is to be joined again.
 */
public final class CastConnection {
    public volatile String receiverId;
    public volatile boolean connected;
    public volatile boolean resumed;

    public void connect(boolean resume) {
        if (receiverId == null) {
            throw new IllegalStateException("No cast receiver selected");
        }
        this.resumed = resume;
        this.connected = true;
    }
}
