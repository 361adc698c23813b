package unnamed;

/** Takes the values a flow emits, one call each; a call may suspend on the given continuation. */
public interface ValueCollector {
    Object invoke(Object value, Continuation2 continuation);
}
