package unnamed;

/** What a native ad's loading runs within: the tracer that its loading stages are marked on. */
public final class NativeAdContext {
    public final EventTracer tracer;

    public NativeAdContext(EventTracer tracer) {
        this.tracer = tracer;
    }
}
