package unnamed;

/** Gets the messages a client sends. */
public interface MessageListener {
    void onMessage(ClientMessage message);
}
