package unnamed;

/** Takes the items a producer hands out one at a time. */
public interface EventConsumer {
    void accept(Object o);
}
