package unnamed;

/** Runs once a service client is available, taking that client. */
public interface ClientConsumer {
    void consume(Object client);
}
