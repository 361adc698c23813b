package unnamed;

/** Takes each value a flow emits, in order. */
public interface FlowValueCollector {
    void call(Object value);
}
