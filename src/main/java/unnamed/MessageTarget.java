package unnamed;

/** Receives a {@link PlaybackMessage}'s type and payload on the thread the message was sent to. */
public interface MessageTarget {
    void handleMessage(int type, Object payload);
}
