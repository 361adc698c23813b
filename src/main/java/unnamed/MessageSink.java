package unnamed;

/** Receives a session's text messages, each with the number it was posted under. */
public interface MessageSink {
    void emit(long id, String message);
}
