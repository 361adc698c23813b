package unnamed;

/** A caller's handle on a message session: the state that its posted messages are checked against. */
public final class SessionHandle {
    public final MessageSessionState state;

    public SessionHandle(MessageSessionState state) {
        this.state = state;
    }
}
