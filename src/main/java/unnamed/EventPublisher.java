package unnamed;

/** Hands an event to every listener of its kind. */
public interface EventPublisher {
    void publish(DispatchEvent event);
}
