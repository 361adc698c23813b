package unnamed;

/** Receives the events an EventDispatcher2 publishes, on the executor it was added with. */
public interface EventListener2 extends ListenerHandle {
    void handle(DispatchEvent event);
}
