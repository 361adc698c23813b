package unnamed;

/** Takes the values a FlowAction emits; emit may suspend on the continuation. */
public interface Collector {
    Object emit(Object value, Continuation2 continuation);
}
