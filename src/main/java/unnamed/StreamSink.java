package unnamed;

/** Where a client stream's outgoing headers and frames go; kind 23 serves a RequestSession. */
public final class StreamSink {
    public final Object owner;
    public final int kind;

    public StreamSink(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
