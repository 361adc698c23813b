package unnamed;

/**
 * A flow of this copy of the coroutine machinery: collect runs it into the collector, and may
 * suspend on the continuation, answering the suspension marker.
 */
public interface FlowAction {
    Object collect(Collector collector, Continuation2 continuation);
}
