package unnamed;

/** Takes what a stream receives from the server: each message and the close of the stream. */
public interface StreamReceiver {
    void onMessage(Object message);

    void onClose(bma status);
}
