package unnamed;

/** Sends calls: the dispatcher creates them on the channel, the owner's queue runs their results. */
public final class StreamClient {
    public final ChannelDispatcher dispatcher;
    public final AsyncQueue owner;

    public StreamClient(ChannelDispatcher dispatcher, AsyncQueue owner) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }
}
