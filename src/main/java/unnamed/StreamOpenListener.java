package unnamed;

/**
 * Told when its stream has been accepted by the server; the stream is already Open when it runs.
 */
public interface StreamOpenListener {
    void onOpen();
}
