package unnamed;

/** A client connection that can be closed. */
public interface ClientHandle {
    void disconnect();
}
