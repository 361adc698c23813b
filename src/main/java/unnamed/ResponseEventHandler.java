package unnamed;

/** Receives a response when it arrives. */
public interface ResponseEventHandler {
    void invoke(ResponseEvent event);
}
