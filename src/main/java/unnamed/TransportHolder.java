package unnamed;

/** One transport together with the channel transports that own it; tasks about it carry this. */
public final class TransportHolder {
    public final Object owner;
    public final Object transport;

    public TransportHolder(ChannelTransports owner, TransportEntry transport) {
        this.owner = owner;
        this.transport = transport;
    }
}
