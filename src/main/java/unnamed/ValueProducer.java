package unnamed;

/** A pipeline step: it produces its results for the given request into the downstream. */
public interface ValueProducer {
    void produce(Downstream downstream, TaskKey taskKey);
}
