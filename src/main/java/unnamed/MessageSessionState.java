package unnamed;

/**
 * The state of a message session: the channel its messages go out on, and the call it is waiting
 * on, if any. Messages go out while there is no pending call or the pending call has not completed.
 */
public final class MessageSessionState {
    public final MessageChannel channel;
    public volatile PendingCall pending;

    public MessageSessionState(MessageChannel channel) {
        this.channel = channel;
    }
}
