package unnamed;

/**
 * Common part of a client call's stream: its buffer allocator, tracing, transport counters,
 * headers, call options, and whether safe methods may go as GET.
 */
public abstract class BaseClientStream {
    public final BufferAllocator allocator;
    public final TraceContext statsTraceContext;
    public final Pair2 transportTracer;
    public final Headers headers;
    public final CallSettings callOptions;
    public final boolean useGet;

    protected BaseClientStream(BufferAllocator allocator, TraceContext statsTraceContext, Pair2 transportTracer,
            Headers headers, CallSettings callOptions, boolean useGet) {
        this.allocator = allocator;
        this.statsTraceContext = statsTraceContext;
        this.transportTracer = transportTracer;
        this.headers = headers;
        this.callOptions = callOptions;
        this.useGet = useGet;
    }
}
