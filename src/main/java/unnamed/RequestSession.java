/*
 * Client stream for a single call. It holds the call's method, authority, user agent and trace
 * context. It owns a TransportState built from the transport, the frame writer, a shared lock and
 * size limits. The flow controller is the transport's own, so this stream uses the same object as
 * the transport.
 */
package unnamed;

public final class RequestSession extends BaseClientStream {
    public static final DataBuffer EMPTY = new DataBuffer();

    /**
     * Field initializers run before the constructor body, so the sink exists before the state is
     * built.
     */
    public final StreamSink sink = new StreamSink(this, 23);
    public boolean started = false;
    public final TraceContext traceContext;
    public final MethodInfo method;
    public final String authority;
    public final String userAgent;
    public final FlowController flowController;
    public final TransportState state;

    public RequestSession(MethodInfo method, Headers headers, FrameWriter frameWriter, ClientTransport transport, HmacEngine hmacEngine, Object lock, int limit, int windowSize, String authority, String userAgent, TraceContext traceContext, Pair2 pair2, CallSettings callOptions) {
        super(new BufferAllocator(), traceContext, pair2, headers, callOptions, false);
        this.traceContext = traceContext;
        this.method = method;
        this.authority = authority;
        this.userAgent = userAgent;
        this.flowController = transport.flowController;
        Object defaultState = TransportState.DEFAULT;
        Object methodType = method.type;
        // The state is built last and receives this stream, the limit, the window size, the lock,
        // the writer, the HMAC engine and the transport.
        this.state = new TransportState(this, limit, traceContext, lock, frameWriter, hmacEngine, transport, windowSize);
    }
}
