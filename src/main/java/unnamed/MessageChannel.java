package unnamed;

/** Where a message session's messages go: sink receives them (a MessageSink for text messages). */
public final class MessageChannel {
    public final Object sink;

    public MessageChannel(Object sink) {
        this.sink = sink;
    }
}
