package unnamed;

/**
 * The receiving side of a client stream on its transport: message size limit, lock shared with
 * the transport, frame writer, flow control and window size.
 */
public final class TransportState {
    /** The state of a stream not yet bound to a transport. */
    public static final Object DEFAULT = new Object();

    public final RequestSession stream;
    public final int maxMessageSize;
    public final TraceContext traceContext;
    public final Object lock;
    public final FrameWriter frameWriter;
    public final HmacEngine outboundFlow;
    public final ClientTransport transport;
    public final int initialWindowSize;

    public TransportState(RequestSession stream, int maxMessageSize, TraceContext traceContext, Object lock,
            FrameWriter frameWriter, HmacEngine outboundFlow, ClientTransport transport, int initialWindowSize) {
        this.stream = stream;
        this.maxMessageSize = maxMessageSize;
        this.traceContext = traceContext;
        this.lock = lock;
        this.frameWriter = frameWriter;
        this.outboundFlow = outboundFlow;
        this.transport = transport;
        this.initialWindowSize = initialWindowSize;
    }
}
